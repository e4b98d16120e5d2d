/*
 * Composables and helpers for a multi-step root-permission setup flow. Each step resolves the
 * back-stack entry of RootPermissionRoute and obtains its RootPermissionViewModel there, so all
 * steps share one model and its uiState. SetupStep fills a HintLabelContent card from that state
 * and gives its button a ReceiverFlag action. RootPermissionScreen draws the grant step from an
 * IconState and forwards each button press to a caller lambda. ScopeOwner.leave pops the whole
 * flow.
 */
package unnamed

import android.content.Context
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import dev.elvador.hecate.Application
import dev.elvador.hecate.R
import dev.elvador.hecate.ui.navigation.RootPermissionRoute

/** The navigation of the setup flow: open a step, leave the flow. */
class ScopeOwner(private val navController: NavController) {
    fun open(route: Any) = navController.navigate(route)

    fun leave() {
        // Because inclusive is true, RootPermissionRoute's own entry is popped as well, and the
        // view model kept in that entry goes with it.
        navController.popBackStack(RootPermissionRoute, inclusive = true)
    }
}

/** The back-stack entry of a route (the flow's entry holds its view model). */
class ScreenEntryFactory(private val navController: NavController) {
    /**
     * getBackStackEntry throws if the route is not on the back stack, so this works only while the
     * flow is open.
     */
    fun create(route: Any): NavBackStackEntry = navController.getBackStackEntry(route)
}

@Composable
fun obtainViewModel(entry: NavBackStackEntry, context: Context, owner: ScopeOwner): RootPermissionViewModel {
    val app = context.applicationContext
    // The factory runs only when the entry has no RootPermissionViewModel yet. Later calls with
    // the same entry return the stored model. It casts the application context to Application to
    // reach appComponent.
    val viewModel = viewModel<RootPermissionViewModel>(entry, factory = viewModelFactory {
        initializer { RootPermissionViewModel(app, UserPreferencesRepository((app as Application).appComponent)) }
    })
    // SideEffect runs after each successful composition, so the latest ScopeOwner replaces the
    // stored one. An owner from a discarded composition is never kept.
    SideEffect { viewModel.owner = owner }
    return viewModel
}

/** A step before the grant: its card (HintLabelContent) and the action that moves on (ReceiverFlag). */
@Composable
fun SetupStep(step: Int, entries: ScreenEntryFactory, entry: NavBackStackEntry, context: Context, owner: ScopeOwner) {
    // Keyed on entry, so the lookup runs once per screen entry and not on every recomposition.
    val flowEntry = remember(entry) { entries.create(RootPermissionRoute) }
    val viewModel = obtainViewModel(flowEntry, context, owner)
    val state by viewModel.uiState.collectAsState()
    Column(Modifier.fillMaxSize().padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Card(Modifier.fillMaxWidth()) {
            val card = HintLabelContent()
            card.context = context
            // Step 0 is the developer-options card. It is enabled only when developer mode and USB
            // debugging are both on, and its hint opens the development settings. Any other step
            // shows the USB card, which is enabled by usbConnected alone.
            if (step == 0) {
                card.enabled = state.developerMode && state.usbDebugging
                card.startPadding = R.string.setup_developer_title
                card.endPadding = R.string.setup_developer_text
                card.showHint = true
                card.hint = Hint(R.string.setup_developer_hint, R.string.setup_developer_hint_text, true, Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)
            } else {
                card.enabled = state.usbConnected
                card.startPadding = R.string.setup_usb_title
                card.endPadding = R.string.setup_usb_text
            }
            ComposableBlock(card).invoke(this, currentComposer, 0)
        }
        // ReceiverFlag carries the step index and is given the shared view model as its controller
        // before it becomes the click handler.
        Button(onClick = ReceiverFlag(step).also { it.controller = viewModel }) { Text(stringResource(R.string.setup_next)) }
    }
}

/** A step's header: its title and text, with the title marked once the step is done. */
@Composable
fun SetupHeader(titleRes: Int, textRes: Int, done: Boolean) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // A done step's title gets a check mark and a space in front of it.
        Text((if (done) "\u2713 " else "") + stringResource(titleRes), style = MaterialTheme.typography.titleMedium)
        Text(stringResource(textRes), style = MaterialTheme.typography.bodyMedium)
    }
}

/** The grant step (RootPermissionContent): the adb command to copy or share, the root grant, the check, back. */
@Composable
fun RootPermissionScreen(state: IconState, onCommand: () -> Unit, onShare: () -> Unit, onCheck: () -> Unit, onBack: () -> Unit, onGrantRoot: () -> Unit) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        SetupHeader(R.string.setup_grant_title, R.string.setup_grant_text, state.granted)
        // A null command shows as an empty line.
        Text(state.command.orEmpty(), fontFamily = FontFamily.Monospace)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = onCommand) { Text(stringResource(R.string.setup_copy)) }
            OutlinedButton(onClick = onShare) { Text(stringResource(R.string.setup_share)) }
        }
        // The root button and the check button are both disabled while state.working is true, so
        // neither can be pressed again until it clears.
        Button(onClick = onGrantRoot, enabled = !state.working) { Text(stringResource(R.string.setup_grant_root)) }
        Button(onClick = onCheck, enabled = !state.working) { Text(stringResource(R.string.setup_check)) }
        // The error text appears only when message is non-null.
        state.message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        TextButton(onClick = onBack) { Text(stringResource(R.string.setup_back)) }
    }
}

/** The label of a hint's button (HintButtonContent). */
@Composable
fun HintButtonText(hint: Hint) {
    Text(stringResource(hint.labelRes))
}
