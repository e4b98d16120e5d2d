/*
 * Holds the arguments of a TitledSection call in public fields and replays that call whenever
 * Compose invokes it to recompose.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of ComposeHelpers.TitledSection. */
public final class ScreenContent implements Function2<Object, Object, Object> {
    public String title;
    public int position;
    public int count;
    public ArrayList labels;
    public List luxValues;
    public StateLambda onValueChange;
    public boolean expanded;
    public boolean enabled;
    public int changedFlags;

    @Override
    public Object invoke(Object composer, Object changed) {
        // Bit 1 is ORed into the stored flags before they pass through updateChangedFlags. The
        // changed argument handed to invoke is not used.
        ComposeHelpers.TitledSection(title, position, count, labels, luxValues, onValueChange, expanded, enabled,
                (Composer) composer, ComposeHelpers.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
