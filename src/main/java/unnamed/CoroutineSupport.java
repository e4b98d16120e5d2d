/*
 * Forwards that suspend bodies call on resumption, each delegating to kotlin or kotlinx.coroutines
 * with no added logic.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

// Coroutine helpers of the decompiled bodies, forwarding to kotlin and kotlinx.coroutines.
public final class CoroutineSupport {
    private CoroutineSupport() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * Throws the Job's CancellationException when the context's Job is no longer active; a context
     * without a Job passes.
     */
    public static void ensureActive(CoroutineContext context) {
        JobKt.ensureActive(context);
    }

    public static Object delay(long timeMillis, Continuation<Object> continuation) {
        return DelayKt.delay(timeMillis, (Continuation) continuation);
    }

    /**
     * Returns the first element the predicate accepts and stops collecting. A flow that completes
     * without such an element throws NoSuchElementException.
     */
    public static Object awaitFirst(Flow flow, Function2 predicate, Continuation continuation) {
        return FlowKt.first(flow, predicate, continuation);
    }
}
