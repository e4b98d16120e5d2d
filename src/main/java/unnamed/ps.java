package unnamed;

import kotlin.coroutines.Continuation;

// ContinuationImpl whose invokeSuspend is named r.
public abstract class ps extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ps(Continuation<Object> completion) {
        super(completion);
    }

    public abstract Object r(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return r(result);
    }
}
