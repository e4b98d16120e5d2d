/*
 * Passes one rectangle to each node in the interceptors vector, in order, wrapping it in a new
 * CallContext for each node. The interceptors field must be set before runChain is called.
 */
@file:Suppress("INVISIBLE_REFERENCE") // ItemVector.content is MutableVector's internal backing array

package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.DelegatableNode

class InterceptorChain {

    lateinit var interceptors: MutableVector<Any?>

    suspend fun runChain(input: Rect) {
        // Reading content only up to size skips the backing array's spare slots past the last
        // element.
        val content = interceptors.content
        val size = interceptors.size
        for (i in 0 until size) {
            val interceptor = content[i] as DelegatableNode
            val context = CallContext(7)
            context.input = input
            interceptCall(interceptor, context)
        }
    }
}
