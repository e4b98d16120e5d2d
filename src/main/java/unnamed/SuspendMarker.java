/*
 * Exposes the coroutine suspension marker as a static field that Java code can compare against.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

// The real COROUTINE_SUSPENDED marker.
public final class SuspendMarker {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private SuspendMarker() {
    }
}
