@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/** A MutableSharedFlow under the decompiled name, with the static collect the Kotlin files call. */
interface EventFlow : MutableSharedFlow<Any?> {
    companion object {
        @JvmStatic
        fun of(flow: MutableSharedFlow<Any?>): EventFlow = flow as? EventFlow ?: SharedEventFlow(flow)

        /** flow.collect(collector) in CPS; the collector is a FlowCollector or a ValueCollector. */
        @JvmStatic
        fun collect(flow: Flow<Any?>, collector: Any?, continuation: Continuation<Any?>): Any? {
            // A collector that is neither type throws ClassCastException here.
            val target = collector as? FlowCollector<Any?> ?: (collector as ValueCollector).asFlowCollector()
            // Returns COROUTINE_SUSPENDED if collection suspends, otherwise its result; the
            // continuation is resumed later without dispatch.
            return (suspend { flow.collect(target) }).startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}

/**
 * Every member goes to the wrapped flow, so emits through either reach the same subscribers.
 */
private class SharedEventFlow(flow: MutableSharedFlow<Any?>) : EventFlow, MutableSharedFlow<Any?> by flow
