package unnamed;

import androidx.compose.material3.TimePickerKt;

/** The time dialog's initial picker state: TimePickerState(hour, minute, is24Hour). */
public final class TimeState implements Action {
    public int hour;
    public int minute;
    public boolean is24Hour;

    @Override
    public Object invoke() {
        // Builds a new state on every call, so the caller must remember it to keep picks across
        // recompositions.
        return TimePickerKt.TimePickerState(hour, minute, is24Hour);
    }
}
