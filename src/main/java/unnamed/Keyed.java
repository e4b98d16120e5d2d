/*
 * Key equal only to another Keyed whose base state matches, hashing as the base hash times 961, so
 * 2 becomes 1922.
 */
package unnamed;

public final class Keyed extends KeyBase {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && (obj instanceof Keyed) && super.equals(obj);
    }

    @Override
    public final int hashCode() {
        return super.hashCode() * 31 * 31;
    }

    public Keyed(KeySource source) {
        super(source);
    }
}
