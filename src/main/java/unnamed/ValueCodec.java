package unnamed;

/**
 * kotlinx.serialization's KSerializer, as the element codec of a primitive array codec.
 */
public interface ValueCodec {
}
