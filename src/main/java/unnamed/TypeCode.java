package unnamed;

/** A boxed KeyboardType. */
public final class TypeCode {
    /**
     * The KeyboardType's int code; mutable so callers can fill it in place.
     */
    public int value;
}
