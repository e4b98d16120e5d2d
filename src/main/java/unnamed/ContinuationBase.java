package unnamed;

import kotlin.coroutines.Continuation;

// Frame of a decompiled suspend function: the real kotlin.coroutines.jvm.internal.ContinuationImpl.
public abstract class ContinuationBase extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * completion is resumed with the result once the suspend function this frame belongs to
     * finishes.
     */
    public ContinuationBase(Continuation<Object> completion) {
        super(completion);
    }
}
