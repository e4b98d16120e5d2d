package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/** Writes the value it gets into state (variant 2: the header's about-dialog flag). */
public final class StateUpdateLambda implements StateLambda {
    public final int variant;
    public MutableState state;

    public StateUpdateLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object value) {
        // No type check: the value is stored as given. state must be assigned first.
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
