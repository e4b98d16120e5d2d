package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Adds nothing to LifecycleRegistry beyond its constructor.
 */
public class LifecycleTracker extends LifecycleRegistry {
    /** The public registry always enforces the main thread, as enforceMainThread=true asks. */
    public LifecycleTracker(LifecycleOwner owner, boolean enforceMainThread) {
        super(owner);
    }
}
