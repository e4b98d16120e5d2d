/*
 * Each instance lazily supplies one of the activity's members, chosen by kind; activity must be
 * set before invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The initializers of ComponentActivity's lazy members (R8-merged). */
public final class ActivityInitializer implements Function0<Object> {
    public final int kind;
    public ComponentActivity activity;

    public ActivityInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 2 and 4 return the matching getter's value; any other kind returns Unit.
        switch (this.kind) {
            case 0:
                return this.activity.getFullyDrawnReporter();
            case 2:
                return this.activity.getDefaultViewModelProviderFactory();
            case 4:
                return this.activity.getOnBackPressedDispatcher();
            default:
                // 3: a lazy nobody keeps.
                return Unit.INSTANCE;
        }
    }
}
