/*
 * Runs a request under the manager's mutex at default priority, with isRunning true while it runs.
 * On success the tracker is finished. In every case the finally block clears isRunning and
 * isPending and closes the tracker, passing the cancellation exception if one was caught and null
 * otherwise.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.BringIntoViewSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import java.util.concurrent.CancellationException

class TimedRequestJob(
    private val manager: RequestManager,
    private val request: RequestHandle,
    private val callback: BringIntoViewSpec,
    private val timeoutMillis: Long,
    private val scope: CoroutineScope
) {

    suspend fun run() {
        val tracker = manager.tracker
        var exception: CancellationException? = null
        val job = scope.coroutineContext.job
        try {
            manager.isRunning = true
            manager.mutex.runExclusive(
                MutatePriority.Default,
                RequestBody(request, manager, callback, timeoutMillis, job, null)
            )
            tracker.finish()
        } catch (e: CancellationException) {
            exception = e
            throw e
        } finally {
            manager.isRunning = false
            tracker.close(exception)
            manager.isPending = false
        }
    }
}
