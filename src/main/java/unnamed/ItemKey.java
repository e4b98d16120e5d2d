package unnamed;

/**
 * The key an ItemFactory creates an ItemSource for.
 */
public interface ItemKey {
}
