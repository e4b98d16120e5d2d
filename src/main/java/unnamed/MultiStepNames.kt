@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.invalidateMeasurement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// MultiStepCoroutine's names: its targets (mostly Compose nodes) and the blocks it hands on.

private fun bridge(c: Any?, block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(c as Continuation<Any?>)

/** The suspend function's context. */
val Continuation<*>.callContext: CoroutineContext get() = context

// Branch 0: ClockDialNode's drag end, AnalogTimePickerState.onGestureEnd inlined.

/** snapPending = autoSwitchToMinute; anchorState = the picker's state. */
interface ClockDialNode {
    val snapPending: Boolean
    val anchorState: ClockDial
    val animationSpec: MotionSpec
}

val ClockDial.anchors: ClockDial.Selection get() = selection

fun ClockDial.Selection.count(): Int = activeField()

val ClockDial.startValue: Float get() = hourAngle

val ClockDial.endValue: Float get() = minuteAngle

fun ClockDial.resolveOffset(angle: Float): Float = nearestAngle(angle)

val ClockDial.mutex: MutatorMutex get() = g

/** MutatorMutex.mutate's block (MutateBlock) around a FloatUpdater, which is a suspend () -> Any?. */
fun MutateLambda(priority: MutatePriority, mutex: MutatorMutex, block: FloatUpdater, c: Continuation<Any?>?): MutateBlock =
    MutateBlock(priority, mutex, block as suspend () -> Any?, c)

// Branches 1 and 11: interaction counts (DefaultDebugIndication's node, material3's ThumbNode).

var ScopeCoordinator.firstRef: Any?
    get() = primary
    set(value) {
        primary = value
    }

var ScopeCoordinator.secondRef: Any?
    get() = secondary
    set(value) {
        secondary = value
    }

var ScopeCoordinator.thirdRef: Any?
    get() = tertiary
    set(value) {
        tertiary = value
    }

var ScopeCoordinator.owner: Any?
    get() = quaternary
    set(value) {
        quaternary = value
    }

val InteractionSource.events get() = interactions

/** ThumbNode: its pressed flag follows the press count. */
abstract class TrackingNode : Modifier.Node(), LayoutModifierNode {
    abstract val source: InteractionSource
    /**
     * Starts false, which matches a press count of zero.
     */
    var pressed = false
}

/** A merged collector; case 7 counts ThumbNode's presses in ref. */
class TrackingCollector(private val id: Int) : FlowCollector<Any?> {
    @JvmField var ref: Any? = null
    @JvmField var owner: Any? = null

    override suspend fun emit(value: Any?) {
        // ref must be an IntCounter kept between emits; the count carries over from one value to
        // the next.
        val count = ref as IntCounter
        when (value) {
            is PressInteraction.Press -> count.value++
            is PressInteraction.Release, is PressInteraction.Cancel -> count.value--
        }
        val node = owner as TrackingNode
        // pressed is true only while the count is above zero. Measurement is invalidated only when
        // that flips, not on every press.
        if (node.pressed != count.value > 0) {
            node.pressed = count.value > 0
            node.invalidateMeasurement()
        }
    }
}

// Branches 2, 3, 6, 7, 9: suspending calls on targets not identified further.

interface PendingTask {
    /**
     * The result may be COROUTINE_SUSPENDED.
     */
    fun run(argument: Any?, c: Continuation<Any?>): Any?
}

object TaskRunner {
    @JvmStatic
    fun run(task: PendingTask, argument: Any?, c: Continuation<Any?>): Any? = task.run(argument, c)
}

interface SuspendAction {
    fun perform(c: Continuation<Any?>): Any?
}

interface SuspendingState {
    fun process(c: Continuation<Any?>): Any?

    companion object {
        @JvmStatic
        fun process(state: SuspendingState, c: Continuation<Any?>): Any? = state.process(c)
    }
}

fun interface IndexTarget {
    fun select(index: Int)
}

interface ScopedTask {
    fun run(scope: CoroutineScope, c: Continuation<Any?>): Any?
}

/** coroutineScope's block: runs the task in the scope. */
class ScopedLambda(private val task: ScopedTask, c: Continuation<Any?>?, private val id: Int) : Function2<Any?, Any?, Any?> {
    /**
     * scope must be a CoroutineScope and c a Continuation. The result may be COROUTINE_SUSPENDED.
     */
    override fun invoke(scope: Any?, c: Any?): Any? = task.run(scope as CoroutineScope, c as Continuation<Any?>)
}

// Branch 4: MagnifierNode's update loop.

/** magnifierHolder = its platform magnifier; updateSignal = drawSignalChannel. */
interface MagnifierNode {
    val magnifierHolder: MagnifierHolder?
    val updateSignal: ReceiveChannel<Unit>?

    /** PlatformMagnifierImpl: magnifier = the android.widget.Magnifier. */
    interface MagnifierHolder {
        val magnifier: Any?
    }
}

object SignalChannel {
    @JvmStatic
    fun receive(channel: ReceiveChannel<*>, c: Continuation<Any?>): Any? = Channels.receive(channel, c)
}

var FrameMillisAdapter.block: ((Long) -> Any?)?
    get() = e
    set(value) {
        e = value
    }

object FrameClocks {
    @JvmStatic
    fun clockOf(context: CoroutineContext): MonotonicFrameClock = MergedStatics.monotonicFrameClock(context)
}

/**
 * c in the call is the continuation parameter; the call itself resolves to the
 * MonotonicFrameClock.c extension.
 */
fun MonotonicFrameClock.awaitFrame(onFrame: (Long) -> Any?, c: Continuation<Any?>): Any? = c(onFrame, c)

// Branch 5: MouseWheelScrollingLogic's busyReceive.

interface ChannelOwner {
    val channel: ReceiveChannel<Any?>
}

/** Keeps the frame clock busy while it receives from the channel. */
class ChannelLambda(private val channel: ReceiveChannel<Any?>, c: Continuation<Any?>?, private val id: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, c: Any?): Any? = bridge(c) {
        // Asks for a frame on every frame while waiting, so the clock stays busy until receive
        // returns.
        val job = (scope as CoroutineScope).launch { while (isActive) withFrameNanos { } }
        // finally cancels the frame job whether receive returns, throws or is cancelled.
        try {
            // The received element is the lambda's result.
            channel.receive()
        } finally {
            job.cancel()
        }
    }
}

