package unnamed;

import kotlin.KotlinNothingValueException;
import kotlin.NoWhenBranchMatchedException;

// The throws the compiler emits where code cannot go on.
public final class ErrorHandler {
    private ErrorHandler() {
    }

    /** After a call returning Nothing returned. */
    public static void error() {
        // Always throws; execution never continues past a call to this.
        throw new KotlinNothingValueException();
    }

    public static void noWhenBranchMatched() {
        // Same exception as fail; the two differ only in where they are called.
        throw new NoWhenBranchMatchedException();
    }

    /** A when over an enum got another value. */
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unsupportedContext() {
        // Always throws; nothing after it runs.
        throw new UnsupportedOperationException();
    }

    public static void report() {
        // Always throws, with no message.
        throw new IllegalStateException();
    }
}
