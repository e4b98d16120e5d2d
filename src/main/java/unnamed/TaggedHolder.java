package unnamed;

/** An R8-merged one-field holder; InsetsAnimationDispatcher creates case 21. */
public final class TaggedHolder {
    private final int id;
    /**
     * Null until assigned.
     */
    public Object value;

    public TaggedHolder(int id) {
        this.id = id;
    }
}
