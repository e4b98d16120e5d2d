package unnamed

import android.content.Context
import android.content.Intent
import dev.elvador.hecate.services.BroadcastReceiverService
import kotlinx.coroutines.flow.Flow

/** The stored service switch and the service it starts and stops, for the main screen. */
class ServiceController(private val context: Context, private val repository: UserPreferencesRepository) {
    val stateUpdates: Flow<UserSettings>
        get() = repository.settings

    /**
     * An explicit component, so only BroadcastReceiverService is started or stopped.
     */
    private fun intent() = Intent(context, BroadcastReceiverService::class.java)

    /** Stores the switch; switched off, the service stops. */
    suspend fun setEnabled(enabled: Boolean) {
        repository.setEnabled(enabled)
        // Switching on only stores the flag; starting the service is left to setActive.
        if (!enabled) {
            context.stopService(intent())
        }
    }

    /** Active stores the switch on and starts the service in the foreground; inactive only stops it. */
    suspend fun setActive(active: Boolean) {
        if (active) {
            repository.setEnabled(true)
            // The started service must call startForeground soon after, or the system raises an
            // error.
            context.startForegroundService(intent())
        } else {
            context.stopService(intent())
        }
    }

    /** Stores the timer duration (UserSettings.timeoutMillis). */
    suspend fun startTimer(durationMillis: Long) {
        repository.setTimeoutMillis(durationMillis)
    }

    suspend fun updateTimer(durationMillis: Long) {
        repository.setTimeoutMillis(durationMillis)
    }
}
