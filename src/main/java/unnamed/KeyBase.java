package unnamed;

/**
 * The base of Keyed: made from a KeySource; equals and hashCode are Object's.
 */
public abstract class KeyBase {
    public final KeySource source;

    /**
     * source is fixed at construction; equality still goes by identity.
     */
    public KeyBase(KeySource source) {
        this.source = source;
    }
}
