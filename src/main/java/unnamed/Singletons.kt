/*
 * Static state for Application's appComponent delegate: a property reference naming that getter
 * and the holder of the "settings" store.
 */
package unnamed

import dev.elvador.hecate.Application
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The delegate behind Application.getAppComponent() and the property it serves. */
object Singletons {
    @JvmField val properties: Array<KProperty<*>> = arrayOf(
        PropertyReference1Impl(Application::class.java, "appComponent", "getAppComponent()Lunnamed/AppComponent;", 0),
    )

    /**
     * The scope runs on the IO dispatcher under a SupervisorJob, so one failed child does not
     * cancel the others. The migrations factory returns an empty list.
     */
    @JvmField val holder = SingletonHolder("settings", { emptyList() }, CoroutineScope(Dispatchers.IO + SupervisorJob()))
}
