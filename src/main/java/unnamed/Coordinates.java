package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.util.MathHelpersKt;
import java.util.regex.Matcher;

/** Static helpers the library copies call through Coordinates. */
public final class Coordinates {
    private Coordinates() {
    }

    /** CoreTextField's startInputSession. */
    public static void startInput(FocusModel service, VisibilityState state, GestureState value, SheetModel imeOptions,
            TransitionModel offsetMapping) {
        state.startInput(service, value, imeOptions, offsetMapping);
    }

    /** CoreTextField's endInputSession. */
    public static void endInput(VisibilityState state) {
        state.endInput();
    }

    /** kotlin.text's findNext: the match of matcher in input from index on, or null. */
    public static RegexMatch find(Matcher matcher, int from, CharSequence input) {
        // find(from) resets the matcher and searches from index from. A negative from, or one past
        // the input's length, throws IndexOutOfBoundsException.
        return matcher.find(from) ? new RegexMatch(matcher) : null;
    }

    public static float lerp(float start, float stop, float fraction) {
        // For example, start 0, stop 10 and fraction 0.25 give 2.5. The fraction is not clamped,
        // so 2 gives 20.
        return MathHelpersKt.lerp(start, stop, fraction);
    }

    /** LayoutCoordinates.boundsInWindow(), which clips to the window. */
    public static Bounds boundsInWindow(SemanticsElement element, boolean clip) {
        // The Rect's edges are copied into Bounds in the order left, top, right, bottom.
        Rect rect = LayoutCoordinatesKt.boundsInWindow(element);
        return new Bounds(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());
    }
}
