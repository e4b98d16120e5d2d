/*
 * Supplies the slider track's drawing code with its state, its drawing surface and its value
 * wrappers. SliderModel holds the orientation, the tick positions and the thumb's measured width
 * and height, plus the value as a fraction. CanvasScope supplies the size, centre, layout
 * direction and Dp conversions, and it draws the track. SliderTrackPainter forwards each draw to
 * the scope it is given. PointValue and ColorValue rebuild Offset and Color objects from their
 * packed Long form.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // Offset(packed) is internal

package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.LayoutDirection

// material3 SliderDefaults.Track's draw block (SliderTrackLayout): its state, DrawScope and names.

/** SliderState: fraction() = coercedValueAsFraction. */
abstract class SliderModel {
    lateinit var orientation: SliderOrientation
    lateinit var tickFractions: FloatArray
    lateinit var thumbWidth: MutableIntState
    lateinit var thumbHeight: MutableIntState

    abstract fun fraction(): Float
}

/** Orientation. */
enum class SliderOrientation { Vertical, Horizontal }

object UiDirection {
    @JvmField
    val Rtl = LayoutDirection.Rtl
}

/** DrawScope: packed size and center, its Density's Dp conversions, and SliderDefaults.drawTrackPath. */
interface CanvasScope {
    fun getSize(): Long
    fun getCenter(): Long
    fun getLayoutDirection(): LayoutDirection
    fun toPx(dp: Float): Float
    fun intToDp(px: Int): Float
    fun floatToDp(px: Float): Float
    fun drawTrack(orientation: SliderOrientation, offset: Long, size: Long, color: Long, startCornerRadius: Float, endCornerRadius: Float)
}

/** SliderDefaults. */
object SliderTrackPainter {
    @JvmField
    val instance: SliderTrackPainter = this

    /**
     * Draws nothing itself, so the resulting path depends entirely on the CanvasScope
     * implementation passed in.
     */
    @JvmStatic
    fun drawTrack(scope: CanvasScope, orientation: SliderOrientation, offset: Long, size: Long, color: Long,
        startCornerRadius: Float, endCornerRadius: Float) =
        scope.drawTrack(orientation, offset, size, color, startCornerRadius, endCornerRadius)
}

object PointValue {
    /**
     * Returns Any, so callers get a boxed Offset instead of its raw Long.
     */
    @JvmStatic
    fun of(packed: Long): Any = Offset(packed)
}

object ColorValue {
    /**
     * Color's packed form is an unsigned Long, so the signed Long is reinterpreted bit for bit
     * rather than converted numerically.
     */
    @JvmStatic
    fun of(packed: Long): Any = Color(packed.toULong())
}
