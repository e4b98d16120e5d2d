package unnamed;

/**
 * What an ItemFactory is and what it creates.
 */
public interface ItemSource {
}
