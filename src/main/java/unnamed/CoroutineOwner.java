package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The owner of the suspend function that ResumableContinuation2 resumes; the static runSuspend is
 * its compiled form and runs the owner's own.
 */
public abstract class CoroutineOwner {
    /**
     * Dispatch picks the subclass's runSuspend, so the result may be COROUTINE_SUSPENDED rather
     * than a value.
     */
    public static Object runSuspend(CoroutineOwner owner, Continuation continuation) {
        return owner.runSuspend(continuation);
    }

    protected abstract Object runSuspend(Continuation continuation);
}
