/*
 * Wraps an androidx.core Insets value: fromPlatform converts a platform Insets into it, and
 * toPlatform converts it back to a platform Insets with the same edges.
 */
package unnamed;

import androidx.core.graphics.Insets;

/** androidx.core Insets, converted from and to the platform's. */
public final class InsetsValues {
    public final Insets insets;

    private InsetsValues(Insets insets) {
        this.insets = insets;
    }

    public static InsetsValues fromPlatform(android.graphics.Insets insets) {
        return new InsetsValues(Insets.toCompatInsets(insets));
    }

    public android.graphics.Insets toPlatform() {
        return insets.toPlatformInsets();
    }
}
