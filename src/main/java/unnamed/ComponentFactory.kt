package unnamed

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

/** Produces the settings store's migrations from the application context. */
fun interface ComponentFactory : (Context) -> List<DataMigration<Preferences>>
