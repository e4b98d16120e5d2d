/*
 * Reacts to an activity's lifecycle in one of two ways chosen by kind; activity must be set before
 * the first event.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** ComponentActivity's lifecycle observers: 0 cancels pending input on stop, 1 clears on destroy. */
public final class ActivityObserver implements LifecycleEventObserver {
    public final int kind;
    public ComponentActivity activity;

    public ActivityObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        ComponentActivity activity = this.activity;
        if (this.kind == 0) {
            Window window = activity.getWindow();
            // peekDecorView returns null until the decor view exists, so a stop before then does
            // nothing.
            View decor = window != null ? window.peekDecorView() : null;
            if (event == Lifecycle.Event.ON_STOP && decor != null) {
                decor.cancelPendingInputEvents();
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // Every kind but 0 lands here. On destroy, the helper's context is dropped.
            activity.contextAwareHelper.context = null;
            // The view models outlive a configuration change.
            if (!activity.isChangingConfigurations()) {
                activity.getViewModelStore().clear();
            }
        }
    }
}
