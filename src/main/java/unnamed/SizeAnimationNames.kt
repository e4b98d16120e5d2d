@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST") // animateElevation and Offset(packed) are internal

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.internal.animateElevation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The elevation animations of material3's buttons, cards and chips and the time picker's dial tap
// (SizeAnimationCoroutine), on the real Animatable.

typealias AnimatedValue = Animatable<Any?, AnimationVector1D>
typealias MutableValue = MutableState<Any?>
typealias LevelValue = Dp

/**
 * The Long holds two packed floats, x in the high 32 bits and y in the low 32.
 */
fun PressSpec(position: Long) = PressInteraction.Press(Offset(position))

fun Dp.Companion.areEqual(a: Float, b: Float): Boolean = Dimensions.equal(a, b)

fun Dp.Companion.box(value: Float): Dp = Dp(value)

val IntOffset.packed: Long get() = packedValue

/** The animation's target value, as a state. */
val AnimatedValue.current: State<Any?> get() = derivedStateOf { targetValue }

/**
 * Returns COROUTINE_SUSPENDED when snapTo suspends; c is then resumed with the outcome.
 */
fun AnimatedValue.snapTo(c: Continuation<Any?>, value: Any?): Any? =
    (suspend { snapTo(value) }).startCoroutineUninterceptedOrReturn(c)

/** ButtonElevation: hoveredLevel = its hoveredElevation. */
interface PartialLevels {
    val hoveredLevel: Float
}

/** CardElevation's pressed, hovered, focused and dragged elevations. */
interface StateLevels : PartialLevels {
    val pressedLevel: Float
    val focusedLevel: Float
    val draggedLevel: Float
}

/**
 * The Dp cast is unchecked and holds only if animatable really animates Dp values. Target is read
 * as dp.
 */
object LevelAnimations {
    /** animateElevation(target, from, to). */
    @JvmStatic
    fun animate(animatable: AnimatedValue, target: Float, from: Interaction?, to: Interaction?, c: Continuation<Any?>): Any? =
        (suspend { (animatable as Animatable<Dp, AnimationVector1D>).animateElevation(Dp(target), from, to) })
            .startCoroutineUninterceptedOrReturn(c)
}

/**
 * The dial's tap is started directly on c, with no new coroutine.
 */
object SwipeAnimations {
    /** An R8 static read whose value goes unused. */
    @JvmField
    val baseValue: Any? = null

    /** The dial's onTap(x, y, maxDist, autoSwitchToMinute, center, animationSpec). */
    @JvmStatic
    fun animate(state: ClockDial, x: Float, y: Float, maxDist: Float, autoSwitchToMinute: Boolean, center: Long,
        spec: SpringSpec<Float>, c: Continuation<Any?>): Any? =
        (suspend { state.onTap(x, y, maxDist, autoSwitchToMinute, center, spec) }).startCoroutineUninterceptedOrReturn(c)
}
