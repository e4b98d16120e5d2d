package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The main screen's view model (J3 part 2 fills in the screen's state and actions). */
class MainViewModel(application: Application, @JvmField val preferencesRepository: UserPreferencesRepository) :
    AndroidViewModel(application) {
    /** Whether the activity is between onResume and onPause. */
    @JvmField
    var resumed = false

    @JvmField
    val uiState: StateStore<UiState> = StateStore.of(UiState())

    @JvmField
    val helper = PermissionHelper(application)

    fun pauseUpdates() {
    }

    fun resumeUpdates() {
    }
}
