package unnamed;

import androidx.compose.ui.Modifier;

/** Modifier.Companion (the empty modifier) under its obfuscated name: a. */
public final class yu0 extends bv0.Of {
    public static final yu0 a = new yu0();

    private yu0() {
        super(Modifier.Companion);
    }
}
