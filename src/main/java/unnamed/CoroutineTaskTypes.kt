/*
 * Gives each case of CoroutineTask the types it reads and the bridges it calls. Each bridge that
 * takes a continuation wraps one real suspend call in a suspend lambda and starts it with
 * startCoroutineUninterceptedOrReturn on the caller's thread. The caller gets either the result or
 * COROUTINE_SUSPENDED, and in the second case the continuation receives the result when the call
 * finishes. The two collectors keep their targets in fields that must be set before collection
 * starts.
 */
package unnamed

import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.compositionContext
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

// The names CoroutineTask's bodies use, on the library types they copy.

/** Case 0: the suspend loadSettings, called with an explicit continuation. */
fun UserPreferencesRepository.loadSettings(continuation: Continuation<Any?>): Any? =
    (suspend { loadSettings() }).startCoroutineUninterceptedOrReturn(continuation)

/** Case 1: a ripple node, whose interactions are handed to [onEvent]. */
interface FlowOwner {
    val events: MutableInteractionSource

    fun onEvent(event: Any?, scope: CoroutineScope?)
}

/**
 * The interaction source's interactions flow, under the name the bodies use.
 */
val MutableInteractionSource.flow: Flow<Any?> get() = interactions

class RelayCollector(val caseId: Int) : FlowCollector<Any?> {
    /**
     * Both fields must be set before collection, since emit reads them for each value.
     */
    @JvmField var target: FlowOwner? = null
    @JvmField var scope: CoroutineScope? = null

    /**
     * Passes each interaction to the target with the stored scope; a null target throws
     * NullPointerException on the first emission.
     */
    override suspend fun emit(value: Any?) = target!!.onEvent(value, scope)
}

/** Case 2: a drag that stopped, and the scrollable node that flings it. */
interface FlingRequest {
    val reverse: Boolean
    val velocity: Velocity
}

interface ScrollableNode {
    val scrollLogic: ScrollLogic
}

interface ScrollLogic {
    fun performFling(velocity: Velocity, isMouseWheel: Boolean, continuation: Continuation<Any?>): Any?
}

object VelocityMath {
    /**
     * Scales both axes, so factor -1 turns (300, 0) into (-300, 0).
     */
    fun scale(factor: Float, velocity: Velocity): Velocity = velocity * factor
}

/** Case 5: a channel actor: pending-message count, scope, message handler and queue. */
interface ChannelWorker {
    val counter: Any?
    val scope: Any?
    val handler: Any?
    val channel: Any?
}

interface CounterBox {
    val value: Any
}

interface EventChannel {
    suspend fun receive(): Any?

    companion object {
        // The receive happens inside the started lambda, so a null channel throws
        // NullPointerException out of this call.
        fun receive(channel: EventChannel?, continuation: Continuation<Any?>): Any? =
            (suspend { channel!!.receive() }).startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** Case 6: a slider's drag state. */
interface InteractiveState {
    val inProgress: MutableState<Boolean>
    val mutex: MutatorMutex
    val scrollScope: DragScope
}

/** Runs the block under the mutex at the priority (MutatorMutex.mutateWith). */
class MutateTask(
    private val priority: MutatePriority,
    private val mutex: MutatorMutex,
    private val block: (suspend DragScope.() -> Unit)?,
    private val receiver: DragScope,
    completion: Continuation<Any?>?,
) : Function2<Any?, Any?, Any?> {
    /**
     * The scope argument is not read. mutateWith cancels a mutation that holds the mutex at an
     * equal or lower priority; if the holder's priority is higher, this call throws
     * CancellationException instead. block must be set.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { mutex.mutateWith(receiver, priority, block!!) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/** Case 7: a shown snackbar and the continuation its result goes to. */
interface SnackbarEntry {
    val visuals: SnackbarVisuals
    val result: PendingResult
}

interface PendingResult {
    fun currentState(): Any?

    fun resume(value: Any?)
}

/** The state of a result that is not set yet. */
interface PendingState

interface AndroidAccessibilityHelper : androidx.compose.ui.platform.AccessibilityManager {
    /**
     * The platform accessibility manager behind the Compose interface.
     */
    val manager: android.view.accessibility.AccessibilityManager
}

/**
 * Suspends until the flow completes, handing each value to the collector in order.
 */
fun Flow<Any?>.collect(collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
    (suspend { collect(collector) }).startCoroutineUninterceptedOrReturn(continuation)

class ForwardCollector(val caseId: Int) : FlowCollector<Any?> {
    @JvmField var target: MutableState<Any?>? = null

    override suspend fun emit(value: Any?) {
        // Each emitted value replaces the state's value, so readers recompose with the latest one;
        // the target must be set before collection.
        target!!.value = value
    }
}

/** Case 9: an animated float, faded out by the body. */
interface AnimationHolder {
    val animatable: Any?
}

class FloatAnimator(val animatable: Animatable<Float, AnimationVector1D>) {
    companion object {
        /**
         * Bridges to the suspend overload below; a null animator or spec throws
         * NullPointerException.
         */
        fun animateTo(animator: FloatAnimator?, targetValue: Float, spec: MotionSpec?, continuation: Continuation<Any?>): Any? =
            (suspend { animateTo(animator!!, targetValue, spec!!) }).startCoroutineUninterceptedOrReturn(continuation)

        /**
         * Without the rename, both overloads would share one JVM signature, since nullability is
         * erased and a suspend function gains a Continuation parameter.
         */
        @JvmName("animateToTarget")
        suspend fun animateTo(animator: FloatAnimator, targetValue: Float, spec: MotionSpec) {
            // Suspends until the animation reaches the target or is cancelled, which a later
            // animateTo on the same animatable also does.
            animator.animatable.animateTo(targetValue, spec)
        }
    }
}

/**
 * Returns Unit once the job has completed, whether normally or by failure.
 */
fun Job.join(continuation: Continuation<Any?>): Any? =
    (suspend { join() }).startCoroutineUninterceptedOrReturn(continuation)

/**
 * Returns the deferred value, or rethrows the failure it completed with.
 */
fun Deferred<Any?>.await(continuation: Continuation<Any?>): Any? =
    (suspend { await() }).startCoroutineUninterceptedOrReturn(continuation)

/**
 * currentState under the name the bodies use; collectors see each state change of the recomposer.
 */
val Recomposer.stateFlow: StateFlow<Recomposer.State> get() = currentState

/** Whether the recomposer has shut down. */
class StatePredicate(val arity: Int, completion: Continuation<Any?>?, val caseId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * True only for ShutDown, and the answer comes at once without suspending.
     */
    override fun invoke(state: Any?, continuation: Any?): Any? = state == Recomposer.State.ShutDown
}

object ViewContexts {
    /**
     * Null when no composition context has been set on this view itself.
     */
    fun compositionContextOf(view: View): CompositionContext? = view.compositionContext
}
