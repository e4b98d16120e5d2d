package unnamed;

import androidx.compose.ui.Modifier;

/** Modifier.Companion under the names the main-screen files use. */
public final class Modifiers {
    public static final Modifier companion = Modifier.Companion;
    /**
     * Same instance as companion; both are the empty Modifier.
     */
    public static final Modifier base = companion;

    private Modifiers() {
    }
}
