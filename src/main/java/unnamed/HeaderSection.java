package unnamed;

import androidx.compose.runtime.Composer;

/** The header of a setup step's card. */
public final class HeaderSection {
    public static void render(int titleRes, int textRes, int changed, Composer composer, boolean done) {
        // The callee takes done before composer, and changed last.
        SetupScreensKt.SetupHeader(titleRes, textRes, done, composer, changed);
    }
}
