package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendLambdaImpl extends zv1 implements ContentLambda {

    public final int label;
    public final Object target;

    @Override
    public final Object f(Object p1, Object p2, Object p3) {
        // Label picks the behaviour: 0 works on a vd1 target, any other value on a kr1 target.
        // Each call builds a fresh instance bound to the continuation and runs it at once.
        switch (this.label) {
            case 0:
                FlowCollector receiver = (FlowCollector) p1;
                return new SuspendLambdaImpl((vd1) this.target, (Continuation) p3, 0).r(Unit.INSTANCE);
            default:
                CoroutineScope coroutineScope = (CoroutineScope) p1;
                ((Number) p2).floatValue();
                return new SuspendLambdaImpl((kr1) this.target, (Continuation) p3, 1).r(Unit.INSTANCE);
        }
    }

    @Override
    public final Object r(Object p1) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                // Rethrows a failure result passed in by the resumption before the body runs.
                sq.c0(p1);
                ((vd1) this.target).d = true;
                break;
            default:
                sq.c0(p1);
                ((kr1) this.target).o.a();
                break;
        }
        // Never suspends, so it always finishes with the unit result in one step.
        return Unit.INSTANCE;
    }

    public SuspendLambdaImpl(Object d, Continuation completion, int label) {
        super(3, completion);
        this.label = label;
        this.target = d;
    }
}
