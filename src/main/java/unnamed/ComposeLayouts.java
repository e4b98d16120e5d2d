package unnamed;

import android.view.ViewGroup;

/**
 * Both dimensions are WRAP_CONTENT, so the content view is sized by its content.
 */
public final class ComposeLayouts {
    /** The layout params of an activity's Compose content view. */
    public static final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
}
