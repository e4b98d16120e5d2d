@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.isPm
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// material3's AnalogTimePickerState under the names of ClockHandsAnimation, FloatUpdater and
// MultiStepCoroutine; AnalogTimePickerState (MergedSuspendLambda) is the same state under R8's names.

abstract class ClockDial : AnalogTimePickerState() {
    abstract val selection: Selection
    abstract var hourAngle: Float
    abstract var minuteAngle: Float
    abstract val handAngle: Animatable<Float, AnimationVector1D>
    abstract val state: TimePickerState

    /** endValueForAnimation. */
    abstract fun nearestAngle(angle: Float): Float

    /** Sets the selection (1 = minute). */
    abstract fun update(selection: Int)

    /**
     * center is a packed offset.
     */
    abstract suspend fun onTap(x: Float, y: Float, maxDist: Float, autoSwitchToMinute: Boolean, center: Long, spec: MotionSpec)

    /**
     * These overrides expose the named members under the single-letter names AnalogTimePickerState
     * declares, so both views read the same state.
     */
    override val a: AnalogTimePickerState.Selection get() = selection
    override val f: Animatable<Float, AnimationVector1D> get() = handAngle
    override val d: Float get() = hourAngle
    override val e: Float get() = minuteAngle

    override fun h(angle: Float): Float = nearestAngle(angle)

    /** The selection (activeField 0 = hour) and the hour and minute of the base state. */
    interface Selection : AnalogTimePickerState.Selection {
        fun activeField(): Int

        fun setHour(hour: Int)

        fun setMinute(minute: Int)

        // b() must stay the active field: 0 for hour, 1 for minute.
        override fun b(): Int = activeField()
    }
}

object DialUtils {
    /** isPm of the base state. */
    @JvmStatic
    fun isPm(dial: ClockDial): Boolean = dial.state.isPm
}

/**
 * Same Animatable as ClockDial.handAngle when the receiver is a ClockDial.
 */
val AnalogTimePickerState.animation: Animatable<Float, AnimationVector1D> get() = f

/**
 * animate returns COROUTINE_SUSPENDED when the animation suspends, and then resumes c with the
 * result. It starts without a dispatcher, on the caller's thread.
 */
object AnimationDriver {
    /** Animatable.animateTo(target, spec), continuation-passing. */
    @JvmStatic
    fun <T, V : AnimationVector> animate(animation: Animatable<T, V>, target: T, spec: AnimationSpec<T>, c: Continuation<Any?>): Any? =
        (suspend { animation.animateTo(target, spec) }).startCoroutineUninterceptedOrReturn(c)
}
