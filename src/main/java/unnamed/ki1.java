package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/** {@link Updater} under its obfuscated names. */
public final class ki1 extends Updater {
    private ki1() {
    }

    public static void A(Function2 setter, androidx.compose.runtime.Composer composer, Object value) {
        set(setter, composer, value);
    }

    public static void v(androidx.compose.runtime.Composer composer) {
        updateKeyHash(composer);
    }

    public static void d(androidx.compose.runtime.Composer composer, Modifier modifier) {
        spacer(composer, modifier);
    }
}
