package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class StateHolder {
    /** R8-merged: variant 4 wraps one owner. */
    public final int variant;
    /**
     * Null until assigned.
     */
    public StateOwner owner;

    public StateHolder(int variant) {
        this.variant = variant;
    }

    /** A snapshot state holding value, compared by equality. */
    public static final MutableState create(Object value) {
        // Structural policy: writing an equal value is no change and does not invalidate readers.
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
