/*
 * Static helpers. launch starts a coroutine in a scope and wraps the returned Job with Task.of,
 * filling in defaults the way launch$default does. consumeInsets marks the given padding values as
 * already-consumed window insets for the modifier's children.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.ui.Modifier;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SharedUtils {
    private SharedUtils() {
    }

    /** BuildersKt.launch$default: mask bit 1 gives the empty context, bit 2 the default start. */
    @SuppressWarnings("unchecked")
    public static Task launch(CoroutineScope scope, CoroutineContext context, Object block, int mask) {
        // Mask bit 1 and a null context both give EmptyCoroutineContext. Bit 2 needs no check
        // because the start mode here is always DEFAULT.
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return Task.of(BuildersKt.launch(scope, context, CoroutineStart.DEFAULT,
                (Function2<? super CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ?>) block));
    }

    public static Modifier consumeInsets(Modifier modifier, PaddingValues paddingValues) {
        return WindowInsetsPaddingKt.consumeWindowInsets(modifier, paddingValues);
    }
}
