package unnamed;

import java.util.List;

/** The compat insets-animation callback InsetsAnimationDispatcher forwards to. */
public interface MeasureHandler {
    /** onEnd. */
    void onAttach(InsetsAnimationState animation);

    /** onPrepare. */
    void onDetach(InsetsAnimationState animation);

    /** onProgress. */
    InsetsWrapper measure(InsetsWrapper insets, List runningAnimations);

    /** onStart. */
    BoundsPair place(InsetsAnimationState animation, BoundsPair bounds);
}
