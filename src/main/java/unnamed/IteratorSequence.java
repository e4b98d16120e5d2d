package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;

/**
 * A merged lambda class; the files create only case 3, the sequence of the iterator in iterator
 * (Iterator.asSequence).
 */
public final class IteratorSequence implements Sequence {
    private final int id;
    public Object iterator;

    public IteratorSequence(int id) {
        this.id = id;
    }

    @Override
    public Iterator iterator() {
        // The same Iterator is returned on every call, so the sequence can be walked once.
        return (Iterator) iterator;
    }
}
