package unnamed;

/**
 * Receives one event; CompositeListener fans an event out to several.
 */
public interface Listener {
    /**
     * Returns nothing, so a listener sends no result back to its caller.
     */
    void onEvent(ListenerEvent event);
}
