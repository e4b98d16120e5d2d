/*
 * Runs one of two compose blocks that both end in a LuxIndicator call, with this object's fields
 * as its arguments. variant decides how the changed flags are handled.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * ComposeHelpers' lux slider blocks: variant 0 is the section content that shows LuxIndicator,
 * 1 is LuxIndicator's restart block.
 */
public class Content implements Function2<Object, Object, Object> {
    public final int variant;
    public int position;
    public int count;
    public ArrayList labels;
    public List luxValues;
    public StateLambda onValueChange;
    public boolean expanded;

    public Content(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Only variant 0 can skip. With changed = 2, flags are 0 and parametersChanged is false,
        // so the composer may skip to the group end. With changed = 3, flags are 1 and
        // parametersChanged is true, so the block runs.
        if (variant == 0 && !composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
        } else {
            // Variant 0 passes 0 as the changed flags; variant 1 passes updateChangedFlags(1).
            ComposeHelpers.LuxIndicator(position, count, labels, luxValues, onValueChange, expanded, composer,
                    variant == 0 ? 0 : ComposeHelpers.updateChangedFlags(1));
        }
        return Unit.INSTANCE;
    }
}
