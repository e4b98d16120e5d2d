package unnamed;

import androidx.compose.material3.TimePickerKt;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** Restores a TimePickerState saved by {@link Lambda3} (variant 9). */
public final class Lambda4 implements Function1<Object, Object> {
    public final int variant;

    public Lambda4(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object value) {
        List saved = (List) value;
        return TimePickerKt.TimePickerState((Integer) saved.get(0), (Integer) saved.get(1), (Boolean) saved.get(2));
    }
}
