package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

/** Layout coordinates helpers. */
public final class Coordinates {
    private Coordinates() {
    }

    /** LayoutCoordinates.boundsInWindow(), which clips to the window. */
    public static Bounds boundsInWindow(SemanticsElement element, boolean clip) {
        Rect rect = LayoutCoordinatesKt.boundsInWindow(element);
        return new Bounds(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());
    }
}
