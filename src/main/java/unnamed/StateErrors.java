package unnamed;

// Throws IllegalStateException; the callers return after the call.
public final class StateErrors {
    private StateErrors() {
    }

    public static void fail(String message) {
        ThrowHelpers.throwIllegalState(message);
    }

    /**
     * Identical to fail; both end in the same throw.
     */
    public static void illegalState(String message) {
        ThrowHelpers.throwIllegalState(message);
    }
}
