package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/** ComposeUiNode.Constructor, the factory of a Layout's node. */
public final class UiNode {
    /**
     * Read once when the class initializes.
     */
    public static final Function0 factory = ComposeUiNode.Companion.getConstructor();

    private UiNode() {
    }
}
