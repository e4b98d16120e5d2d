package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The owner of the suspend function that ResumableContinuation resumes; the static invoke is its
 * compiled form and runs the owner's own.
 */
public abstract class SuspendFunctionOwner {
    /**
     * Dispatches virtually to the subclass's invoke and returns its result unchanged.
     */
    public static Object invoke(SuspendFunctionOwner outer, Object argument, Continuation continuation) {
        return outer.invoke(argument, continuation);
    }

    protected abstract Object invoke(Object argument, Continuation continuation);
}
