/*
 * A static helper that writes a MutableState's value in one call.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

/** MutableState.setValue. */
public final class StateUtils {
    private StateUtils() {
    }

    public static void setValue(MutableState state, Object value) {
        state.setValue(value);
    }
}
