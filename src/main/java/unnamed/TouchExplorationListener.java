/*
 * Copies each touch-exploration on/off change reported by the accessibility manager into
 * touchExplorationState.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public StateImpl touchExplorationState;

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        touchExplorationState.setValue(enabled);
    }
}
