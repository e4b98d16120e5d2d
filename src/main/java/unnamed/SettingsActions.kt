package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A button's colors. */
class Colors(@JvmField val colors: ButtonColors)

/** The scope a composable lambda's first parameter stands for. */
interface Group

/** The app's action button and switch row, which ComposeLambda restarts. */
object SettingsActions {
    @Composable
    @JvmStatic
    fun render(onClick: Action, modifier: Modifier, colors: Colors, content: unnamed.Composable) {
        @Suppress("UNCHECKED_CAST")
        val block = content as (@Composable RowScope.() -> Unit)
        Button({ onClick.invoke() }, modifier, colors = colors.colors) { block() }
    }

    @Composable
    @JvmStatic
    fun renderSwitch(checked: Boolean, value: Any?, label: Label, onCheckedChange: StateLambda) {
        // checked is not kept here; the caller must feed the new value back for the switch to
        // move.
        Row { Switch(checked, { onCheckedChange.invoke(it) }) }
    }
}
