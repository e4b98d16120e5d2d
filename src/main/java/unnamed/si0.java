package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Grab-bag of Compose statics under an obfuscated name. */
public final class si0 {
    /** Arrangement.Top. */
    public static final Arrangement.Vertical g = Arrangement.INSTANCE.getTop();

    /** material3 Button (its interactionSource left to the default). */
    public static void c(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, Function3 content,
            Composer composer, int changed, int defaults) {
        ButtonKt.Button(onClick, bv0.real(modifier), enabled, shape, colors, elevation, border, contentPadding,
                (MutableInteractionSource) null, content, composer, changed, defaults);
    }

    /** rememberComposableLambda; the block gets the composer adapter. */
    public static ComposableLambda X(int key, Object block, Composer composer) {
        return Composables.composableLambda(key, block, composer);
    }
}
