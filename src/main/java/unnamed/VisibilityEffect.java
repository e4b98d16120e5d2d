/*
 * Handles focus changes by syncing a VisibilityState's visible flag to the focus, then starting or
 * ending input. On gaining focus with a current snapshot, it launches a ShowTask in the coroutine
 * scope. On losing focus, it notifies the listener with null.
 */
package unnamed;

import androidx.compose.ui.focus.FocusState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class VisibilityEffect implements StateLambda {
    public boolean enabled;
    public FocusModel focusScope;
    public VisibilityState visibilityState;
    public GestureState gestureState;
    public SheetModel sheetState;
    public TransitionModel transitionState;
    public ValueListener listener;
    public CoroutineScope scope;
    public InterceptorChain onShow;

    @Override
    public final Object invoke(Object argument) {
        VisibilityState visibilityState = this.visibilityState;
        boolean enabled = this.enabled;
        FocusModel focusScope = this.focusScope;
        GestureState gestureState = this.gestureState;
        SheetModel sheetState = this.sheetState;
        TransitionModel transitionState = this.transitionState;
        ValueListener listener = this.listener;
        CoroutineScope scope = this.scope;
        InterceptorChain onShow = this.onShow;
        FocusState change = (FocusState) argument;
        boolean wasVisible = visibilityState.isVisible();
        boolean nowFocused = change.isFocused();
        Object done = Unit.INSTANCE;
        // Nothing happens when the focus already matches the current visibility, so repeated
        // events with the same focus are ignored.
        if (wasVisible != nowFocused) {
            boolean focused = change.isFocused();
            // The flag is written first so the isVisible check below sees the new focus; input
            // starts only when visible and enabled, and ends otherwise.
            visibilityState.visibleFlag.setValue(focused);
            if (visibilityState.isVisible() && enabled) {
                Coordinates.startInput(focusScope, visibilityState, gestureState, sheetState, transitionState);
            } else {
                Coordinates.endInput(visibilityState);
            }

            if (change.isFocused()) {
                LayoutSnapshot snapshot = visibilityState.currentSnapshot();
                // No task starts without a snapshot.
                if (snapshot != null) {
                    SharedUtils.launch(scope, null,
                            new ShowTask(onShow, gestureState, visibilityState, snapshot, transitionState, null, 2), 3);
                }
            }

            if (!change.isFocused()) {
                listener.onValue(null);
            }
        }

        return done;
    }
}
