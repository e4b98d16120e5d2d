package unnamed;

// R8 holder of two fields.
public final class PairHolder {
    /**
     * Both fields start null and have no synchronization.
     */
    public Object first;
    public Object second;
}
