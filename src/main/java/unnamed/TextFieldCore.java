/*
 * Forwards a text field's parameters to CoreTextField. On the way it unwraps the app's holder
 * types into the library's text value, IME options and keyboard actions, and passes the callbacks
 * as the Kotlin function types CoreTextField expects.
 */
package unnamed;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TextFieldCore {
    private TextFieldCore() {
    }

    /** CoreTextField, not read-only, without a scroller position of its own. */
    public static void render(EditValue value, StateLambda onValueChange, Modifier modifier, TextStyle textStyle,
            VisualTransformation visualTransformation, StateLambda onTextLayout, ShapeValue interactionSource,
            Brush cursorBrush, boolean softWrap, int maxLines, int minLines, InputOptions imeOptions,
            KeyboardActionSet keyboardActions, boolean enabled, ComposableContent decorationBox, Composer composer,
            int changed, int changed1) {
        // After enabled come false, then the decoration box, then null, and finally the composer
        // and both change masks. The defaults mask is 0, which tells CoreTextField that every
        // argument was supplied explicitly, so none falls back to its default.
        CoreTextFieldKt.CoreTextField(value.value, (Function1) onValueChange, modifier, textStyle, visualTransformation,
                (Function1) onTextLayout, interactionSource, cursorBrush, softWrap, maxLines, minLines, imeOptions.options,
                keyboardActions.actions, enabled, false, (Function3) decorationBox, null, composer, changed, changed1, 0);
    }
}
