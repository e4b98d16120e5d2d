package unnamed;

/**
 * What HashableMessage hashes itself into (protobuf-lite's package-private Schema).
 */
public interface HashInput {
}
