package unnamed;

/**
 * The element codec of ByteArrayCodec (kotlinx.serialization's ByteSerializer).
 */
public final class ByteCodec implements ValueCodec {
    /**
     * One shared instance; the class declares no state.
     */
    public static final ByteCodec INSTANCE = new ByteCodec();
}
