package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/** The node setters and alignments of the inline Layout / Column / Row bodies. */
public final class LayoutKeys {
    /** Alignment.Start. */
    public static final Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
    public static final Alignment.Horizontal horizontalStart = columnAlignment;
    public static final Alignment.Horizontal q = columnAlignment;
    /** Alignment.Top. */
    public static final Alignment.Vertical rowAlignment = Alignment.Companion.getTop();
    public static final Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 localMapSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 compositeKeySetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 keyHashSetter = compositeKeySetter;
    public static final Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
    /** FlowCollectWrapper's R8 constant, not identified. */
    public static Object K;

    private LayoutKeys() {
    }
}
