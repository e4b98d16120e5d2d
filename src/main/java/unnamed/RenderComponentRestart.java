/*
 * Restart lambda for ComposeHelpers2.renderComponent. Its fields hold the arguments of the
 * previous call, and invoke passes them back unchanged together with the composer it receives, so
 * the scope can recompose the component on its own. Every field must be set before the scope runs
 * invoke.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function2;

/** ComposeHelpers2.renderComponent's restart: calls it again with the same arguments. */
public final class RenderComponentRestart implements Function2<Object, Object, Object> {
    public String title;
    public StateLambda icon;
    public Modifier modifier;
    public boolean enabled;
    public TextStyle headerTextStyle;
    public KeyboardConfig cardColorType;
    public KeyboardActionSet borderStroke;
    public boolean clickable;
    public int spaceMin;
    public int spaceMax;
    public VisualTransformation extraHeaderStyle;
    public StateLambda trailingContent;
    public ShapeValue androidShape;
    public Brush shadowElevation;
    public ComposableContent bodyContent;

    @Override
    public Object invoke(Object composer, Object changed) {
        // The changed bits passed on are the constant updateChangedFlags(1), not the changed
        // argument, which invoke ignores; composer is cast to this package's Composer type.
        ComposeHelpers2.renderComponent(title, icon, modifier, enabled, headerTextStyle, cardColorType, borderStroke,
                clickable, spaceMin, spaceMax, extraHeaderStyle, trailingContent, androidShape, shadowElevation,
                bodyContent, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
