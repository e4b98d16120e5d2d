/*
 * Wraps Compose's rowMeasurePolicy in a Painter2, giving rows a static factory like the one Dimens
 * gives columns.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

/** rowMeasurePolicy. */
public final class Image {
    private Image() {
    }

    public static Painter2 rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment,
            androidx.compose.runtime.Composer composer, int changed) {
        // A new Painter2 is built on every call, even when the composer returns the same policy.
        return new Painter2(RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
    }
}
