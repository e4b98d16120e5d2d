package unnamed;

/**
 * The element codec of IntArrayCodec (kotlinx.serialization's IntSerializer).
 */
public final class IntCodec implements ValueCodec {
    /**
     * One shared instance; the class holds no state of its own.
     */
    public static final IntCodec INSTANCE = new IntCodec();
}
