package unnamed

import android.net.Uri
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope

class StreamDrainer(
    private val stream: InputStream,
    private val usage: MainViewModel,
    private val uri: Uri,
    private val lowLatency: Boolean
) {

    /**
     * The scope parameter is not used; the metrics call runs in the caller's coroutine.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // The stream is closed once the metrics call returns or fails
        stream.use {
            val lastUsedUri: Uri = uri
            // The stream and the captured URI are passed together.
            usage.calculateMetrics(lastUsedUri, it, lowLatency)
        }
    }

}
