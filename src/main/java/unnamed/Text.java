package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

/**
 * material3 Text (String) with the parameters the app passes. The $default mask counts the
 * library's full parameter list: bit 1 is the modifier, bit 10 the text alignment.
 */
public final class Text {
    private Text() {
    }

    public static void show(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, TextStyle style, androidx.compose.runtime.Composer composer, int changed, int changed1,
            int defaults) {
        // Mask bit 0x2 set: the modifier argument is replaced by Modifier.Companion. Bit 0x400
        // set: textAlign becomes null. Other parameters are not forwarded.
        ComposeHelpersParts.text(text, (defaults & 2) != 0 ? Modifier.Companion : modifier, color,
                (defaults & 0x400) != 0 ? null : textAlign, style, composer, 0);
    }
}
