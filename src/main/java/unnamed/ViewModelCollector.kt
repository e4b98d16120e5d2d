package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Main-screen collectors: 5 copies the stored settings into the state, others take the star-prompt events. */
class ViewModelCollector(private val variant: Int) : FlowCollector<Any?> {
    lateinit var viewModel: MainViewModel

    override suspend fun emit(value: Any?) {
        val vm = viewModel
        val state = vm.uiState.value
        // Variant 5 needs UserSettings values; any other variant expects ShowEvent or HideEvent.
        if (variant == 5) {
            val settings = value as UserSettings
            vm.durationSetting.value = settings.timeoutMillis
            // enabled = true marks the stored settings as read.
            vm.uiState.value = state.copy(
                enabled = true,
                luxThreshold = settings.delayMillis,
                vibrationEnabled = settings.vibrationEnabled,
                swipeEnabled = settings.swipeEnabled,
                animationsEnabled = settings.animationsEnabled,
                hapticsEnabled = settings.hapticsEnabled,
                nightStart = settings.nightStart,
                nightEnd = settings.nightEnd,
                soundEnabled = settings.soundEnabled,
                showStarPrompt = vm.starPromptDue(settings),
                serviceEnabled = settings.enabled,
            )
        } else {
            // Only HideEvent sets dismissed; ShowEvent or anything else clears it.
            vm.setStarPromptDismissed(value === HideEvent)
            // The prompt shows only for ShowEvent while the service is on; any other value hides
            // it.
            vm.uiState.value = state.copy(showStarPrompt = value === ShowEvent && state.serviceEnabled)
        }
    }
}

/** Brings the star prompt back (undo of its dismissal). */
object ShowEvent

/** Dismisses the star prompt for good. */
object HideEvent
