/*
 * Composable sections of the main screen and their helpers: a header with an about button, status
 * lines, the threshold slider and night-window row, a card of service and picker controls, and a
 * generic titled section. Each section takes its state and callbacks as parameters and keeps no
 * state beyond remembered callback wrappers. Clicks are forwarded to the Action, StateLambda and
 * ValueAction objects it is given. Lux steps are two parallel lists read by the same index, and
 * night times are minutes of the day shown through formatMinutes.
 */
@file:JvmName("MainSections")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dev.elvador.hecate.R

/** The threshold slider's steps: a label and the lux value each one stores. */
@JvmField
val LUX_LABELS = arrayListOf("Very dark", "Dark", "Dim", "Indoor", "Bright", "Daylight")

/**
 * Read by the same index as LUX_LABELS, so both need six entries in step order; the values must
 * rise, because the position search in settingsSection assumes ascending order.
 */
@JvmField
val LUX_VALUES = listOf(5f, 20f, 50f, 150f, 400f, 1000f)

/** Minutes of the day as HH:MM. */
fun formatMinutes(minutes: Int) = "%02d:%02d".format(minutes / 60, minutes % 60)

/**
 * The about button passes true to onShowAbout; spacing becomes the top padding in dp.
 */
@Composable
fun headerSection(spacing: Float, onShowAbout: StateLambda) {
    Row(Modifier.fillMaxWidth().padding(top = spacing.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.app_name), Modifier.weight(1f), style = MaterialTheme.typography.headlineMedium)
        TextButton(onClick = { onShowAbout.invoke(true) }) { Text(stringResource(R.string.main_about)) }
    }
}

/**
 * Each line depends only on its own flag, so both, one or neither can show.
 */
@Composable
fun statusSection(setupRequired: Boolean, sensorCovered: Boolean) {
    if (setupRequired) {
        Text(stringResource(R.string.main_status_setup), color = MaterialTheme.colorScheme.error)
    }
    if (sensorCovered) {
        Text(stringResource(R.string.main_status_covered))
    }
}

@Composable
fun settingsSection(
    uiState: UiState, loading: Boolean, nightHighlight: Int, colors: ThemeColors, onNightHighlight: Action,
    onChange: ValueAction, onNightWindowClick: Action,
) {
    // Remembered per onChange. It turns a step index into its lux value and passes both; for
    // example, step 3 calls onChange(3, 150f).
    val onStep = remember(onChange) {
        object : StateLambda {
            override fun invoke(p1: Any?): Any? = onChange.invoke(p1, LUX_VALUES[p1 as Int])
        }
    }
    // Picks the first step whose lux is at least the stored threshold, or the last step when none
    // is. For example, 100 gives index 3 (150), and 5000 finds none and gives 5.
    val position = LUX_VALUES.indexOfFirst { it >= uiState.luxThreshold }.let { if (it < 0) LUX_VALUES.lastIndex else it }
    // Both Boolean arguments receive !loading.
    ComposeHelpers.TitledSection(
        stringResource(R.string.main_threshold), position, LUX_VALUES.size, LUX_LABELS, LUX_VALUES, onStep,
        !loading, !loading, Composer.wrap(currentComposer), 0,
    )
    // A click on the night row first triggers the highlight, then returns whatever
    // onNightWindowClick returns.
    val onNightClick = remember(onNightHighlight, onNightWindowClick) {
        object : Action {
            override fun invoke(): Any? {
                onNightHighlight.invoke()
                return onNightWindowClick.invoke()
            }
        }
    }
    // The subtitle joins the two times; for example, 1320 and 420 give "22:00 – 07:00".
    // nightHighlight is passed as the row's highlight key.
    ComposeHelpers.LabeledRow(
        Modifier.fillMaxWidth(), stringResource(R.string.main_night_window),
        formatMinutes(uiState.nightStart) + " – " + formatMinutes(uiState.nightEnd), onNightClick, nightHighlight,
        Composer.wrap(currentComposer), 0,
    )
}

