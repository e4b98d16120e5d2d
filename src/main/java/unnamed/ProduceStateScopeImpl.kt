/*
 * Runs a produceState producer: every MutableState member delegates to the given state, and the
 * coroutine context is the one passed in.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

/** Compose's ProduceStateScopeImpl (private there): the scope a produceState producer runs in. */
class ProduceStateScopeImpl(state: MutableState<Any?>, override val coroutineContext: CoroutineContext) : ProduceStateScope<Any?>, MutableState<Any?> by state {
    override suspend fun awaitDispose(onDispose: () -> Unit): Nothing {
        try {
            // Never resumed, so it ends only when the coroutine is cancelled; the finally block
            // then runs onDispose before the cancellation propagates.
            suspendCancellableCoroutine<Nothing> { }
        } finally {
            onDispose()
        }
    }
}
