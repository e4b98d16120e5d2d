package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** androidx.compose.runtime.Updater's steps of the inline Layout body, for the decompiled calls. */
public class Updater {
    Updater() {
    }

    /** Updater.set: applies the value to the node when inserting or when it changed. */
    @SuppressWarnings("unchecked")
    public static void set(Function2 setter, androidx.compose.runtime.Composer composer, Object value) {
        // While inserting there is no remembered value yet, so the setter always runs; later an
        // equal value skips it.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            // Stored before applying so the next composition compares against this value.
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** The compositeKeyHash step after its set(): set() already applied the hash, nothing is left. */
    public static void updateKeyHash(androidx.compose.runtime.Composer composer) {
    }

    public static void update(androidx.compose.runtime.Composer composer) {
        // Does nothing beyond updateKeyHash, which is empty.
        updateKeyHash(composer);
    }

    /** Spacer(modifier). */
    public static void spacer(androidx.compose.runtime.Composer composer, Modifier modifier) {
        // changed flags 0: nothing is known to be unchanged.
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
