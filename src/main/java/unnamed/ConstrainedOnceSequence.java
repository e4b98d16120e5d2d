/*
 * Lets the wrapped sequence be iterated only once by taking it out of an atomic reference on the
 * first iterator call.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.sequences.Sequence;

/**
 * kotlin.sequences.ConstrainedOnceSequence: the sequence it holds can be iterated once.
 */
public final class ConstrainedOnceSequence implements Sequence {
    /**
     * Holds the sequence until the first iterator call and holds null after it.
     */
    public AtomicReference sequence;

    @Override
    public Iterator iterator() {
        // getAndSet is atomic, so when two threads race, only one of them receives the sequence.
        Sequence wrapped = (Sequence) sequence.getAndSet(null);
        // Every call after the first finds null here and throws.
        if (wrapped == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return wrapped.iterator();
    }
}
