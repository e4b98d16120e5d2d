/*
 * Java-callable static wrappers over the Compose layout modifiers the main screen uses for size,
 * padding, vertical scroll and spacing. Float arguments are dp values and are converted with .dp
 * at the call. The masked padding variants replace a side with 0 before conversion when that
 * side's bit is set.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier.fillMaxSize(), fillMaxWidth(fraction) and height in dp. */
object SizeModifiers {
    /**
     * Built once and shared. Modifier values are immutable, so this one value can start any chain.
     */
    @JvmField
    val fillSize: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
}

/** The padding modifiers of the main screen; a set bit of the $default mask leaves that side 0. */
object PaddingModifiers {
    @JvmStatic
    fun padding(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /**
     * Bit 1 zeroes the horizontal padding and bit 2 the vertical one. Mask 3 therefore gives no
     * padding at all.
     */
    @JvmStatic
    fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal = side(horizontal, mask, 1).dp, vertical = side(vertical, mask, 2).dp)

    /**
     * The bits are 1 for start, 2 for top, 4 for end and 8 for bottom. For example, mask 5 gives
     * padding(0, top, 0, bottom).
     */
    @JvmStatic
    fun sidePadding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(side(start, mask, 1).dp, side(top, mask, 2).dp, side(end, mask, 4).dp, side(bottom, mask, 8).dp)

    /**
     * Infix `and` binds tighter than `!=`, so this tests (mask and bit) != 0. With mask 2 and bit
     * 2 the side becomes 0f.
     */
    private fun side(value: Float, mask: Int, bit: Int) = if (mask and bit != 0) 0f else value
}

/** Modifier.verticalScroll(state). */
object ScrollModifiers {
    @JvmStatic
    fun scroll(modifier: Modifier, position: ScrollPosition): Modifier = modifier.verticalScroll(position.state)
}

/** The main screen's scroll state. */
class ScrollPosition(@JvmField val state: ScrollState)

/** The Scaffold's inner padding, as the screen body gets it. */
class InsetPadding(values: PaddingValues) : PaddingValues by values

object ScreenModifiers {
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
