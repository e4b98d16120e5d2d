package unnamed;

import androidx.savedstate.SavedStateRegistry;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The real androidx ComponentActivity does the work. The helpers that MainActivity's (decompiled,
 * inlined) constructor fills in are kept here beside the real ones.
 */
public class ComponentActivity extends androidx.activity.ComponentActivity implements CreationExtras {
    public LifecycleTracker lifecycleTracker;
    public ContextAwareHelper contextAwareHelper;
    public Compositor menuHelper;
    public Pair savedStateController;
    public ReportTimer reportTimer;
    public LazyHolder drawnReporter;
    public Registry resultRegistry;
    /**
     * Copy-on-write lists let listeners be added or removed while they are being notified, since
     * iteration runs over a snapshot.
     */
    public CopyOnWriteArrayList configurationListeners;
    public CopyOnWriteArrayList trimMemoryListeners;
    public CopyOnWriteArrayList newIntentListeners;
    public CopyOnWriteArrayList multiWindowListeners;
    public CopyOnWriteArrayList pictureInPictureListeners;
    public CopyOnWriteArrayList userLeaveHintListeners;
    public CopyOnWriteArrayList postCreateListeners;
    public LazyHolder viewModelFactory;
    public LazyHolder backDispatcher;

    /** The owner whose view-model store the provider uses: this activity. */
    public final CreationExtras defaultCreationExtras() {
        return this;
    }

    /**
     * R8-merged pair holder: 26 is the saved-state controller (registry impl, registry), 25 the
     * registry over the impl, 16 the event flow and its read-only view.
     */
    public static final class Pair {
        public final int kind;
        public Object first;
        public Object second;

        public Pair(int kind) {
            this.kind = kind;
        }

        /** Registry (25): one provider a key, under the impl's lock. */
        public final void registerProvider(String key, SavedStateRegistry.SavedStateProvider provider) {
            // first must hold the StateRegistryImpl. Any Pair of another kind fails this cast.
            StateRegistryImpl impl = (StateRegistryImpl) this.first;
            // The check and the put run under one lock, so two threads cannot both register the
            // same key.
            synchronized (impl.lock) {
                // Each key takes one provider. A second provider for the same key throws instead
                // of replacing the first.
                if (impl.providers.containsKey(key)) {
                    throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
                }
                impl.providers.put(key, provider);
            }
        }
    }
}
