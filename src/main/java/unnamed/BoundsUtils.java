/*
 * Rounds bounds to pixels and packs a two-float size.
 */
package unnamed;

import androidx.compose.ui.util.InlineClassHelperKt;

/** Rounds bounds to whole pixels. */
public final class BoundsUtils {
    private BoundsUtils() {
    }

    public static Bounds toBounds(Bounds bounds) {
        // Math.round rounds halves up (1.5 to 2, -1.5 to -1); a new Bounds is returned and the
        // input is not changed.
        return new Bounds(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right), Math.round(bounds.bottom));
    }

    /** DpSize(width.dp, height.dp), packed. */
    public static long of(float width, float height) {
        // Width fills the high 32 bits and height the low 32 bits.
        return InlineClassHelperKt.packFloats(width, height);
    }
}
