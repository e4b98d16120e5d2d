package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The main screen's view model (J3 part 2 fills in the screen's state and actions). */
class MainViewModel(application: Application, @JvmField val preferencesRepository: UserPreferencesRepository) :
    AndroidViewModel(application) {
    /** Whether the activity is between onResume and onPause. */
    @JvmField
    var resumed = false

    @JvmField
    val uiState = MutableStateFlow(UiState())

    fun pauseUpdates() {
    }

    fun resumeUpdates() {
    }
}
