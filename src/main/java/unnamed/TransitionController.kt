package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The parts of ValueChangeHandler, the body of a seekable transition's seekTo.

/** The seekable transition state, under the names ValueChangeHandler uses. */
abstract class TransitionController {
    abstract var pendingTarget: Any?
    abstract val currentState: State<Any?>
    abstract val targetState: MutableState<Any?>
    abstract val clock: Clock
    abstract var startTime: Long

    abstract fun setFraction(fraction: Float)

    abstract fun finish()

    /** Moves the running animation to its initial state. */
    abstract fun reset()

    /** Waits until composition has caught up with a target change. */
    abstract suspend fun awaitCompletion()

    /** Runs the initial-value animations. */
    abstract suspend fun runAnimations()

    /** Whether initial-value animations are running. */
    interface Clock {
        fun isRunning(): Boolean
    }

    companion object {
        @JvmStatic
        fun reset(state: TransitionController) = state.reset()

        @JvmStatic
        fun awaitCompletion(state: TransitionController, continuation: Continuation<Any?>): Any? =
            (suspend { state.awaitCompletion() }).startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** The transition a seek drives. */
interface TransitionAnimation {
    fun updateTarget(target: Any?)

    fun setPlayTime(playTimeNanos: Long)

    fun seekTo(fraction: Float)
}

/** A merged launch block; the files create only case 6, which runs the state's animations. */
class StateTask(private val state: TransitionController, completion: Continuation<Any?>?, private val id: Int) : BinaryFunction {
    /**
     * Runs the state's animations whatever scope is passed; the result or COROUTINE_SUSPENDED goes
     * back through continuation.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { state.runAnimations() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
