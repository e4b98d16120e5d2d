/*
 * Returns the nearest LifecycleOwner set on the view or its parents, or null.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

public final class ViewTreeLifecycle {
    public static final LifecycleOwner get(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }
}