// Branch 8: SuspendingPointerInputModifierNodeImpl, which is its own PointerInputScope.

interface PointerInputNode : PointerInputScope {
    val pointerHandler: PointerInputEventHandler
}

/**
 * Runs the handler with scope as its receiver.
 */
fun PointerInputEventHandler.invoke(scope: PointerInputScope, c: Continuation<Any?>): Any? = bridge(c) { scope.run { invoke() } }

// Branch 12: the pulsing scale (1.2, reversing tweens of 750 ms).

object AnimationSpecs {
    /** tween(durationMillis, easing = easing); mask 2 leaves delayMillis at its default. */
    @JvmStatic
    fun tween(durationMillis: Int, mask: Int, easing: Easing): TweenSpec<Any?> = tween(durationMillis, easing = easing)
}

/**
 * The wait before the tween starts, in milliseconds; tween leaves it at 0 by default.
 */
val TweenSpec<*>.delayMillis: Int get() = delay

/** infiniteRepeatable(animation, repeatMode), its fields set after construction. */
class RepeatingSpec : AnimationSpec<Any?> {
    /**
     * Must be set before vectorize is called, or the !! throws.
     */
    var animation: DurationBasedAnimationSpec<Any?>? = null
    /**
     * Stays Restart unless it is changed.
     */
    var repeatMode = RepeatMode.Restart

    /**
     * Builds a new InfiniteRepeatableSpec from the current fields on each call.
     */
    override fun <V : AnimationVector> vectorize(converter: TwoWayConverter<Any?, V>) =
        InfiniteRepeatableSpec(animation!!, repeatMode).vectorize(converter)
}

// Branch 13: the queue that applies only the newest change.

interface ChangeDispatcher {
    val lock: Any
    var pending: Change?
    var running: Change?
    var lastApplied: Change?
    var activeJob: Job?
    val callback: (Any?, Any?, Any?, Any?) -> Any?

    interface Change {
        val first: Any?
        val second: Any?
        val third: Any?
        val fourth: Any?
    }
}
