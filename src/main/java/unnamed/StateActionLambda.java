package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/** Shows the dialog whose flag is state (9: feedback, 10: support). */
public final class StateActionLambda implements Action {
    public final int variant;
    public MutableState state;

    public StateActionLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Only ever sets true. state must be assigned before invoke.
        state.setValue(true);
        return Unit.INSTANCE;
    }
}
