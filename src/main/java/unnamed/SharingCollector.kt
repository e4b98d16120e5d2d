/*
 * Maps a subscriber count to sharing commands. A positive count emits START. Zero or less emits
 * STOP, then waits before STOP_AND_RESET_REPLAY_CACHE.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted

class SharingCollector(val policy: SharingStarted) : suspend (FlowCollector<SharingCommand>, Int) -> Unit {

  override suspend fun invoke(collector: FlowCollector<SharingCommand>, count: Int) {
    if (count > 0) {
      collector.emit(SharingCommand.START)
    } else {
      delay(0L)
      collector.emit(SharingCommand.STOP)
      // With Long.MAX_VALUE the wait effectively never ends, so the reset is emitted only after
      // that wait completes.
      delay(Long.MAX_VALUE)
      collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
  }
}
