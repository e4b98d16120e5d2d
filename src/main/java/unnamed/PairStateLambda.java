package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * Opens one of the two night-window time pickers and closes the other: 0 and 1 open first, 2 opens
 * second.
 */
public final class PairStateLambda implements Action {
    public final int variant;
    public MutableState first;
    public MutableState second;

    public PairStateLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Every variant except 2, including 0 and 1, opens first; first and second must be set
        // before invoke.
        boolean openFirst = variant != 2;
        first.setValue(openFirst);
        second.setValue(!openFirst);
        return Unit.INSTANCE;
    }
}
