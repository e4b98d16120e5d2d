package unnamed;

import androidx.compose.ui.Modifier;

/** Modifier.Companion under its obfuscated name. */
public final class yu0 {
    public static final Modifier a = Modifier.Companion;

    private yu0() {
    }
}
