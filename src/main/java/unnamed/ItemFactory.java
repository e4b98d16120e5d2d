package unnamed;

/**
 * An item source that also creates further sources from a provider, a position and a key.
 */
public interface ItemFactory extends ItemSource {
    ItemSource create(Provider contentFactory, int position, ItemKey key);
}
