/*
 * Moves a float value toward targetRef in passes, with the value, the target and the start request
 * held in Ref objects that other code can change while the loop runs. Small gaps, or an immediate
 * request, apply the whole difference at once. Larger gaps take one threshold-sized step and then
 * tween the rest. Each pass ends by waiting for a new target, and that wait decides whether the
 * loop repeats.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector1D
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class FloatAnimationCoroutine(
    private val targetRef: Ref.FloatRef,
    private val valueRef: Ref.ObjectRef<Any?>,
    private val startRef: Ref.ObjectRef<Any?>,
    private val threshold: Float,
    private val animator: RequestHandler,
    private val duration: Float,
    private val easing: NestedConsumer,
) {
    suspend operator fun invoke(scope: DeltaScope) {
        val shouldContinue = Ref.BooleanRef()
        shouldContinue.value = true

        // shouldContinue is reset at the top of each pass, so the loop repeats only when
        // awaitTargetChange or TargetCheck sets it back to true.
        while (shouldContinue.value) {
            shouldContinue.value = false
            val diff = targetRef.value - ((valueRef.value as AnimState).valueState.value as Number).toFloat()

            if ((startRef.value as MouseWheelScrollDelta).immediate || kotlin.math.abs(diff) < threshold) {
                animator.applyDelta(scope, diff)
                shouldContinue.value = RequestHandler.awaitTargetChange(animator, startRef, targetRef, easing, valueRef, 50L)
            } else {
                // sign keeps the step's direction: target 100, value 0 and threshold 10 give diff
                // 100 and a step of +10.
                val step = kotlin.math.sign(diff) * threshold
                animator.applyDelta(scope, step)
                val previous = valueRef.value as AnimState
                // The velocity is copied into a fresh AnimationVector1D for the stepped state
                // instead of reusing the previous vector object.
                val stepped = AnimState(
                    previous.converter,
                    (previous.valueState.value as Number).toFloat() + step,
                    AnimationVector1D((previous.velocityVector as AnimationVector1D).value),
                    previous.lastFrameNanos,
                    previous.finishedNanos,
                    previous.running,
                )
                valueRef.value = stepped

                val dist = kotlin.math.abs(targetRef.value - (stepped.valueState.value as Number).toFloat())
                // animation length in milliseconds, capped
                val maxDelay = 100
                // Tween length is the remaining distance over duration, rounded: dist 90 with
                // duration 3 gives 30 ms, while dist 900 gives 300, capped to 100.
                val fraction = dist / duration
                val calculatedDelay = fraction
                    .roundToInt()
                    .coerceAtMost(maxDelay)

                val current = valueRef.value as AnimState
                val target = targetRef.value
                // TargetCheck gets the same shouldContinue holder that is checked right after the
                // tween, so it can set up the next pass itself.
                val targetCheck = TargetCheck(animator, startRef, targetRef, easing, shouldContinue)
                val lastValue = Ref.FloatRef()
                lastValue.value = (current.valueState.value as Number).toFloat()
                runAnimation(
                    current,
                    TargetAnimation(
                        tweenSpec(durationMillis = calculatedDelay, easing = Easings.standard),
                        current.converter,
                        current.valueState.value,
                        target,
                        current.velocityVector,
                    ),
                    current.lastFrameNanos,
                    FrameApplier(lastValue, animator, scope, targetCheck),
                )
                if (!shouldContinue.value) {
                    shouldContinue.value = RequestHandler.awaitTargetChange(
                        animator,
                        startRef,
                        targetRef,
                        easing,
                        valueRef,
                        50L - calculatedDelay,
                    )
                }
            }
        }
    }
}
