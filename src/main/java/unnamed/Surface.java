package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;
import kotlin.ranges.ClosedFloatingPointRange;

/** material3 Slider, as the lux slider calls it (full width; modifier and interaction source unused). */
public final class Surface {
    private Surface() {
    }

    public static void slider(float value, StateLambda onValueChange, Modifier modifier, boolean enabled,
            ClosedFloatingPointRange range, int steps, Action onValueChangeFinished, TypographyStyle colors,
            MutableInteractionSource interactionSource, androidx.compose.runtime.Composer composer, int changed) {
        // modifier, interactionSource and changed are not forwarded; 0 is passed in place of
        // changed.
        ComposeHelpersParts.slider(value, onValueChange, enabled, range, steps, onValueChangeFinished, colors, composer, 0);
    }
}
