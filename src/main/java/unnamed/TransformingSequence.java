package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * A merged sequence class; the files create only case 1, the sequence mapped by transformer.
 */
public final class TransformingSequence implements Sequence {
    private final int id;
    public Object sequence;
    public Object transformer;

    public TransformingSequence(int id) {
        this.id = id;
    }

    @Override
    public Iterator iterator() {
        // Maps lazily and anew on each iterator() call, so transformer runs again for every pass;
        // both fields must be set first.
        return SequencesKt.map((Sequence) sequence, (Function1) transformer).iterator();
    }
}
