package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

public final class TextFieldContent implements ib0 {
    public String text;
    public Modifier modifier;
    public long minHeight;
    public long maxHeight;
    public FontWeight shape;
    public long color;
    public TextAlign keyboardOptions;
    public long focusedIndicatorColor;
    public int unfocusedIndicatorColor;
    public boolean minLines;
    public int maxLines;
    public int imeAction;
    public TextStyle leading;
    public int secure;
    public int visualTransform;
    public int decorFlags;

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        // The first packed flag has bit 0 forced on before it is passed along with the second flag
        // and the decor flags.
        b02.b(
           this.text,
              this.modifier,
              this.minHeight,
              this.maxHeight,
              this.shape,
              this.color,
              this.keyboardOptions,
              this.focusedIndicatorColor,
              this.unfocusedIndicatorColor,
              this.minLines,
              this.maxLines,
              this.imeAction,
              this.leading,
              (ac0)composerArg,
              gq.M(this.secure | 1),
              gq.M(this.visualTransform),
              this.decorFlags
        );
        // Returns the shared unit value, matching the other content lambdas.
        return d62.a;
    }
}
