/*
 * Runs one of three suspend actions on a shared store, chosen by mode: 0 signals that collection
 * has started, 1 awaits initialization and then collects conflated updates, and any other value
 * reads through the cache.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer

class MultiStepTask(
    private val owner: SharedStore,
    private val mode: Int
) {

    suspend operator fun invoke(receiver: Any?): Any? {
        when (mode) {
            0 -> {
                owner.onCollectStart()
                return Unit
            }
            1 -> {
                // Wait for initialization, then follow the update notifications
                owner.initRunner.done.await()
                owner.coordinator.updates
                    .buffer(Channel.CONFLATED)
                    .collect(OwnerCollector(2).also { it.owner = owner })
                return Unit
            }
            else -> {
                val cache = owner.cache
                // A cached FinalState is returned as it is, which skips both initialization and
                // the read.
                if (cache.current is FinalState) {
                    return cache.current
                }
                try {
                    owner.ensureInitialized()
                } catch (e: Throwable) {
                    // Initialization failures are returned rather than thrown, wrapped in a
                    // StoreException with code -1.
                    return StoreException(-1).also { it.error = e }
                }
                return owner.readAndCache(false)
            }
        }
    }

}
