/*
 * A three-parameter suspend lambda that ignores its arguments and completes with Unit without ever
 * suspending.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/** DraggableKt's NoOpOnDragStarted (0) and NoOpOnDragStopped (1): drag callbacks that do nothing. */
public final class SizeSpec extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    private final int id;

    public SizeSpec(int arity, Continuation<Object> completion, int id) {
        super(arity, completion);
        this.id = id;
    }

    @Override
    public Object invoke(Object scope, Object value, Object completion) {
        // Each call makes a fresh instance with arity 3, bound to the given completion and keeping
        // id. It then runs the body at once, with Unit as the resumed value.
        return new SizeSpec(3, (Continuation<Object>) completion, id).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        // Rethrows when result carries a failure. Otherwise it finishes with Unit.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
