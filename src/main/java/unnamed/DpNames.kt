package unnamed

import androidx.compose.ui.unit.Dp

// Dp's equals-impl0, compareTo and toString-impl under the names the library copies call.

object Dimensions {
    @JvmStatic
    fun equal(a: Float, b: Float): Boolean = wz.c(a, b)

    @JvmStatic
    fun format(value: Float): String = wz.d(value)
}

object DpMath {
    @JvmStatic
    fun dpEquals(a: Float, b: Float): Boolean = wz.c(a, b)

    @JvmStatic
    fun dpCompare(a: Float, b: Float): Int = Dp(a).compareTo(Dp(b))
}
