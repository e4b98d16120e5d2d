/*
 * Continuation that stores the value it is resumed with, sets the sign bit of its state, and calls
 * SuspendFunctionOwner.invoke with itself so the suspended call resumes.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationBase {
    public ResumableContinuation(SuspendFunctionOwner outer, ContinuationBase completion) {
        super(completion);
        this.outer = outer;
    }

    public Object result;
    public int resumeState;
    public ContinuationOwner owner;
    public final SuspendFunctionOwner outer;
    public ContinuationResult continuationResult;

    @Override
    protected final Object invokeSuspend(Object result) {
        this.result = result;
        int state = this.resumeState;
        // For example, state 1 becomes 0x80000001.
        this.resumeState = state | Integer.MIN_VALUE;

        return SuspendFunctionOwner.invoke(outer, null, this);
    }
}
