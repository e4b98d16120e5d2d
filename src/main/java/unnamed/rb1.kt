package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

/** Compose's MutableState under its obfuscated name. */
typealias ix0 = MutableState<Any?>

/** Compose's ProduceStateScopeImpl (private there): the scope a produceState producer runs in. */
class rb1(state: ix0, override val coroutineContext: CoroutineContext) : ProduceStateScope<Any?>, MutableState<Any?> by state {
    override suspend fun awaitDispose(onDispose: () -> Unit): Nothing {
        try {
            suspendCancellableCoroutine<Nothing> { }
        } finally {
            onDispose()
        }
    }
}
