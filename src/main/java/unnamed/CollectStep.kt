/*
 * Applies a suspending transform to one value and emits the result to a flow collector, written as
 * an explicit coroutine state machine. run moves label from 0 (call transform) to 1 (transform
 * resumed) to 2 (emit resumed).
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.FlowCollector

class CollectStep(val transform: (Any?, Any?) -> Any?, completion: Continuation<Any?>?) : SuspendBlock(3, completion), (Any?, Any?, Any?) -> Any? {

    var label: Int = 0
    var collector: FlowCollector<Any?>? = null
    var value: Any? = null

    override fun invoke(collector: Any?, value: Any?, completion: Any?): Any? {
        // A new instance per call keeps label, collector and value from being shared between
        // concurrent calls.
        val step = CollectStep(this.transform, completion as Continuation<Any?>)
        step.collector = collector as FlowCollector<Any?>
        step.value = value
        return step.run(Unit)
    }

    override fun run(result: Any?): Any? {
        var outcome = result
        val sink: FlowCollector<Any?>
        when (label) {
            0 -> {
                CoroutineHelpers.throwOnFailure(result)
                sink = collector as FlowCollector<Any?>
                label = 1
                // transform receives this as its continuation, so a suspension later resumes run
                // with label 1 and the transformed value as result.
                outcome = transform.invoke(value, this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                sink = collector as FlowCollector<Any?>
                CoroutineHelpers.throwOnFailure(result)
            }
            2 -> {
                CoroutineHelpers.throwOnFailure(result)
                return Unit
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // The transformed value is passed on to the collector.
        collector = null
        // collector was just cleared, so a suspended emit does not keep it referenced through this
        // step; label 2 makes that resumption return Unit.
        label = 2
        if (sink.emit(outcome, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }
}
