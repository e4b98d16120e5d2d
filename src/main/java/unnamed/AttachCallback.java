package unnamed;

import androidx.savedstate.Recreator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The saved-state registry's onAttach (R8-merged; case 8): the owner's lifecycle gets a Recreator. */
public final class AttachCallback implements Function0<Unit> {
    public final int kind;
    public ComponentActivity owner;

    public AttachCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        // owner must be set first. The Recreator is added as an observer of the owner's lifecycle.
        this.owner.lifecycleTracker.addObserver(new Recreator(this.owner));
        return Unit.INSTANCE;
    }
}
