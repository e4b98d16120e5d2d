package unnamed;

/**
 * What a KeyBase is made from.
 */
public interface KeySource {
}
