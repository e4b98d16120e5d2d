/*
 * Action that copies a registry, key, saver, value and inputs onto a SavedStateHolder. When the
 * holder already has a registration and its registry or key changed, the action disposes that
 * registration and registers again.
 */
package unnamed;

import kotlin.Unit;

public final class StateUpdater implements Action {

    public SavedStateHolder target;
    public StateSaver source;
    public StateRegistry key;
    public String label;
    public Object payload;
    public Object[] args;

    @Override
    public final Object commit() {
        SavedStateHolder target = this.target;
        StateSaver value = this.source;
        StateRegistry key = this.key;
        String label = this.label;
        Object payload = this.payload;
        Object[] args = this.args;
        // The registry is compared by reference, while the key is compared with Strings.areEqual.
        boolean keyChanged = target.registry != key;
        if (keyChanged) {
            target.registry = key;
        }
        boolean labelChanged = false;
        if (!Strings.areEqual(target.key, label)) {
            target.key = label;
            labelChanged = true;
        }
        // Replace the saver, value and inputs
        target.saver = value;
        target.value = payload;
        target.inputs = args;
        // Re-register when the registry or the key changed
        Disposable disposable = target.entry;
        // With no current entry, nothing is re-registered even if the registry or key changed,
        // though the new fields are still stored.
        if (disposable != null && (keyChanged || labelChanged)) {
            disposable.dispose();
            target.entry = null;
            target.register();
        }

        return Unit.INSTANCE;
    }
}
