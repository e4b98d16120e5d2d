package unnamed;

import androidx.compose.runtime.MutableState;

/** A text field's state: hasFocus is visibleFlag's value; the input session lives in the state. */
public abstract class VisibilityState {
    public MutableState visibleFlag;

    public boolean isVisible() {
        // visibleFlag must hold a non-null Boolean, or unboxing throws.
        return (Boolean) visibleFlag.getValue();
    }

    /** hasFocus, under the name ScopeCoordinator reads. */
    public boolean isShown() {
        return isVisible();
    }

    public abstract LayoutSnapshot currentSnapshot();

    public abstract void startInput(FocusModel service, GestureState value, SheetModel imeOptions, TransitionModel offsetMapping);

    public abstract void endInput();
}
