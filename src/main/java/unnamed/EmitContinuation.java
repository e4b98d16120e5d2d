package unnamed;

import kotlin.coroutines.Continuation;

/** The frame of ScopeCoordinator.emit: resuming it runs emit again at the saved label. */
public final class EmitContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public ScopeCoordinator owner;
    public Object value;
    private final ScopeCoordinator collector;

    public EmitContinuation(ScopeCoordinator collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the frame as resumed, so emit continues at label instead of starting
        // again.
        this.label |= Integer.MIN_VALUE;
        // The value is not passed; emit reads the frame's own fields.
        return collector.emit(null, this);
    }
}
