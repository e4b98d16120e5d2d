package unnamed

import androidx.compose.runtime.State

// The parts of ListenerDispatcher, a Compose State that dispatches to its listeners.

/** The configuration a ListenerDispatcher is given. */
interface BoundsConfig

/** What a dispatch reports: the state's value and whether the coroutine was still active. */
class DispatchResult(val value: Any?, val active: Boolean)
