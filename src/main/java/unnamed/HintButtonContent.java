package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

/** The content of a hint's button (a RowScope lambda): the hint's label. */
public final class HintButtonContent implements ContentLambda {
    public Hint hint;

    public HintButtonContent(int id) {
    }

    @Override
    public Object f(Object scope, Object composer, Object changed) {
        // The change mask 0 makes the callee compare hint itself; scope and changed are ignored.
        SetupScreensKt.HintButtonText(hint, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
