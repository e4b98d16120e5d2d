package unnamed;

import kotlin.Unit;

/**
 * Counts one more on state: 0 re-triggers the night-window card's highlight, 1 and 2 ask MainScreen
 * to open the first and the second document picker.
 */
public final class IntStateLambda implements Action {
    public final int variant;
    public IntState state;

    public IntStateLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // A counter rather than a flag, so an effect keyed on it runs again on a repeated request.
        state.setIntValue(state.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}
