package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Obfuscated Compose statics. */
public final class si0 {
    /** Arrangement.Top. */
    public static final Arrangement.Vertical g = Composables.g;

    private si0() {
    }

    /** Intrinsics.areEqual. */
    public static boolean s(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /**
     * material3 Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
     * content); the interaction source is not passed and stays the default.
     */
    public static void c(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object contentPadding, Object content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, (androidx.compose.ui.graphics.Shape) shape,
                (androidx.compose.material3.ButtonColors) colors, (androidx.compose.material3.ButtonElevation) elevation,
                (androidx.compose.foundation.BorderStroke) border, (androidx.compose.foundation.layout.PaddingValues) contentPadding,
                null, (Function3) content, composer, changed, defaults);
    }

    /** rememberComposableLambda. */
    public static ComposableLambda X(int key, Object block, androidx.compose.runtime.Composer composer) {
        return Composables.composableLambda(key, block, composer);
    }
}
