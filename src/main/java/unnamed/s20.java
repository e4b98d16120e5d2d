package unnamed;

import androidx.compose.ui.Alignment;

/** {@link LayoutKeys} under its obfuscated names. */
public final class s20 {
    /** Alignment.Start. */
    public static final Alignment.Horizontal q = LayoutKeys.q;
    /** ComposeUiNode.SetMeasurePolicy. */
    public static final NodeSetter w = LayoutKeys.measurePolicySetter;
    /** ComposeUiNode.SetResolvedCompositionLocals. */
    public static final NodeSetter v = LayoutKeys.localMapSetter;
    /** ComposeUiNode.SetCompositeKeyHash. */
    public static final NodeSetter x = LayoutKeys.compositeKeySetter;
    /** ComposeUiNode.SetModifier. */
    public static final NodeSetter u = LayoutKeys.modifierSetter;

    private s20() {
    }
}
