/*
 * Builds the main screen from MainViewModel. It collects the UI state, remembers the dialog flags
 * and request counters, and hands them, with view model callbacks, to a StarPromptContent drawn
 * inside a Scaffold. It then adds the two time pickers, three link dialogs and the haptic effects.
 * A raised counter changes a LaunchedEffect key, and that effect launches the matching document
 * picker. A rejected night window raises the highlight counter and shows a snackbar on the
 * navigator's host.
 */
package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dev.elvador.hecate.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Document types the two pickers offer. */
private val DOCUMENT_TYPES = arrayOf("image/*")

/**
 * The main screen: a Scaffold whose body is [StarPromptContent], the night-window time pickers,
 * the about / feedback / support dialogs, the two document pickers and the confirm haptics.
 */
@Composable
fun MainScreenContent(viewModel: MainViewModel, onStartSetup: () -> Unit) {
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // navigator.host is the one snackbar host, shown by the Scaffold and written to by onRejected.
    val navigator = remember { ScreenNavigator() }
    val scroll = remember { ScrollPosition(androidx.compose.foundation.ScrollState(0)) }
    // Dialog flags are typed Any? and hold Booleans; the time pickers test == true, so any other
    // value reads as closed.
    val aboutDialog = remember { mutableStateOf<Any?>(false) }
    val startPicker = remember { mutableStateOf<Any?>(false) }
    val endPicker = remember { mutableStateOf<Any?>(false) }
    val feedbackDialog = remember { mutableStateOf<Any?>(false) }
    val supportDialog = remember { mutableStateOf<Any?>(false) }
    // These are counters rather than flags: each increment changes an effect key, so the same
    // request can repeat, and 0 means no request yet.
    val nightHighlight = remember { IntState(0) }
    val firstRequests = remember { IntState(0) }
    val secondRequests = remember { IntState(0) }

    // Each picker hands its result straight to its own view model handler: firstDocumentHandler
    // here, secondDocumentHandler below.
    val firstPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) {
        viewModel.firstDocumentHandler.invoke(it)
    }
    val secondPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) {
        viewModel.secondDocumentHandler.invoke(it)
    }
    // The > 0 test stops the first composition, where the count is 0, from opening the picker. For
    // example, a count going 0→1→2 launches the picker twice, and a recomposition at the same
    // count launches nothing.
    LaunchedEffect(firstRequests.intValue) {
        if (firstRequests.intValue > 0) firstPicker.launch(DOCUMENT_TYPES)
    }
    LaunchedEffect(secondRequests.intValue) {
        if (secondRequests.intValue > 0) secondPicker.launch(DOCUMENT_TYPES)
    }
    // Coming back from the setup flow: read the permission again.
    LaunchedEffect(Unit) { viewModel.checkPermission() }

    // Remembered once, so the support dialog and the star prompt's confirm action share this one
    // LinkAction, bound to supportDialog.
    val supportLink = remember { LinkAction(1).also { it.context = context; it.dialogState = supportDialog } }
    // remember has no keys, so these lambdas keep the viewModel and onStartSetup from the first
    // composition even if later calls pass others.
    val actions = remember {
        ViewModelActions().also {
            it.onChange = object : ValueAction {
                // Only the second argument, a lux value, reaches thresholdHandler; settingsSection
                // passes the step index as the first, which is dropped.
                override fun invoke(p1: Any?, p2: Any?): Any? = viewModel.thresholdHandler.invoke(p2)
            }
            it.onDismissRequest = action { viewModel.dismissStarPrompt() }
            // Confirming the star prompt first dismisses it, then runs the support link.
            it.confirmAction = action {
                viewModel.dismissStarPrompt()
                supportLink.invoke()
            }
            it.onRestoreStarPrompt = action { viewModel.restoreStarPrompt() }
            it.onServiceChange = object : StateLambda {
                // The Switch passes its new Boolean, which the cast expects.
                override fun invoke(p1: Any?): Any? = viewModel.setServiceEnabled(p1 as Boolean)
            }
            it.onStartSetup = action { onStartSetup() }
        }
    }

    // A new StarPromptContent is made and filled on every recomposition, so it always carries the
    // current uiState, flags and counters.
    val colors = ThemeColors(MaterialTheme.colorScheme)
    val content = StarPromptContent()
    content.navigator = navigator
    content.actions = actions
    content.onDismiss = aboutDialog
    content.horizontalPadding = 20f
    content.itemSpacing = 8f
    content.uiState = uiState
    content.verticalPadding = 16f
    content.shape = RoundedCornerShape(24.dp)
    content.colors = colors
    content.stateFlow = firstRequests
    content.headerState = nightHighlight
    content.scrollState = scroll
    content.onOpenUrl = startPicker
    content.onRight = supportDialog
    content.onLeft = feedbackDialog
    content.selectedTab = secondRequests
    content.onClose = endPicker
    // These are inverted or mapped from uiState: for example, enabled=false gives
    // isRefreshing=true, and a missing permission gives isDismissed=true.
    content.isRefreshing = !uiState.enabled
    content.isDismissed = !uiState.permissionGranted
    content.isLoading = uiState.proximityCovered
    content.coroutineScope = scope
    // The Scaffold's padding is wrapped as InsetPadding and passed with the current composer and
    // changed flags of 0.
    Scaffold(snackbarHost = { SnackbarHost(navigator.host) }) { padding ->
        content.invoke(InsetPadding(padding), Composer.wrap(currentComposer), 0)
    }

    val rejected = stringResource(R.string.main_night_rejected)
    // Raises the night highlight counter, then shows the rejection text as a snackbar, launched on
    // the remembered scope because showSnackbar suspends.
    val onRejected = remember {
        action {
            nightHighlight.intValue++
            scope.launch { navigator.host.showSnackbar(rejected) }
        }
    }
    // Shown while startPicker holds true. A chosen time closes it and saves the window with the
    // end read fresh from uiState.value, so an end changed since this composition is kept.
    ComposeHelpers.TimeDisplay(
        startPicker.value == true, stringResource(R.string.main_night_start_title), uiState.nightStart,
        stateLambda {
            startPicker.value = false
            viewModel.setNightWindow(it as Int, viewModel.uiState.value.nightEnd, onRejected)
        },
        action { startPicker.value = false }, Composer.wrap(currentComposer), 0,
    )
    // Same as the start picker, with the start read fresh from uiState.value.
    ComposeHelpers.TimeDisplay(
        endPicker.value == true, stringResource(R.string.main_night_end_title), uiState.nightEnd,
        stateLambda {
            endPicker.value = false
            viewModel.setNightWindow(viewModel.uiState.value.nightStart, it as Int, onRejected)
        },
        action { endPicker.value = false }, Composer.wrap(currentComposer), 0,
    )
    // Each dialog gets its flag and a LinkAction bound to that same flag; support reuses
    // supportLink, so it acts the same as the star prompt's confirm.
    linkDialog(aboutDialog, R.string.about_title, R.string.about_text, R.string.about_link,
        remember { LinkAction(2).also { it.context = context; it.dialogState = aboutDialog } })
    linkDialog(feedbackDialog, R.string.feedback_title, R.string.feedback_text, R.string.feedback_link,
        remember { LinkAction(0).also { it.context = context; it.dialogState = feedbackDialog } })
    linkDialog(supportDialog, R.string.support_title, R.string.support_text, R.string.support_link, supportLink)

    // The confirm haptic when the service turns on, the permission arrives or the sensor is covered.
    if (uiState.enabled) {
        val settings = Settings(uiState.serviceEnabled, uiState.permissionGranted, uiState.proximityCovered)
        val haptics = ThemeKeys.colorScheme.current
        // Takes the three values back out of settings by position, so flags[variant] lines up with
        // each variant.
        val flags = booleanArrayOf(settings.first, settings.second, settings.third)
        // The count is fixed, so the remember and LaunchedEffect calls keep their order between
        // compositions. Each variant keeps its own last value and restarts only when its own flag
        // changes. While enabled is false these states are forgotten and later start again from
        // the current values.
        for (variant in 0..2) {
            val last = remember { mutableStateOf<Any?>(flags[variant]) }
            LaunchedEffect(flags[variant]) {
                @Suppress("UNCHECKED_CAST")
                (SettingToggleSync(settings, last, haptics, null, variant) as suspend CoroutineScope.() -> Unit)(this)
            }
        }
    }
}

/**
 * Wraps a block as an Action whose invoke returns Unit; crossinline lets the anonymous object
 * capture the block.
 */
private inline fun action(crossinline body: () -> Unit) = object : Action {
    override fun invoke(): Any? {
        body()
        return Unit
    }
}

/**
 * Like action, but passes invoke's single argument to the block.
 */
private inline fun stateLambda(crossinline body: (Any?) -> Unit) = object : StateLambda {
    override fun invoke(p1: Any?): Any? {
        body(p1)
        return Unit
    }
}
