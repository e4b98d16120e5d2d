/*
 * Holds up to two captured objects and picks its body by id when invoked.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.preferences.PreferenceDataStoreFile;

import kotlin.jvm.functions.Function0;

/** Merged lambda class; case 27 produces the settings store's file from the context and holder. */
public final class ContentFunction implements Function0<Object> {
    public final int id;
    public Object first;
    public Object second;

    public ContentFunction(int id) {
        this.id = id;
    }

    @Override
    public Object invoke() {
        switch (this.id) {
            case 27:
                // first must be a Context and second a SingletonHolder. The store file is named
                // from the holder's name inside the app's datastore directory.
                return PreferenceDataStoreFile.preferencesDataStoreFile((Context) this.first, ((SingletonHolder) this.second).name);
            default:
                // Any id other than 27 throws when invoked.
                throw new IllegalStateException("ContentFunction case " + this.id);
        }
    }
}
