/*
 * A two-argument suspend lambda that sends input to host.controller, with kind choosing the
 * action. Kind 0 sends at the position taken from an Offset argument, kind 1 runs an InputStep
 * under a user-input priority, and kinds 2 and 3 call delayTo with true or false. create builds
 * the per-call instance, and run is a two-label state machine for whichever kind was chosen.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.compose.foundation.MutatePriority as Owner

class TimedInputSender : SuspendBlock, (Any?, Any?) -> Any? {
    var label: Int = 0
    /**
     * Fixed at construction; run and create branch on it, and any value other than 0, 1 or 2 acts
     * as kind 3.
     */
    val kind: Int
    val host: InputHost
    /**
     * A packed Offset for kind 0, set by create; the other kinds carry it over from the instance
     * they were created from.
     */
    var position: Long = 0

    constructor(host: InputHost, position: Long, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.host = host
        this.position = position
    }

    /**
     * Used only for kind 0; position stays 0 until create fills it.
     */
    constructor(host: InputHost, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = 0
        this.host = host
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        // Each call runs on a fresh instance from create, so label starts at 0 for every call.
        return (create(completion as Continuation<Any?>, value) as TimedInputSender).run(Unit)
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        when (kind) {
            0 -> {
                val step = TimedInputSender(host, completion)
                // The Offset argument is stored as its packed Long; the other kinds ignore value.
                step.position = (value as Offset).packed
                return step
            }
            1 -> {
                return TimedInputSender(host, position, completion, 1)
            }
            2 -> {
                return TimedInputSender(host, position, completion, 2)
            }
            else -> {
                return TimedInputSender(host, position, completion, 3)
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
                        // sendAt's return value is passed straight back: COROUTINE_SUSPENDED if it
                        // suspends, otherwise its result, which label 1 also returns after
                        // resumption.
                        return InputActions.sendAt(host.controller, position, this)
                    }
                    1 -> {
                        CoroutineHelpers.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            1 -> {
                when (label) {
                    0 -> {
                        CoroutineHelpers.throwOnFailure(result)
                        val controller = host.controller
                        val step = InputStep(position, null, 0)
                        label = 1
                        // MutatePriority.UserInput is passed as the priority; whether spin
                        // suspends or not, this kind finishes with Unit.
                        if (controller.spin(Owner.UserInput, step, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    1 -> {
                        CoroutineHelpers.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            2 -> {
                when (label) {
                    0 -> {
                        CoroutineHelpers.throwOnFailure(result)
                        val controller = host.controller
                        label = 1
                        // Kinds 2 and 3 differ only in the Boolean passed to delayTo; label is set
                        // first so a resumption lands in the label 1 branch.
                        if (controller.delayTo(position, true, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    1 -> {
                        CoroutineHelpers.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                when (label) {
                    0 -> {
                        CoroutineHelpers.throwOnFailure(result)
                        val controller = host.controller
                        label = 1
                        if (controller.delayTo(position, false, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    1 -> {
                        CoroutineHelpers.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
