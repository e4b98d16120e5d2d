/*
 * A SavedStateProvider whose saveState writes the activity's result registry into a new Bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

/** Saves the activity-result registry (R8-merged; case 0). */
public final class ResultStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public ComponentActivity activity;

    public ResultStateProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Bundle saveState() {
        Bundle state = new Bundle();
        // activity must be set before the saved-state registry calls saveState; kind is never
        // read.
        this.activity.getActivityResultRegistry().onSaveInstanceState(state);
        return state;
    }
}
