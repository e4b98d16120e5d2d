package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.JobKt;

// c0 = throwOnFailure, G = delay, z = awaitCancellation, U = isActive.
public final class sq {
    private sq() {
    }

    public static void c0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object G(long timeMillis, Continuation continuation) {
        return DelayKt.delay(timeMillis, continuation);
    }

    public static Object z(Continuation continuation) {
        return DelayKt.awaitCancellation(continuation);
    }

    public static boolean U(CoroutineContext context) {
        return JobKt.isActive(context);
    }
}
