package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Restores the activity-result registry saved under its key once a context is available. */
public final class ContextListener implements OnContextAvailableListener {
    public ComponentActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        // The restored bundle is handed out once and then dropped. It is null when there is no
        // saved state.
        Bundle saved = this.activity.getSavedStateRegistry().consumeRestoredStateForKey("android:support:activity-result");
        if (saved != null) {
            this.activity.getActivityResultRegistry().onRestoreInstanceState(saved);
        }
    }
}
