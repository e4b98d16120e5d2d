package unnamed

import androidx.compose.ui.unit.Dp

/** Dp's equals-impl0 and toString-impl, which Java cannot name. */
object wz {
    @JvmStatic
    fun c(a: Float, b: Float): Boolean = Dp(a) == Dp(b)

    @JvmStatic
    fun d(value: Float): String = Dp(value).toString()
}
