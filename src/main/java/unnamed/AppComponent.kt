package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The app's one Preferences DataStore, under the name Application and MainActivity use for it. */
class AppComponent(store: DataStore<Preferences>) : DataStore<Preferences> by store
