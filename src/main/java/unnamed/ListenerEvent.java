package unnamed;

/**
 * The event a Listener receives.
 */
public interface ListenerEvent {
}
