/*
 * Runs ComposeHelpers.LabeledRow again with the arguments held in its fields. The composer comes
 * from the call, and the call's own changed argument is ignored.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of ComposeHelpers.LabeledRow (variant 2). */
public final class LabeledRowRestart implements Function2<Object, Object, Object> {
    public final int variant;
    public Modifier modifier;
    public String title;
    public String subtitle;
    public Action onClick;
    public int highlightKey;
    public int changedFlags;

    public LabeledRowRestart(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The stored flags are ORed with 1 before updateChangedFlags; for example, stored 4 is
        // passed on as 5.
        ComposeHelpers.LabeledRow(modifier, title, subtitle, onClick, highlightKey, (Composer) composer,
                ComposeHelpers.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
