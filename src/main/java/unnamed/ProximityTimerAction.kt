/*
 * Runs one view model operation chosen by action. The operations are collecting controller state
 * updates, emitting a show or hide event, toggling the controller, starting or updating its timer
 * from the duration setting, or a one-second timer that marks the proximity sensor as covered.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// One of several view model actions, chosen by [action]; 8 is the proximity covered timer.
class ProximityTimerAction(val viewModel: MainViewModel, val action: Int) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    when (action) {
      0 -> {
        val collector = ViewModelCollector(5)
        collector.viewModel = viewModel
        viewModel.controller.stateUpdates.collect(collector)
      }
      1 -> viewModel.events.emit(ShowEvent)
      2 -> {
        viewModel.controller.setEnabled(false)
        viewModel.app.applicationContext
      }
      3 -> {
        viewModel.controller.setActive(true)
        viewModel.app.applicationContext
      }
      4 -> {
        viewModel.controller.setActive(true)
        viewModel.app.applicationContext
      }
      5 -> viewModel.events.emit(HideEvent)
      6 -> {
        // The setting is read as a Number and converted to Long, so any numeric setting type
        // works; a non-number throws ClassCastException.
        viewModel.controller.startTimer((viewModel.durationSetting.current() as Number).toLong())
        viewModel.app.applicationContext
      }
      7 -> viewModel.controller.updateTimer((viewModel.durationSetting.current() as Number).toLong())
      8 -> {
        val uiState = viewModel.uiState
        Log.d("MainViewModel", "Proximity covered timer started")
        try {
          delay(1000L)
          // The state is re-read after the delay, and it is only replaced when proximityCovered is
          // still false.
          if (!uiState.value.proximityCovered) {
            uiState.value = uiState.value.copy(proximityCovered = true)
            Log.d("MainViewModel", "Proximity covered timer fired")
          }
        } finally {
          // This runs whether the delay completes or is cancelled, so proximityJob is cleared
          // either way.
          viewModel.proximityJob = null
        }
      }
      else -> {
        viewModel.controller.setActive(false)
        viewModel.app.applicationContext
      }
    }
  }
}
