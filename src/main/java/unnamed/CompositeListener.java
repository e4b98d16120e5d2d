package unnamed;

// Forwards every event to all child listeners in order.
public final class CompositeListener implements Listener {
    public Listener[] children;

    @Override
    public final void onEvent(ListenerEvent event) {
        // The array is read once, so a swap of children during dispatch does not affect this pass.
        Listener[] children = this.children;
        for (Listener child : children) {
            child.onEvent(event);
        }
    }
}
