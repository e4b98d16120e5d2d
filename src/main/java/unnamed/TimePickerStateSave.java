/*
 * Turns a TimePickerState into a three-element list of hour, minute and 24-hour flag, which
 * TimePickerStateRestore reads back by position; the saver scope is unused.
 */
package unnamed;

import androidx.compose.material3.TimePickerState;
import java.util.Arrays;
import kotlin.jvm.functions.Function2;

/** Saves a TimePickerState as [hour, minute, is24hour] (variant 17). */
public final class TimePickerStateSave implements Function2<Object, Object, Object> {
    public final int variant;

    public TimePickerStateSave(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object saverScope, Object value) {
        TimePickerState state = (TimePickerState) value;
        return Arrays.asList(state.getHour(), state.getMinute(), state.is24hour());
    }
}
