package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The owner of the suspend function that ResumableContinuation resumes; the static I0 is its
 * compiled form and runs the owner's own.
 */
public abstract class d10 {
    public static Object I0(d10 outer, Object argument, Continuation continuation) {
        return outer.I0(argument, continuation);
    }

    protected abstract Object I0(Object argument, Continuation continuation);
}
