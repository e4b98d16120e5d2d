/*
 * Single-method contract that maps one LayoutNode to another.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public interface NodeTransform {
    LayoutNode findVirtualTransferDoc(LayoutNode node);
}
