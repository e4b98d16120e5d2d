package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

// Calls of real suspend members written with an explicit continuation (CPS) in the Kotlin files:
// each returns the value or COROUTINE_SUSPENDED and resumes the continuation later.

fun FlowCollector<Any?>.emit(value: Any?, continuation: Continuation<Any?>): Any? =
    (suspend { emit(value) }).startCoroutineUninterceptedOrReturn(continuation)

/**
 * The block starts at once on the calling thread, without going through the continuation's
 * dispatcher.
 */
fun SuspendTask.execute(continuation: Continuation<Any?>): Any? =
    (suspend { execute() }).startCoroutineUninterceptedOrReturn(continuation)

/** The scope's coroutineContext, called as a function. */
fun kotlinx.coroutines.CoroutineScope.coroutineContext(): CoroutineContext = coroutineContext

/**
 * A second name for coroutineContext().
 */
fun kotlinx.coroutines.CoroutineScope.f(): CoroutineContext = coroutineContext
