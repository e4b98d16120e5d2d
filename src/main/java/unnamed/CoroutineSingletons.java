package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

// The real COROUTINE_SUSPENDED for Kotlin files (Java files import kotlin.coroutines.intrinsics.CoroutineSingletons).
public final class CoroutineSingletons {
    /**
     * Compare results with this marker by identity.
     */
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineSingletons() {
    }
}
