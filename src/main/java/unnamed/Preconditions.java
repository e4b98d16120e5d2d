/*
 * Two static methods, throwIllegalArgument and failArgument, that hand the message unchanged to
 * the same ThrowHelpers.throwIllegalArgument call.
 */
package unnamed;

// Kotlin's require: throws IllegalArgumentException.
public final class Preconditions {
    private Preconditions() {
    }

    public static void throwIllegalArgument(String message) {
        ThrowHelpers.throwIllegalArgument(message);
    }

    public static void failArgument(String message) {
        ThrowHelpers.throwIllegalArgument(message);
    }
}
