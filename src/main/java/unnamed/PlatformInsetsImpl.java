package unnamed;

import android.view.WindowInsets;

/** Insets backed by the platform's WindowInsets. */
public final class PlatformInsetsImpl implements InsetsImpl {
    /**
     * Null until assigned; the platform object is held, not copied.
     */
    public WindowInsets platformInsets;
}
