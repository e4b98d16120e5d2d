package unnamed

import android.content.Context
import android.content.Intent
import dev.elvador.hecate.services.BroadcastReceiverService
import kotlin.coroutines.cancellation.CancellationException

/** Holds the application context the toggle starts and stops the service with. */
class ContextHolder {
    lateinit var context: Context
}

sealed interface ToggleResult

data object ToggleActivated : ToggleResult

data object ToggleDeactivated : ToggleResult

data class ToggleFailed(val error: Throwable) : ToggleResult

/** Turns the service off when it was on and on otherwise, storing `enabled` to match. */
class ServiceToggle(private val store: UserPreferencesRepository, private val helper: ContextHolder) {
    suspend fun toggle(wasActive: Boolean): ToggleResult = try {
        // helper.context must be set first; an unset lateinit throws here, and the catch returns
        // that as ToggleFailed.
        val intent = Intent(helper.context, BroadcastReceiverService::class.java)
        if (wasActive) {
            // Stored before stopping, so the switch reads off even if stopService throws.
            store.setEnabled(false)
            helper.context.stopService(intent)
            ToggleDeactivated
        } else {
            // Started first, so a service that cannot start leaves `enabled` as it was.
            helper.context.startForegroundService(intent)
            store.setEnabled(true)
            ToggleActivated
        }
    } catch (e: CancellationException) {
        // Rethrown so a cancelled caller isn't reported as a failed toggle.
        throw e
    } catch (e: Exception) {
        ToggleFailed(e)
    }
}