/**
 * The service card always shows, the setup row shows only when needed, and the remaining controls
 * sit in one dimmable column.
 */
@Composable
fun controlsSection(
    uiState: UiState, horizontalPadding: Float, verticalPadding: Float, shape: Shape, colors: ThemeColors,
    actions: ViewModelActions, onPickFirst: Action, onPickSecond: Action, onEditEnd: Action, onEditStart: Action,
    onFeedback: Action, onSupport: Action,
) {
    Card(
        Modifier.fillMaxWidth(), shape = shape,
        colors = CardDefaults.cardColors(containerColor = colors.scheme.surfaceContainer),
    ) {
        Row(
            Modifier.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(R.string.main_service), Modifier.weight(1f))
            // The switch shows serviceEnabled and reports changes through onServiceChange, and it
            // is disabled while uiState.enabled is false.
            Switch(uiState.serviceEnabled, { actions.onServiceChange.invoke(it) }, enabled = uiState.enabled)
        }
    }
    // The setup row shows only while enabled with the permission missing; its highlight key is 0,
    // and it runs onStartSetup.
    if (uiState.enabled && !uiState.permissionGranted) {
        ComposeHelpers.LabeledRow(
            Modifier.fillMaxWidth(), stringResource(R.string.main_setup_title), stringResource(R.string.main_setup_text),
            actions.onStartSetup, 0, Composer.wrap(currentComposer), 0,
        )
    }
    // When not enabled, the column is drawn at half opacity, but its buttons stay clickable,
    // because alpha only changes drawing.
    Column(Modifier.alpha(if (uiState.enabled) 1f else 0.5f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row {
            TextButton({ onEditStart.invoke() }) {
                Text(stringResource(R.string.main_night_start, formatMinutes(uiState.nightStart)))
            }
            TextButton({ onEditEnd.invoke() }) {
                Text(stringResource(R.string.main_night_end, formatMinutes(uiState.nightEnd)))
            }
        }
        Row {
            TextButton({ onPickFirst.invoke() }) { Text(stringResource(R.string.main_pick_first)) }
            TextButton({ onPickSecond.invoke() }) { Text(stringResource(R.string.main_pick_second)) }
        }
        (uiState.lightDocument as? Size)?.let { Text(stringResource(R.string.main_light_document, it.width, it.height)) }
        (uiState.darkDocument as? Size)?.let { Text(stringResource(R.string.main_dark_document, it.width, it.height)) }
        // Any documentError shows in the error color, and calculateMetrics clears it once an image
        // is read.
        uiState.documentError?.let { Text(it.toString(), color = colors.scheme.error) }
        Row {
            TextButton({ onFeedback.invoke() }) { Text(stringResource(R.string.main_feedback)) }
            TextButton({ onSupport.invoke() }) { Text(stringResource(R.string.main_support)) }
        }
    }
}

/** A titled settings section: dimmed when disabled, its title in the primary color while expanded. */
@Composable
fun section(
    title: String, expanded: Boolean, enabled: Boolean, divider: Boolean, subtitle: String? = null,
    modifier: Modifier = Modifier, onTitleClick: Action? = null, trailing: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // As in controlsSection, the 0.5 alpha only dims the section, so its title button stays
    // clickable.
    Column(modifier.fillMaxWidth().alpha(if (enabled) 1f else 0.5f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val color = if (expanded) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
            // With onTitleClick, the title becomes a TextButton without the titleMedium style;
            // without it, the title is plain Text.
            if (onTitleClick != null) {
                TextButton({ onTitleClick.invoke() }, Modifier.weight(1f)) { Text(title, color = color) }
            } else {
                Text(title, Modifier.weight(1f), color = color, style = MaterialTheme.typography.titleMedium)
            }
            // trailing follows the weighted title, so it keeps its own width at the row's end.
            trailing?.invoke()
        }
        if (subtitle != null) {
            Text(subtitle, style = MaterialTheme.typography.bodySmall)
        }
        content()
        // The divider comes after the content, so it closes the section.
        if (divider) {
            androidx.compose.material3.HorizontalDivider()
        }
    }
}
