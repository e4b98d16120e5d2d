package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

// d = MutableSharedFlow(extraBufferCapacity, onBufferOverflow), v = launch with the $default mask.
public final class p5 {
    private p5() {
    }

    public static MutableSharedFlow d(int extraBufferCapacity, BufferOverflow onBufferOverflow) {
        return SharedFlowKt.MutableSharedFlow(0, extraBufferCapacity, onBufferOverflow);
    }

    public static Job v(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return Launchers.launch(scope, context, block, mask);
    }
}
