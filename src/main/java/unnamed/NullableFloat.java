/*
 * Mutable holder for a boxed Float that may be null.
 */
package unnamed;

public final class NullableFloat {

    public Float value;
}
