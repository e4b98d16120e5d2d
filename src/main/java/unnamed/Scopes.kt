package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** The app-wide scope the tile service's jobs run in; they outlive the service's binding. */
object Scopes {
    /**
     * MainScope uses a SupervisorJob, so one failed job leaves the others running.
     */
    @JvmField
    val scope: CoroutineScope = MainScope()
}
