/*
 * Composable content for an OK button that, when clicked, passes the picker's current time to
 * onConfirm as minutes of the day.
 */
package unnamed;

import androidx.compose.material3.TimePickerState;
import dev.elvador.hecate.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The time dialog's confirm button (variant 19): hands on the picked minutes of the day. */
public final class TimeDialogConfirmButton implements Function2<Object, Object, Object> {
    public final int variant;
    public StateLambda onConfirm;
    public TimePickerState state;

    public TimeDialogConfirmButton(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // If the low two bits of changed are 2, the arguments did not change, and the composer may
        // skip the body and keep the group as last composed. For example, changed 2 gives false,
        // while changed 3 gives true and the body runs.
        if (composer.shouldExecute(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
            ComposeHelpersParts.timeDialogButton(R.string.action_ok, () -> {
                // Minutes are read at click time, not at composition time, so the time picked last
                // is the one sent.
                onConfirm.invoke(ComposeHelpersParts.minutesOf(state));
                return Unit.INSTANCE;
            }, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
