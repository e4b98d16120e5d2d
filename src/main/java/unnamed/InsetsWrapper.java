package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Compat window insets. */
public final class InsetsWrapper {
    public InsetsImpl impl;

    /** Wraps the platform insets (view, when given, is the one they were dispatched to). */
    public static InsetsWrapper wrap(View view, WindowInsets insets) {
        // Only the platform-backed implementation is built here, and view is not stored.
        PlatformInsetsImpl impl = new PlatformInsetsImpl();
        impl.platformInsets = insets;
        InsetsWrapper wrapper = new InsetsWrapper();
        wrapper.impl = impl;
        return wrapper;
    }
}
