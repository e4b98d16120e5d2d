package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Grab-bag of Compose statics under an obfuscated name. */
public final class gq {
    /** materializeModifier. */
    public static bv0 D(Composer composer, Modifier modifier) {
        return bv0.of(ComposedModifierKt.materializeModifier(composer, bv0.real(modifier)));
    }
}
