/*
 * Implements two three-argument suspend lambdas in one class: one flags a captured Ref.BooleanRef,
 * the other fires a SliderGestureState's gestureEndAction. The body in r never returns
 * COROUTINE_SUSPENDED, so each invocation finishes in one step with Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendLambdaImpl extends RenamedSuspendLambda implements ContentLambda {

    /**
     * Fixed per instance and passed on to the instance f creates, so that instance runs the same
     * branch of r.
     */
    public final int label;
    /**
     * A Ref.BooleanRef when label is 0, otherwise a SliderGestureState; f and r cast it without
     * checks, so a mismatch throws ClassCastException.
     */
    public final Object target;

    @Override
    public final Object f(Object p1, Object p2, Object p3) {
        // Label picks the behaviour: 0 works on a Ref.BooleanRef target, any other value on a SliderGestureState target.
        // Each call builds a fresh instance bound to the continuation and runs it at once.
        switch (this.label) {
            case 0:
                FlowCollector receiver = (FlowCollector) p1;
                // The collector in p1 and the value in p2 play no part in the result.
                return new SuspendLambdaImpl((Ref.BooleanRef) this.target, (Continuation) p3, 0).r(Unit.INSTANCE);
            default:
                CoroutineScope coroutineScope = (CoroutineScope) p1;
                ((Number) p2).floatValue();
                return new SuspendLambdaImpl((SliderGestureState) this.target, (Continuation) p3, 1).r(Unit.INSTANCE);
        }
    }

    @Override
    public final Object r(Object p1) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                CoroutineHelpers.throwOnFailure(p1);
                ((Ref.BooleanRef) this.target).element = true;
                break;
            default:
                CoroutineHelpers.throwOnFailure(p1);
                ((SliderGestureState) this.target).gestureEndAction.invoke();
                break;
        }
        return Unit.INSTANCE;
    }

    public SuspendLambdaImpl(Object d, Continuation completion, int label) {
        // The 3 matches the three parameters that f accepts.
        super(3, completion);
        this.label = label;
        this.target = d;
    }
}
