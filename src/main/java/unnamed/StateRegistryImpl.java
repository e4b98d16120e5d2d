package unnamed;

import java.util.Map;

/** The saved-state registry's core as the activity's constructor fills it in. */
public final class StateRegistryImpl {
    public ComponentActivity owner;
    public AttachCallback attachCallback;
    public SyncLock lock;
    public Map providers;
    public boolean savingAllowed;
    public boolean attached;

    /**
     * attached is set only after the callback returns. If the callback throws, attached stays
     * false.
     */
    public final void attach() {
        this.attachCallback.invoke();
        this.attached = true;
    }
}
