/*
 * Turns a saved list back into a TimePickerState: element 0 is the hour, 1 the minute and 2 the
 * 24-hour flag, the order TimePickerStateSave writes them.
 */
package unnamed;

import androidx.compose.material3.TimePickerKt;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** Restores a TimePickerState saved by {@link TimePickerStateSave} (variant 9). */
public final class TimePickerStateRestore implements Function1<Object, Object> {
    public final int variant;

    public TimePickerStateRestore(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object value) {
        List saved = (List) value;
        return TimePickerKt.TimePickerState((Integer) saved.get(0), (Integer) saved.get(1), (Boolean) saved.get(2));
    }
}
