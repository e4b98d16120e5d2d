package unnamed;

/**
 * Where HashableMessage writes itself (protobuf-lite's CodedOutputStream, which cannot be extended
 * from here).
 */
public interface MessageWriter {
}
