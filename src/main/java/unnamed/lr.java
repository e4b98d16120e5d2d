package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * kotlin.sequences.ConstrainedOnceSequence: the sequence in a can be iterated once.
 */
public final class lr implements om1 {
    public AtomicReference a;

    @Override
    public Iterator iterator() {
        om1 sequence = (om1) a.getAndSet(null);
        if (sequence == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return sequence.iterator();
    }
}
