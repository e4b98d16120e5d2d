package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/** The node setters and alignments of the inline Layout / Column / Row bodies. */
public final class LayoutKeys {
    /** Alignment.Start. */
    public static final Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
    /**
     * The same instance as columnAlignment; either name can be used.
     */
    public static final Alignment.Horizontal horizontalStart = columnAlignment;
    /** Alignment.Top. */
    public static final Alignment.Vertical rowAlignment = Alignment.Companion.getTop();
    public static final NodeSetter measurePolicySetter = setter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final NodeSetter localMapSetter = setter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final NodeSetter compositeKeySetter = setter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    /**
     * The same setter as compositeKeySetter.
     */
    public static final NodeSetter keyHashSetter = compositeKeySetter;
    public static final NodeSetter modifierSetter = setter(ComposeUiNode.Companion.getSetModifier());
    /** FlowCollectWrapper's R8 constant, not identified. */
    public static Object K;
    /** androidx.window's default density helper, an instance of this class after R8 merged them. */
    public static final LayoutKeys DEFAULT = new LayoutKeys();

    /**
     * Private, so DEFAULT is the only instance.
     */
    private LayoutKeys() {
    }

    @SuppressWarnings("unchecked")
    private static NodeSetter setter(Function2 real) {
        // Adapts the untyped Function2 to NodeSetter; each setter must receive the node and value
        // type its Compose setter expects.
        return (node, value) -> real.invoke(node, value);
    }
}
