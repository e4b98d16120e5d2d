package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** Makes sure the owner's view-model store exists at its first lifecycle event (case 1). */
public final class StateObserver implements LifecycleEventObserver {
    public final int kind;
    public ComponentActivity owner;

    public StateObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Called for its side effect of creating the store; the result is dropped.
        this.owner.getViewModelStore();
        // Removes itself, so this runs for one event only.
        this.owner.lifecycleTracker.removeObserver(this);
    }
}
