package unnamed;

/**
 * kotlinx.serialization's SerialDescriptor, as the array codecs hand it to their writer.
 */
public interface ElementDescriptor {
}
