/*
 * Exposes the state flow's value as a State. After walking the listeners, it reports that value
 * and whether the coroutine is still active to the sink.
 */
package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

class ListenerDispatcher : State<Any?> {

    lateinit var listeners: List<Any?>
    lateinit var config: BoundsConfig
    lateinit var sink: (DispatchResult) -> Unit
    lateinit var stateFlow: StateImpl
    var busy: Boolean = false

    override val value: Any?
        get() = stateFlow.value

    suspend fun collectAndDispatch() {
        try {
            for (i in 0 until listeners.size) {
                listeners[i] as Listener
            }
        } finally {
            val active = currentCoroutineContext().isActive
            busy = false
            val dr = DispatchResult(stateFlow.value, active)
            sink(dr)
        }
    }
}
