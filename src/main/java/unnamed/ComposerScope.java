package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion, read by the inline Layout body. */
public final class ComposerScope {
    /**
     * The same companion object as ComposeUiNode.Companion, exposed as a static field.
     */
    public static final ComposeUiNode.Companion instance = ComposeUiNode.Companion;

    private ComposerScope() {
    }
}
