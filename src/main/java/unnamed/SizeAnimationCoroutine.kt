/*
 * Runs one of four animations of a value as a suspend lambda, picked by branch. Branches 0 and 1
 * move an AnimatedValue to transitionTo. They snap when animated is false; otherwise they animate
 * with LevelAnimations, starting from an interaction inferred from which level the current value
 * equals. Branch 2 does the same, but takes the starting interaction from a saved MutableValue and
 * stores the new one there afterwards. The fallback hands a ClockDial, an unpacked position and a
 * packed size to SwipeAnimations.animate.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE") // invokeSuspend(Any?) is the stdlib invokeSuspend on the JVM (SuspendLambda.kt)

package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction as SizeSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import kotlin.coroutines.Continuation

class SizeAnimationCoroutine : SuspendLambdaBase, TwoArgFunction {

    /**
     * Resume label: 0 on first entry, 1 after snapTo or the swipe call, 2 after
     * LevelAnimations.animate. invoke always runs a fresh instance from create, so it starts at 0.
     */
    var label: Int = 0
    val branch: Int
    /**
     * holder, builder and active are cast per branch. holder is the animated value or the dial.
     * builder is the levels object, the saved interaction or the position. active is the target
     * interaction or the size.
     */
    val holder: Any?
    val transitionTo: Float
    val animated: Boolean
    val active: Any?
    val builder: Any?

    constructor(
        animatable: AnimatedValue,
        transitionTo: Float,
        animated: Boolean,
        spec: SizeSpec,
        saved: MutableValue,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        // Used only for branch 2: spec goes to active and saved to builder, matching the casts in
        // create and invokeSuspend.
        branch = 2
        holder = animatable
        this.transitionTo = transitionTo
        this.animated = animated
        active = spec
        builder = saved
    }

    constructor(
        holder: Any?,
        transitionTo: Float,
        animated: Boolean,
        builder: Any?,
        active: Any?,
        completion: Continuation<Any?>?,
        branch: Int
    ) : super(2, completion) {
        this.branch = branch
        this.holder = holder
        this.transitionTo = transitionTo
        this.animated = animated
        this.builder = builder
        this.active = active
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = Unit
        val coroutineScope = scope as kotlinx.coroutines.CoroutineScope
        val continuation = completion as Continuation<Any?>
        return (create(continuation, coroutineScope) as SizeAnimationCoroutine).invokeSuspend(unit)
    }

    /**
     * Rebuilds an instance with the same branch and fields; the scope passed as value is ignored,
     * and each field is cast first, so a mismatched type fails here.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (branch) {
            0 -> {
                val animatable = holder as AnimatedValue
                val levels = builder as PartialLevels
                val spec = active as SizeSpec
                return SizeAnimationCoroutine(animatable, transitionTo, animated, levels, spec, completion, 0)
            }

            1 -> {
                val animatable = holder as AnimatedValue
                val levels = builder as StateLevels
                val spec = active as SizeSpec
                return SizeAnimationCoroutine(animatable, transitionTo, animated, levels, spec, completion, 1)
            }

            2 -> {
                val animatable = holder as AnimatedValue
                val spec = active as SizeSpec
                val save = builder as MutableValue
                return SizeAnimationCoroutine(animatable, transitionTo, animated, spec, save, completion)
            }

            else -> {
                // Any branch other than 0, 1 or 2 is rebuilt as 3.
                val anchorState = holder as ClockDial
                val position = builder as MutableValue
                val size = active as MutableValue
                return SizeAnimationCoroutine(anchorState, transitionTo, animated, position, size, completion, 3)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        // outcome starts as Unit, so early exits report completion unless it is set to the marker
        // or to null.
        var outcome: Any? = Unit
        var spec: SizeSpec? = null
        when (branch) {
            0 -> {
                val levels = builder as PartialLevels
                val animatable = holder as AnimatedValue
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                val step = label
                if (step != 0) {
                    if (step != 1 && step != 2) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    } else {
                        ResultUtils.throwOnFailure(result)
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // When the current level already equals transitionTo, nothing runs and the
                    // branch returns Unit.
                    if (!LevelValue.areEqual((animatable.current.getValue() as LevelValue).value, transitionTo)) {
                        if (!animated) {
                            val boxed = LevelValue.box(transitionTo)
                            label = 1
                            // In branches 0 and 1, snapTo or animate finishing without suspending
                            // ends the branch with Unit; only a suspending call falls through to
                            // return the marker.
                            if (animatable.snapTo(this, boxed) !== suspended) {
                                return outcome
                            }
                        } else {
                            // The interaction the animation starts from is chosen by matching the
                            // current level: 0 gives PressSpec(0L), and hoveredLevel gives
                            // HoverInteraction.Enter. With no match, spec stays null.
                            val d = (animatable.current.getValue() as LevelValue).value
                            if (LevelValue.areEqual(d, 0.0f)) {
                                spec = PressSpec(0L)
                            } else if (LevelValue.areEqual(d, levels.hoveredLevel)) {
                                spec = HoverInteraction.Enter()
                            } else if (LevelValue.areEqual(d, 0.0f)) {
                                spec = FocusInteraction.Focus()
                            }
                            val previous = active as SizeSpec
                            label = 2
                            if (LevelAnimations.animate(animatable, transitionTo, spec, previous, this) !== suspended) {
                                return outcome
                            }
                        }
                        outcome = suspended
                    }
                }
                return outcome
            }

            1 -> {
                val animatable = holder as AnimatedValue
                val levels = builder as StateLevels
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                val step = label
                if (step != 0) {
                    if (step != 1 && step != 2) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    } else {
                        ResultUtils.throwOnFailure(result)
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    if (!LevelValue.areEqual((animatable.current.getValue() as LevelValue).value, transitionTo)) {
                        if (!animated) {
                            val boxed = LevelValue.box(transitionTo)
                            label = 1
                            if (animatable.snapTo(this, boxed) !== suspended) {
                                return outcome
                            }
                        } else {
                            val status = (animatable.current.getValue() as LevelValue).value
                            // Levels are tested in the order pressed, hovered, focused, dragged,
                            // so the earlier one wins when two are equal; with pressedLevel and
                            // hoveredLevel both 0.1 and a current value of 0.1, spec becomes
                            // PressSpec(0L).
                            if (LevelValue.areEqual(status, levels.pressedLevel)) {
                                spec = PressSpec(0L)
                            } else if (LevelValue.areEqual(status, levels.hoveredLevel)) {
                                spec = HoverInteraction.Enter()
                            } else if (LevelValue.areEqual(status, levels.focusedLevel)) {
                                spec = FocusInteraction.Focus()
                            } else if (LevelValue.areEqual(status, levels.draggedLevel)) {
                                spec = DragInteraction.Start()
                            }
                            val previous = active as SizeSpec
                            label = 2
                            if (LevelAnimations.animate(animatable, transitionTo, spec, previous, this) !== suspended) {
                                return outcome
                            }
                        }
                        outcome = suspended
                    }
                }
                return outcome
            }

            2 -> {
                val next = active as SizeSpec
                val save = builder as MutableValue
                val animatable = holder as AnimatedValue
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                val step = label
                if (step == 0) {
                    ResultUtils.throwOnFailure(result)
                    // Already at transitionTo: returns Unit without writing save.
                    if (LevelValue.areEqual((animatable.current.getValue() as LevelValue).value, transitionTo)) {
                        return outcome
                    }
                    if (!animated) {
                        val boxed = LevelValue.box(transitionTo)
                        label = 1
                        if (animatable.snapTo(this, boxed) === suspended) {
                            outcome = suspended
                            return outcome
                        }
                    } else {
                        // The interaction currently stored in save is the starting one, and next
                        // is the target.
                        val status = save.getValue() as SizeSpec
                        label = 2
                        if (LevelAnimations.animate(animatable, transitionTo, status, next, this) === suspended) {
                            outcome = suspended
                            return outcome
                        }
                    }
                } else {
                    if (step != 1 && step != 2) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                }
                // Reached after the snap or animation returns, directly or on resume at label 1 or
                // 2, so save holds next only once the move has ended; a failed result throws first
                // and leaves save unchanged.
                save.setValue(next)
                return outcome
            }

            else -> {
                val position = builder as MutableValue
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                val step = label
                // Label 1 only checks the result and ends with Unit; any other non-zero label
                // yields null after the failure call.
                if (step != 0) {
                    if (step == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val anchorState = holder as ClockDial
                    val baseValue = SwipeAnimations.baseValue
                    // The packed point keeps x in the high and y in the low 32 bits.
                    val x = Float.fromBits(((position.getValue() as Offset).packed shr 32).toInt())
                    // For example, a packed value of 0x3F80000040000000 gives x = 1.0 from the
                    // high half and y = 2.0 from the low half.
                    val y = Float.fromBits(((position.getValue() as Offset).packed and 0xffffffffL).toInt())
                    // The size keeps its packed Long form and goes to the swipe call unchanged.
                    val size = ((active as MutableValue).getValue() as IntOffset).packed
                    val tracker = SpringSpec<Float>()
                    label = 1
                    // If the swipe call returns without suspending, its result is dropped and Unit
                    // is returned.
                    if (SwipeAnimations.animate(anchorState, x, y, transitionTo, animated, size, tracker, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
