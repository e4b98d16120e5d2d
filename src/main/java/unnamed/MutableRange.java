/*
 * Value type holding an item, start and end indexes and a tag. It has field-by-field equality, a
 * hash built from the same four fields, and a readable string form.
 */
package unnamed;

public final class MutableRange {
    public final Object item;
    public final int start;
    public final int end;
    public final String tag;

    public MutableRange(Object item, int start, int end, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MutableRange)) return false;
        MutableRange range = (MutableRange)other;
        if (!Strings.areEqual(this.item, range.item)) return false;
        if (this.start != range.start) return false;
        if (this.end != range.end) return false;
        if (!Strings.areEqual(this.tag, range.tag)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.item;
        int hash = 0;
        // A null item contributes 0 to the hash.
        if (obj != null) {
            hash = obj.hashCode();
        }

        // Hashing.combine folds in start, seeded with the item hash times 31, and then folds in
        // end. The tag's hash is added last.
        int withStart = Hashing.combine(this.start, hash * 31, 31);
        int withEnd = Hashing.combine(this.end, withStart, 31);
        // hashCode needs a non-null tag, while item may be null.
        return this.tag.hashCode() + withEnd;
    }

    @Override
    public final String toString() {
        Object item = this.item;
        StringBuilder sb = new StringBuilder();
        return sb.append("MutableRange(item=").append(item).append(", start=").append(this.start).append(", end=").append(this.end).append(", tag=").append(this.tag).append(")").toString();
    }
}
