@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.copy
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// The parts of SessionRetryJob, the body of Animatable.runAnimation, on compose animation-core.

typealias Session = AnimationState<Any?, AnimationVector>

/**
 * An Animatable as its own runAnimation reaches it: its internal state, its converter, the states
 * behind its private targetValue and isRunning setters, and what it does on each frame.
 */
interface AnimatableInternals {
    val state: SessionState
    val converter: TwoWayConverter<Any?, AnimationVector>
    val targetState: MutableState<Any?>
    val runningState: MutableState<Boolean>

    /**
     * Copies the frame into the internal state and clamps it to the bounds; true when it had to
     * clamp, which cancels the animation.
     */
    fun onFrame(scope: AnimationScope<Any?, AnimationVector>): Boolean
}

/** The Animatable's internal animation state under the names runAnimation uses. */
interface SessionState {
    var velocity: AnimationVector
    val valueState: State<Any?>
    var lastFrameTime: Long
    val running: Boolean
    val converter: TwoWayConverter<Any?, AnimationVector>
}

fun TwoWayConverter<Any?, AnimationVector>.toVector(value: Any?): AnimationVector = convertToVector(value)

/**
 * Returns a new vector, so the caller can change it without touching the source.
 */
fun copyVector(vector: AnimationVector): AnimationVector = vector.copy()

/** The animation-core animate of a state: runs the animation frame by frame, calling step on each. */
suspend fun runSession(session: Session, request: Animation<Any?, AnimationVector>, startTimeNanos: Long, step: SessionStep) =
    session.animate(request, startTimeNanos, step)

/**
 * A merged frame lambda; the files create only case 1, runAnimation's: the controller takes each
 * frame, and the stop flag is set once it had to clamp the value to its bounds.
 */
class SessionStep(private val id: Int) : (AnimationScope<Any?, AnimationVector>) -> Unit {
    // All three must be set before the first frame, or invoke throws
    // UninitializedPropertyAccessException.
    lateinit var controller: AnimatableInternals
    lateinit var session: Session
    lateinit var stopFlag: StopFlag

    override fun invoke(scope: AnimationScope<Any?, AnimationVector>) {
        // This step never clears the flag, so once set it stays set for the session.
        if (controller.onFrame(scope)) {
            stopFlag.isSet = true
        }
    }
}
