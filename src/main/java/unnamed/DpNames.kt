package unnamed

import androidx.compose.ui.unit.Dp

// Dp's equals-impl0, compareTo and toString-impl under the names the library copies call.

object Dimensions {
    @JvmStatic
    fun equal(a: Float, b: Float): Boolean = Dp(a) == Dp(b)

    @JvmStatic
    fun format(value: Float): String = Dp(value).toString()
}

object DpMath {
    @JvmStatic
    fun dpEquals(a: Float, b: Float): Boolean = Dimensions.equal(a, b)

    @JvmStatic
    fun dpCompare(a: Float, b: Float): Int = Dp(a).compareTo(Dp(b))
}
