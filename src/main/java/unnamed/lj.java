package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

/** CancellableContinuationImpl, built as lj(resumeMode, delegate): v = initCancellability, x = invokeOnCancellation, t = getResult. */
public final class lj extends CancellableContinuationImpl<Object> {
    public lj(int resumeMode, Continuation<Object> delegate) {
        super(delegate, resumeMode);
    }

    public void v() {
        initCancellability();
    }

    public void x(Function1<? super Throwable, Unit> handler) {
        invokeOnCancellation(handler);
    }

    public Object t() {
        return getResult();
    }
}
