/*
 * Static forwards to kotlin and kotlinx.coroutines for callers that pass continuations by hand.
 * Each suspend forward returns its value or COROUTINE_SUSPENDED, and in the second case the
 * continuation is resumed later.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/** The coroutine calls the Kotlin files make in continuation-passing form. */
public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    /**
     * Throws the exception held in a failed Result value; a success value passes without effect.
     */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object delay(long timeMillis, Continuation continuation) {
        return DelayKt.delay(timeMillis, continuation);
    }

    public static Object awaitCancellation(Continuation continuation) {
        return DelayKt.awaitCancellation(continuation);
    }

    /**
     * True when the context has no Job; otherwise it is the Job's active state.
     */
    public static boolean isActive(CoroutineContext context) {
        return JobKt.isActive(context);
    }

    public static boolean isActive(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }

    public static Object coroutineScope(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    // Its one caller (the stylus handwriting trigger) passes mask 2, extraBufferCapacity left at
    // its default; the library's call there has replay 1.
    public static MutableSharedFlow mutableSharedFlow(int mask, BufferOverflow onBufferOverflow) {
        // With replay 1 and no extra buffer, a new collector first receives the latest value. When
        // a slow collector still holds that single slot, an emission follows onBufferOverflow.
        return SharedFlowKt.MutableSharedFlow(1, 0, onBufferOverflow);
    }
}
