/*
 * Kotlin adapters that let the mouse-wheel scroll animation drive Compose's AnimationState. They
 * provide property views over Ref boxes, accessors on the animation state, a linear tween and two
 * function objects. runAnimation starts the state's animate at a given frame time. FrameApplier
 * passes each frame to the node's onFrame together with a TargetCheck, and TargetCheck asks the
 * node whether to cancel. The file-level suppression is needed because that animate overload is
 * internal.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // animate(state, ...) is internal

package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref

// The mouse-wheel scroll animation (FloatAnimationCoroutine, the userScroll block of
// MouseWheelScrollingLogic, which is RequestHandler) on compose animation-core.

var Ref.FloatRef.value: Float
    get() = element
    set(value) {
        // These value properties read and write the box's element, so a lambda and the code that
        // created it share one mutable local.
        element = value
    }

var Ref.ObjectRef<Any?>.value: Any?
    get() = element
    set(value) {
        element = value
    }

var Ref.BooleanRef.value: Boolean
    get() = element
    set(value) {
        element = value
    }

typealias AnimState = AnimationState<Float, AnimationVector1D>
typealias TargetAnimation = TargetBasedAnimation<Float, AnimationVector1D>

/** NestedScrollScope, the scope the deltas are dispatched in. */
interface DeltaScope

val AnimState.converter: TwoWayConverter<Float, AnimationVector1D> get() = typeConverter
val AnimState.valueState: State<Float> get() = this
val AnimState.lastFrameNanos: Long get() = lastFrameTimeNanos
val AnimState.finishedNanos: Long get() = finishedTimeNanos
val AnimState.running: Boolean get() = isRunning

object Easings {
    val standard: Easing = LinearEasing
}

/**
 * Only duration and easing are set, so the delay stays at tween's default of 0.
 */
fun tweenSpec(durationMillis: Int, easing: Easing): TweenSpec<Float> = tween(durationMillis, easing = easing)

/**
 * startNanos is used as the animation's start frame time. The call suspends until the animation
 * finishes.
 */
suspend fun runAnimation(state: AnimState, animation: TargetAnimation, startNanos: Long, block: FrameApplier) =
    state.animate(animation, startNanos, block)

/** waitNextScrollDelta, called on the node. */
suspend fun RequestHandler.Companion.awaitTargetChange(
    node: RequestHandler, delta: Ref.ObjectRef<Any?>, target: Ref.FloatRef, logic: NestedConsumer, state: Ref.ObjectRef<Any?>, timeoutMillis: Long,
): Boolean = node.awaitTargetChange(delta, target, logic, state, timeoutMillis)

/** shouldCancelAnimation. */
class TargetCheck(
    private val node: RequestHandler,
    private val delta: Ref.ObjectRef<Any?>,
    private val target: Ref.FloatRef,
    private val logic: NestedConsumer,
    private val restart: Ref.BooleanRef,
) : () -> Boolean {
    // The node is asked again on every call. The refs are the same boxes the wheel logic holds, so
    // the answer can change between frames as their contents change.
    override fun invoke(): Boolean = node.shouldCancelAnimation(delta, target, logic, restart)
}

/** The animation's per-frame block. */
class FrameApplier(
    private val lastValue: Ref.FloatRef,
    private val node: RequestHandler,
    private val scope: DeltaScope,
    private val check: TargetCheck,
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {
    /**
     * Every frame passes the same lastValue box, scope and check, so whatever onFrame stores in
     * lastValue carries over to the next frame.
     */
    override fun invoke(frame: AnimationScope<Float, AnimationVector1D>) = node.onFrame(frame, lastValue, scope, check)
}
