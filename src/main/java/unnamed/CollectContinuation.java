/*
 * Resumption object for Owner.process: it stores the resumed result, sets the sign bit of label
 * while keeping its lower bits, and calls Owner.process again with itself and two null arguments.
 */
package unnamed;

public final class CollectContinuation extends ContinuationBase {

    public Object result;

    public int label;

    public final Owner owner;

    public CollectContinuation(Owner owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return Owner.process(this.owner, null, null, this);
    }
}
