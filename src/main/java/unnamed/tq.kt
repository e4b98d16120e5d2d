@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE")

package unnamed

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.ViewConfiguration

/** R8-merged statics: R is requireLayoutNode. */
object tq {
    @JvmStatic
    fun R(node: DelegatableNode): LayoutNode = node.requireLayoutNode()
}

/** LayoutNode's viewConfiguration. */
val LayoutNode.C: ViewConfiguration get() = viewConfiguration
