package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

/** CancellableContinuationImpl, built as (resumeMode, delegate), with the members that Kotlin cannot reach on the internal class. */
public final class CancellableContinuationAdapter extends CancellableContinuationImpl<Object> {
    public CancellableContinuationAdapter(int resumeMode, Continuation<Object> delegate) {
        // Takes resumeMode first, the reverse of the superclass's argument order.
        super(delegate, resumeMode);
    }

    public void initCancellation() {
        // Call before suspending, so that cancelling the job resumes this with
        // CancellationException.
        initCancellability();
    }

    public void onCancellation(Function1<? super Throwable, Unit> handler) {
        invokeOnCancellation(handler);
    }

    public Object awaitResult() {
        // Returns COROUTINE_SUSPENDED while no result has arrived yet.
        return getResult();
    }
}
