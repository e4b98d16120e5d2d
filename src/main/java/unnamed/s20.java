package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/** The layout node setters and Alignment.Start under their obfuscated names. */
public final class s20 {
    public static final Alignment.Horizontal q = Alignment.Companion.getStart();
    public static final Function2 w = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 v = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 x = ComposeUiNode.Companion.getSetCompositeKeyHash();
    /** SetModifier, given the real modifier. */
    public static final Function2 u = (node, modifier) -> ((Function2) ComposeUiNode.Companion.getSetModifier()).invoke(node, bv0.real((androidx.compose.ui.Modifier) modifier));
}
