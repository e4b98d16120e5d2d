/*
 * Static bridges that let Java code reach Kotlin and AndroidX helpers: turning on SavedStateHandle
 * support for an owner, launching a coroutine through Launchers, and wrapping a new
 * MutableSharedFlow in an EventFlow. Each method only forwards its arguments and keeps no state.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class CloseableKt {
    private CloseableKt() {
    }

    /**
     * The intersection bound makes the caller pass one object that is both owner kinds, because
     * enableSavedStateHandles reads the saved-state registry and the view-model store from the
     * same object.
     */
    public static <T extends SavedStateRegistryOwner & ViewModelStoreOwner> void attachSavedState(T owner) {
        SavedStateHandleSupport.enableSavedStateHandles(owner);
    }

    /** launch with the $default mask (see Launchers). */
    public static Job launchJob(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // The mask is passed to Launchers.launch unchanged, together with the scope, context and
        // block.
        return Launchers.launch(scope, context, block, mask);
    }

    public static EventFlow createSharedFlow(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow) {
        // MutableSharedFlow rejects a negative replay or extraBufferCapacity, and it allows a
        // non-SUSPEND overflow policy only when their sum is above 0.
        return EventFlow.of(SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow));
    }
}
