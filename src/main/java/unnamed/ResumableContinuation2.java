/*
 * Continuation that stores the resume value and re-enters CoroutineOwner.runSuspend with itself,
 * so that method carries on using the stored label.
 */
package unnamed;

public final class ResumableContinuation2 extends ContinuationBase {

    public final CoroutineOwner owner;
    public CapturedState captured;
    public Object result;
    public int label;

    public ResumableContinuation2(CoroutineOwner owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit of label while leaving the low bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return CoroutineOwner.runSuspend(this.owner, this);
    }
}
