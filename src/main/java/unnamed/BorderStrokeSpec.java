/*
 * Value type pairing a float width with a Brush: widths compare through Dimensions.equal, brushes
 * through equals, and both feed a hash that multiplies the width hash by 31 and adds the brush
 * hash.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;

/**
 * Width and brush of a border.
 */
public final class BorderStrokeSpec {
    public float width;
    public Brush brush;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BorderStrokeSpec) {
                float width = this.width;
                BorderStrokeSpec other = (BorderStrokeSpec) o;
                if (Dimensions.equal(width, other.width) && brush.equals(other.brush)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(width) * 31;
        return brush.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Width is rendered through Dimensions.format, not as raw float text.
        return "BorderStroke(width=" + Dimensions.format(width) + ", brush=" + brush + ")";
    }
}
