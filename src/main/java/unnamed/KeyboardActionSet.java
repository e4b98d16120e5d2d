package unnamed;

import androidx.compose.foundation.text.KeyboardActions;

/** A text field's keyboard actions. */
public final class KeyboardActionSet {
    /**
     * Null until assigned; nothing here supplies default actions.
     */
    public KeyboardActions actions;
}
