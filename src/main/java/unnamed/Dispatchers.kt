package unnamed

import kotlin.coroutines.CoroutineContext

/** The tile service's dispatchers: main for the tile, worker for the settings and the service. */
object Dispatchers {
    @JvmField
    val main: CoroutineContext = kotlinx.coroutines.Dispatchers.Main

    /**
     * The IO pool, so blocking settings and service work stays off the main thread.
     */
    @JvmField
    val worker: CoroutineContext = kotlinx.coroutines.Dispatchers.IO
}
