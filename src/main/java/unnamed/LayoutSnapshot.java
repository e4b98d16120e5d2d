package unnamed;

import androidx.compose.ui.geometry.Rect;

/** A text field's current text layout. */
public interface LayoutSnapshot {
    /** The bounds of the selection end, which a focused field brings into view. */
    Rect selectionEndBounds(GestureState value, TransitionModel offsetMapping);
}
