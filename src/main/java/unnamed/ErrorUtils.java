package unnamed;

/** The throw R8 left where a branch was cut. */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void fail() {
        // Always throws IllegalStateException; nothing after the call runs.
        throw new IllegalStateException();
    }
}
