package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow

/** A shared flow of one-off events. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface EventFlow : MutableSharedFlow<Any?>

/** An event flow on a real MutableSharedFlow. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class SharedEventFlow(flow: MutableSharedFlow<Any?>) : EventFlow, MutableSharedFlow<Any?> by flow
