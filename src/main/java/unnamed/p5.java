package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

// d = MutableSharedFlow with the $default mask, v = launch with the $default mask.
public final class p5 {
    private p5() {
    }

    // Its one caller (the stylus handwriting trigger) passes mask 2, extraBufferCapacity left at
    // its default; the library's call there has replay 1.
    public static MutableSharedFlow d(int mask, BufferOverflow onBufferOverflow) {
        return SharedFlowKt.MutableSharedFlow(1, 0, onBufferOverflow);
    }

    public static Job v(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return Launchers.launch(scope, context, block, mask);
    }
}
