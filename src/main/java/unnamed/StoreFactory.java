/*
 * Creates a Preferences DataStore from the given migrations, scope and file producer, with no
 * corruption handler, and wraps it in an AppComponent.
 */
package unnamed;

import java.util.List;

import androidx.datastore.preferences.core.PreferenceDataStoreFactory;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/** Builds the settings store on the real Preferences DataStore factory. */
public final class StoreFactory {
    private StoreFactory() {
    }

    /**
     * The raw List is passed where a typed list is expected.
     */
    @SuppressWarnings("unchecked")
    public static AppComponent create(List migrations, CoroutineScope scope, Function0 produceFile) {
        return new AppComponent(PreferenceDataStoreFactory.INSTANCE.create(null, migrations, scope, produceFile));
    }
}
