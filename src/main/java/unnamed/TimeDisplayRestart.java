/*
 * Calls ComposeHelpers.TimeDisplay again with the captured arguments when the runtime restarts
 * that composable's group.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of ComposeHelpers.TimeDisplay (variant 0 after the hidden return, 1 at the end). */
public final class TimeDisplayRestart implements Function2<Object, Object, Object> {
    public final int variant;
    public boolean visible;
    public String title;
    public int minutesOfDay;
    public StateLambda onConfirm;
    public Action onDismiss;
    public int changedFlags;

    public TimeDisplayRestart(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposeHelpers.TimeDisplay(visible, title, minutesOfDay, onConfirm, onDismiss, (Composer) composer,
                ComposeHelpers.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
