/*
 * Packs an x and a y float into one Long and unpacks them again: x(pack(a, b)) gives a, and
 * y(pack(a, b)) gives b.
 */
package unnamed

import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

// The packed two-float form of Offset and Velocity.

object PointPacker {
    @JvmStatic
    fun pack(x: Float, y: Float): Long = packFloats(x, y)
}

object PointUnpacker {
    @JvmStatic
    fun x(packed: Long): Float = unpackFloat1(packed)

    @JvmStatic
    fun y(packed: Long): Float = unpackFloat2(packed)
}
