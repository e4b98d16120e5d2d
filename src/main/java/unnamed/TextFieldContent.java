/*
 * Restart lambda that calls MaterialText.text again with the stored text, style and layout
 * arguments, passing the composer it receives, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import kotlin.Unit;

public final class TextFieldContent implements RenamedFunction2 {
    public String text;
    public Modifier modifier;
    public long color;
    public long fontSize;
    public FontWeight fontWeight;
    public long letterSpacing;
    public TextAlign textAlign;
    public long lineHeight;
    public int overflow;
    public boolean softWrap;
    public int maxLines;
    public int minLines;
    public TextStyle style;
    /**
     * changed and changed1 hold packed change flags for the two halves of the argument list;
     * defaults is a mask of the arguments left at their defaults.
     */
    public int changed;
    public int changed1;
    public int defaults;

    /**
     * changedArg is ignored; the stored flags are used instead.
     */
    @Override
    public final Object g(Object composerArg, Object changedArg) {
        // The first packed flag has bit 0 forced on before it is passed along with the second flag
        // and the default mask.
        MaterialText.text(
           this.text,
              this.modifier,
              this.color,
              this.fontSize,
              this.fontWeight,
              this.letterSpacing,
              this.textAlign,
              this.lineHeight,
              this.overflow,
              this.softWrap,
              this.maxLines,
              this.minLines,
              this.style,
              (Composer)composerArg,
              RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
              RecomposeScopeImplKt.updateChangedFlags(this.changed1),
              this.defaults
        );
        return Unit.INSTANCE;
    }
}
