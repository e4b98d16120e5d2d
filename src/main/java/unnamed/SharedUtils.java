package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.ui.Modifier;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class SharedUtils {
    private SharedUtils() {
    }

    /** launch with the $default mask (see Launchers). */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return Launchers.launch(scope, context, block, mask);
    }

    public static Modifier consumeInsets(Modifier modifier, PaddingValues paddingValues) {
        return WindowInsetsPaddingKt.consumeWindowInsets(modifier, paddingValues);
    }
}
