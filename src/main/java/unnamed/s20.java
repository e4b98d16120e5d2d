package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/** {@link LayoutKeys} under its obfuscated names. */
public final class s20 {
    /** Alignment.Start. */
    public static final Alignment.Horizontal q = LayoutKeys.q;
    /** ComposeUiNode.SetMeasurePolicy. */
    public static final Function2 w = LayoutKeys.measurePolicySetter;
    /** ComposeUiNode.SetResolvedCompositionLocals. */
    public static final Function2 v = LayoutKeys.localMapSetter;
    /** ComposeUiNode.SetCompositeKeyHash. */
    public static final Function2 x = LayoutKeys.compositeKeySetter;
    /** ComposeUiNode.SetModifier. */
    public static final Function2 u = LayoutKeys.modifierSetter;

    private s20() {
    }
}
