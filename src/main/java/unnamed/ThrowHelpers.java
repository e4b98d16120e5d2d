package unnamed;

// Small throw helpers, kept separate so callers stay compact.
public abstract class ThrowHelpers {

    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Declaring a Void return lets a caller write return throwIllegalStateAsVoid(...) where an
     * expression is needed. It never returns.
     */
    public static final Void throwIllegalStateAsVoid(String message) {
        throw new IllegalStateException(message);
    }
}
