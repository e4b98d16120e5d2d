package unnamed;

import kotlin.jvm.functions.Function0;

/** SliderState (material3): the action it runs when a drag gesture ends. */
public abstract class SliderGestureState {
    /**
     * Null until assigned, as it has no initializer.
     */
    public Function0 gestureEndAction;
}
