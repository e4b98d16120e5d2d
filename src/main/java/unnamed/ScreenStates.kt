package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/** A remembered Int state of the main screen (a highlight key or a picker request count). */
class IntState(initial: Int) : MutableIntState by mutableIntStateOf(initial)

/** The main screen's snackbar host. */
class ScreenNavigator {
    /**
     * Created with the navigator, so a navigator that isn't remembered loses its queued snackbars
     * on recomposition.
     */
    @JvmField
    val host = SnackbarHostState()
}

/** The theme's colors, as the main screen's sections get them. */
class ThemeColors(@JvmField val scheme: ColorScheme)

/** The three flags whose off-to-on change plays the confirm haptic: service on, permission granted, sensor covered. */
class Settings(@JvmField val first: Boolean, @JvmField val second: Boolean, @JvmField val third: Boolean)
