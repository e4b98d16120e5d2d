/*
 * Runs one animation request on the controller. It sets the starting velocity and target, marks
 * the controller as running, builds a Session from the current state and drives it with
 * runSession. The result reports BoundReached if the step set the stop flag, and Finished
 * otherwise. After normal completion or cancellation, the velocity, last frame time and running
 * flag are all reset.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // AnimationVector.reset is internal

package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationVector
import java.util.concurrent.CancellationException

class SessionRetryJob(
    private val controller: AnimatableInternals,
    private val target: Any?,
    private val request: Animation<Any?, AnimationVector>,
    private val timeoutMillis: Long
) {

    suspend fun run(): AnimationResult<Any?, AnimationVector> {
        try {
            controller.state.velocity = (controller.converter.toVector(target) as AnimationVector)
            controller.targetState.setValue(request.targetValue)
            controller.runningState.setValue(true)
            val current = controller.state
            val nextRetry = current.valueState.getValue()
            val velocity = copyVector(current.velocity)
            val lastFrameTime = current.lastFrameTime
            val running = current.running
            val session = Session(current.converter, nextRetry, velocity, lastFrameTime, Long.MIN_VALUE, running)
            val stopFlag = StopFlag()
            val step = SessionStep(1)
            step.controller = controller
            step.session = session
            step.stopFlag = stopFlag
            runSession(session, request, timeoutMillis, step)
            // The step shares stopFlag with this method, which reads it only after runSession
            // returns, to choose the end reason.
            val reason = if (stopFlag.isSet) AnimationEndReason.BoundReached else AnimationEndReason.Finished
            controller.state.velocity.reset()
            controller.state.lastFrameTime = Long.MIN_VALUE
            controller.runningState.setValue(false)
            return AnimationResult<Any?, AnimationVector>(session, reason)
        } catch (e: CancellationException) {
            controller.state.velocity.reset()
            controller.state.lastFrameTime = Long.MIN_VALUE
            controller.runningState.setValue(false)
            throw e
        }
    }
}
