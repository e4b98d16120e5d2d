package unnamed;

public final class ResumableContinuation extends ps {
    public ResumableContinuation(d10 outer, ps completion) {
        super(completion);
        this.outer = outer;
    }

    public Object result;
    public int resumeState;
    public m00 owner;
    public final d10 outer;
    public f10 continuationResult;

    @Override
    public final Object r(Object result) {
        this.result = result;
        int state = this.resumeState;
        // Setting the sign bit marks this continuation as resumed so the outer call re-enters from
        // its saved state.
        this.resumeState = state | Integer.MIN_VALUE;

        return d10.I0(outer, null, this);
    }
}
