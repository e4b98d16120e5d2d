package unnamed;

/** A registry entry: dispose unregisters it. */
public interface Disposable {
    /**
     * The interface says nothing of a second call; that is up to each entry.
     */
    void dispose();
}
