package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job

// The parts of TimedRequestJob, the launch body of Compose's bring-into-view animation.

/** The node that runs the bring-into-view animation and tracks its pending requests. */
interface RequestManager {
    /**
     * This is the nested VelocityTracker1D, which shadows the imported Compose class: the pending
     * request queue, not a velocity tracker.
     */
    val tracker: VelocityTracker1D
    val mutex: Runner
    var isRunning: Boolean
    var isPending: Boolean

    /** The pending requests: finish resumes them all, close cancels them all. */
    interface VelocityTracker1D {
        fun finish()

        /**
         * A null cause is allowed and still cancels every pending request.
         */
        fun close(cause: CancellationException?)
    }

    /** Runs a request body exclusively at a priority (the scrolling logic's scroll). */
    interface Runner {
        suspend fun runExclusive(priority: MutatePriority, body: RequestBody)
    }
}

/** The animation state a request is animated with. */
interface RequestHandle

/** The captures of the animation body that the runner runs. */
class RequestBody(
    val request: RequestHandle,
    val manager: RequestManager,
    val callback: BringIntoViewSpec,
    val offset: Long,
    val job: Job,
    val completion: Continuation<Any?>?,
)
