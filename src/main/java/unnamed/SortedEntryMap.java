package unnamed;

import java.util.List;
import java.util.Map;

/**
 * protobuf-lite's SmallSortedMap (package-private there): a sorted entry list plus an overflow
 * map, as MergedEntryIterator walks them.
 */
public abstract class SortedEntryMap {
    public static final int sizeHint = 16;

    /**
     * Raw types: MergedEntryIterator walks entries and overflow together.
     */
    public List entries;
    public Map overflow;

    public abstract void checkMutable();

    public abstract Object removeEntryAt(int index);
}
