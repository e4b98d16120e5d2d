package unnamed;

/** An R8-merged pair holder; InsetsAnimationDispatcher creates case 5, the lower and upper bounds. */
public final class BoundsPair {
    private final int id;
    public Object host;
    public Object target;

    /**
     * host and target stay null until the creator sets them.
     */
    public BoundsPair(int id) {
        this.id = id;
    }
}
