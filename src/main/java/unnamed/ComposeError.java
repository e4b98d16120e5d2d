/*
 * error always throws IllegalStateException, so its declared return value is never produced.
 * setCompositeKeyHash stores the hash through Updater.set and then calls Updater.updateKeyHash.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** checkPreconditionNotNull's failure, and the compositeKeyHash step of a Layout body. */
public final class ComposeError {
    private ComposeError() {
    }

    public static IllegalStateException error(String message) {
        throw new IllegalStateException(message);
    }

    public static void setCompositeKeyHash(int hash, androidx.compose.runtime.Composer composer, Function2 setter,
            androidx.compose.runtime.Composer updater) {
        Updater.set(setter, composer, hash);
        Updater.updateKeyHash(updater);
    }
}
