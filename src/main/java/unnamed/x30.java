package unnamed;

import java.util.Iterator;
import kotlin.sequences.SequencesKt;

/**
 * kotlin.sequences.EmptySequence: a.
 */
public final class x30 implements om1 {
    public static final x30 a = new x30();

    @Override
    public Iterator iterator() {
        return SequencesKt.emptySequence().iterator();
    }
}
