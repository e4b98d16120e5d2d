package unnamed;

import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotMutationPolicy;

/** The snapshot MutableState that mutableStateOf(value, policy) makes. */
public class StateImpl extends SnapshotMutableStateImpl<Object> {
    /**
     * policy decides whether a write counts as a change and how conflicting snapshot writes merge.
     */
    public StateImpl(Object value, SnapshotMutationPolicy<Object> policy) {
        super(value, policy);
    }
}
