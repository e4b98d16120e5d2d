package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * A merged sequence class; the files create only case 1, the sequence b mapped by c.
 */
public final class pw1 implements om1 {
    private final int id;
    public Object b;
    public Object c;

    public pw1(int id) {
        this.id = id;
    }

    @Override
    public Iterator iterator() {
        return SequencesKt.map((Sequence) b, (Function1) c).iterator();
    }
}
