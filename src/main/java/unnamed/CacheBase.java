package unnamed;

/**
 * The base of KeyedCache; it declares nothing KeyedCache uses.
 */
public abstract class CacheBase {
}
