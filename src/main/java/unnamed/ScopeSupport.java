/*
 * Provides two static bridges. runInScope hands a block and continuation to coroutineScope, and
 * invalidateDraw asks Compose to redraw a draw modifier node.
 */
package unnamed;

import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.DrawModifierNodeKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ScopeSupport {
    private ScopeSupport() {
    }

    /** coroutineScope(block). */
    public static Object runInScope(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    /**
     * Call this after changing any state the node's draw reads, or the next frame keeps the old
     * drawing.
     */
    public static void invalidateDraw(DrawModifierNode node) {
        DrawModifierNodeKt.invalidateDraw(node);
    }
}
