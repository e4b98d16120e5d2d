/*
 * Animates the owner's animation value to targetValue using spec, as a one-argument suspend lambda
 * written out as a state machine. invoke copies the captured values into a fresh instance that
 * keeps the same kind, and both kind values take identical steps.
 */
package unnamed

import kotlin.coroutines.Continuation

class FloatUpdater(val owner: AnalogTimePickerState, val targetValue: Float, val spec: MotionSpec, completion: Continuation<Any?>?, val kind: Int) : SuspendBlock(1, completion), (Any?) -> Any? {
    var label: Int = 0

    override fun invoke(completion: Any?): Any? {
        val continuation = completion as Continuation<Any?>
        when (kind) {
            0 -> {
                return FloatUpdater(owner, targetValue, spec, continuation, 0).run(Unit)
            }
            else -> {
                return FloatUpdater(owner, targetValue, spec, continuation, 1).run(Unit)
            }
        }
    }

    override fun run(result: Any?): Any? {
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        CoroutineHelpers.throwOnFailure(result)
                        label = 1
                        // label is set before the call so that, if animate returns
                        // COROUTINE_SUSPENDED, resumption enters the label 1 branch; any other
                        // return is passed straight back as the result.
                        return AnimationDriver.animate(owner.animation, targetValue, spec, this)
                    }
                    1 -> {
                        CoroutineHelpers.throwOnFailure(result)
                        // On resumption, result holds animate's outcome, returned once
                        // throwOnFailure has rethrown any failure it carries.
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                when (label) {
                    0 -> {
                        CoroutineHelpers.throwOnFailure(result)
                        label = 1
                        return AnimationDriver.animate(owner.animation, targetValue, spec, this)
                    }
                    1 -> {
                        CoroutineHelpers.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
