/*
 * Passes the message of error(message) unchanged to ThrowHelpers.throwIllegalState.
 */
package unnamed;

// Kotlin's error(message): throws IllegalStateException.
public final class ContinuationErrors {
    private ContinuationErrors() {
    }

    public static void error(String message) {
        ThrowHelpers.throwIllegalState(message);
    }
}
