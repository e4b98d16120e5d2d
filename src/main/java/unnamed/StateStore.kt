@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A MutableStateFlow under the name the Java callers use; they set the value through the
 * compiled name of StateFlowImpl's setter, updateState(expected, value), also seen as update.
 */
interface StateStore<T> : MutableStateFlow<T> {
    /**
     * expected is ignored: the write is unconditional, not a compare-and-set.
     */
    fun updateState(expected: Any?, value: T) {
        this.value = value
    }

    /**
     * Same as updateState; expected is ignored here too.
     */
    fun update(expected: Any?, value: T) {
        this.value = value
    }

    fun current(): T = value

    companion object {
        @JvmStatic
        fun <T> of(initial: T): StateStore<T> = FlowStateStore(MutableStateFlow(initial))
    }
}

/**
 * Delegates every MutableStateFlow member to flow and holds no state of its own.
 */
private class FlowStateStore<T>(flow: MutableStateFlow<T>) : StateStore<T>, MutableStateFlow<T> by flow
