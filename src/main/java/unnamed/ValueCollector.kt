package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/** A flow collector written with an explicit continuation; asFlowCollector hands it to real flows. */
interface ValueCollector {
    /**
     * Return COROUTINE_SUSPENDED to suspend and resume continuation later; any other return value
     * ends the emit.
     */
    fun emit(item: Any?, continuation: Continuation<Any?>?): Any?

    fun asFlowCollector(): FlowCollector<Any?> = FlowCollector { value ->
        suspendCoroutineUninterceptedOrReturn<Any?> { emit(value, it) }
    }
}
