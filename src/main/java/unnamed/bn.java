package unnamed;

import java.util.Iterator;

/**
 * A merged lambda class; the files create only case 3, the sequence of the iterator in b
 * (Iterator.asSequence).
 */
public final class bn implements om1 {
    private final int id;
    public Object b;

    public bn(int id) {
        this.id = id;
    }

    @Override
    public Iterator iterator() {
        return (Iterator) b;
    }
}
