package unnamed;

/** Grab-bag of static helpers the decompiled files call through NodeUtils. */
public final class NodeUtils {
    private NodeUtils() {
    }

    /** kotlinx's unboxState: a job's final state without its incomplete-state box. */
    public static Object unboxState(Object state) {
        return kotlinx.coroutines.JobSupportKt.unboxState(state);
    }
}
