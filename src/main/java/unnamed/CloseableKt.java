package unnamed;

import androidx.lifecycle.SavedStateHandleSupport;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class CloseableKt {
    /** Lets the activity's view models get a SavedStateHandle. */
    public static final void attachSavedState(ComponentActivity activity) {
        SavedStateHandleSupport.enableSavedStateHandles(activity);
    }

    public static final EventFlow createSharedFlow(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow) {
        return new SharedEventFlow(SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow));
    }
}
