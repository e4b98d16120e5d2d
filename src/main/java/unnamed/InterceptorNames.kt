package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.relocation.bringIntoView

// BringIntoViewRequesterImpl's names in InterceptorChain.kt.

/** The merged Function0 class; InterceptorChain creates case 7, which returns input. */
class CallContext(private val id: Int) : () -> Rect? {
    @JvmField
    var input: Rect? = null

    /**
     * Reads input at call time, so a later assignment changes what is returned.
     */
    override fun invoke(): Rect? = input
}

/**
 * Hands bounds over unread; bringIntoView reads it when it needs the rectangle.
 */
suspend fun interceptCall(node: DelegatableNode, bounds: () -> Rect?) = node.bringIntoView(bounds)
