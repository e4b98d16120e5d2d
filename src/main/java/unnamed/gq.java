package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/** Obfuscated statics; these are the Compose ones. */
public final class gq {
    private gq() {
    }

    /** materializeModifier. */
    public static Modifier D(androidx.compose.runtime.Composer composer, Modifier modifier) {
        return Remember.materializeModifier(composer, modifier);
    }

    /** updateChangedFlags. */
    public static int M(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
