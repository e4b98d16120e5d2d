/*
 * Composable content that shows value as the dialog title for variant 28 and as a time picker for
 * any other variant, so value's type must match the variant.
 */
package unnamed;

import androidx.compose.material3.TimePickerState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The time dialog's title text (variant 28) and its TimePicker (29). */
public final class TimeDialogContent implements Function2<Object, Object, Object> {
    public final int variant;
    public Object value;

    public TimeDialogContent(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // With the low two bits of changed equal to 2, the body may be skipped and the earlier
        // content kept.
        if (composer.shouldExecute(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
            // Any other variant casts value to TimePickerState, so a String stored there throws a
            // ClassCastException.
            if (variant == 28) {
                ComposeHelpersParts.dialogTitle((String) value, composer, 0);
            } else {
                ComposeHelpersParts.timePicker((TimePickerState) value, composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
