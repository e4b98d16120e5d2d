/*
 * Drives MainActivity's main screen through the Compose test rule and checks what each control
 * stores or opens. It covers the threshold slider, the service toggle with its haptic, the night
 * window pickers with the refusal of an equal start and end, the star prompt, and the link
 * dialogs. show() builds the activity and waits for the view model's state. settle and stored poll
 * with waitForIdle because writes to the store complete asynchronously. The preference store
 * singleton is cleared before each test.
 */
package dev.elvador.hecate.ui

import android.content.Intent
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescriptionExactly
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import dev.elvador.hecate.Application
import dev.elvador.hecate.services.BroadcastReceiverService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unnamed.MainViewModel
import unnamed.Singletons
import unnamed.UserPreferencesRepository
import unnamed.UserSettings

/** The main screen and every control on it, through the first commit's composables. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * An empty rule because Robolectric builds the activity; the rule only finds and drives its
     * Compose nodes.
     */
    @get:Rule val rule = createEmptyComposeRule()

    private lateinit var app: Application
    private lateinit var repository: UserPreferencesRepository
    private lateinit var viewModel: MainViewModel
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        Singletons.holder.instance = null
        app = RuntimeEnvironment.getApplication() as Application
        repository = UserPreferencesRepository(app.appComponent)
    }

    private fun show() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        viewModel = activity.mainViewModel
        // Returns once uiState's enabled flag reads true.
        settle { viewModel.uiState.value.enabled }
    }

    /** Waits, running the main looper, until done (the store's writes finish on the main looper). */
    private fun settle(done: () -> Boolean) {
        // Up to 250 rounds with 20 ms pauses, about 5 s, then throws with the current state for
        // diagnosis.
        repeat(250) {
            rule.waitForIdle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("not settled: " + viewModel.uiState.value)
    }

    /**
     * Reloads settings from the repository on each round, so it sees the stored value rather than
     * the UI's copy.
     */
    private fun stored(check: (UserSettings) -> Boolean) = settle { check(runBlocking { repository.loadSettings() }) }

    /**
     * Scrolls the node into view first, as controls lower on the screen may be off screen.
     */
    private fun click(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()

    @Test
    fun screenShowsItsSectionsAndItsControlsStoreTheSettings() {
        show()
        // "21:00 – 06:00" is the night window shown before any window is stored.
        for (text in listOf("Hecate", "Light threshold", "Night window", "21:00 – 06:00", "Adaptive dark mode", "Setup required")) {
            rule.onNodeWithText(text).assertExists()
        }

        // The only node with a SetProgress action is the slider; progress 2 is expected to store
        // delayMillis 50.
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(2f) }
        stored { it.delayMillis == 50f }

        // onNode requires exactly one toggleable node, the service switch.
        rule.onNode(isToggleable()).performScrollTo().performClick()
        stored { it.enabled }
        settle { viewModel.uiState.value.serviceEnabled }
        val service = shadowOf(app).nextStartedService
        assertEquals(BroadcastReceiverService::class.java.name, service.component!!.className)
        rule.waitForIdle()
        // Waiting for idle first lets the haptic played by the toggle be recorded.
        assertEquals(HapticFeedbackConstants.CONFIRM, lastHaptic())
    }

    /** The haptic the screen's view played last. */
    private fun lastHaptic(): Int {
        // Searches the view tree depth first and returns the first nonzero haptic found below a
        // group. Otherwise it takes the view's own last haptic, turning negatives into 0, so a
        // view that played nothing yields 0.
        fun find(view: View): Int = (view as? ViewGroup)?.children?.map(::find)?.firstOrNull { it != 0 }
            ?: shadowOf(view).lastHapticFeedbackPerformed().coerceAtLeast(0)
        return find(activity.window.decorView)
    }

    @Test
    fun nightWindowIsStoredFromItsPickersAndAnEqualStartAndEndIsRefused() {
        show()
        rule.onNodeWithText("Night window").performClick()
        rule.onNodeWithText("Night starts at").assertExists()
        // The start picker opens at 21:00, in the afternoon half, so choosing 6 gives 18:00,
        // stored as 18 * 60 = 1080 minutes.
        rule.onNode(hasContentDescriptionExactly("6 o'clock")).performClick()
        rule.onNodeWithText("OK").performClick()
        stored { it.nightStart == 18 * 60 && it.nightEnd == 6 * 60 }
        rule.onNodeWithText("18:00 – 06:00").assertExists()

        click("Ends 06:00")
        rule.onNodeWithText("Night ends at").assertExists()
        // The end picker opens at 06:00. Switching to PM and choosing 6 makes the end 18:00, equal
        // to the start, which the repository refuses and logs.
        rule.onNodeWithText("PM").performClick()
        rule.onNode(hasContentDescriptionExactly("6 o'clock")).performClick()
        rule.onNodeWithText("OK").performClick()
        settle { ShadowLog.getLogsForTag("UserPreferencesRepository").isNotEmpty() }
        rule.onNodeWithText("The night window needs a start different from its end.").assertExists()
        // The refused end leaves the stored end at 360 minutes.
        assertEquals(6 * 60, runBlocking { repository.loadSettings() }.nightEnd)
        // Advancing the Compose clock 5 s lets the message time out.
        rule.mainClock.advanceTimeBy(5_000)
        rule.onNodeWithText("The night window needs a start different from its end.").assertDoesNotExist()

        click("Ends 06:00")
        // Reopened at the stored 06:00 in the morning half, choosing 5 gives 05:00, 300 minutes.
        rule.onNode(hasContentDescriptionExactly("5 o'clock")).performClick()
        rule.onNodeWithText("OK").performClick()
        stored { it.nightStart == 18 * 60 && it.nightEnd == 5 * 60 }
    }

    @Test
    fun starPromptShowsWhenDueAndItsDismissHidesIt() {
        // With the permission held and the service enabled, the prompt is expected on first
        // display.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_SECURE_SETTINGS)
        runBlocking { repository.setEnabled(true) }
        show()
        rule.onNodeWithText("Enjoying Hecate?").assertExists()
        rule.onNodeWithText("No thanks").performClick()
        rule.onNodeWithText("Enjoying Hecate?").assertDoesNotExist()
        // Dismissing shows a confirmation whose Cancel must bring the prompt back.
        rule.onNodeWithText("The star prompt will not show again.").assertExists()

        rule.onNodeWithText("Cancel").performClick()
        rule.onNodeWithText("Enjoying Hecate?").assertExists()
    }

    @Test
    fun eachLinkClosesItsDialogAndOpensItsUrl() {
        show()
        val links = listOf(
            Triple("About", "Open the about page", "https://developer.example/app/about"),
            Triple("Feedback", "Send feedback", "https://developer.example/app/feedback?subject=Adaptive+Theme+Feedback+%28v2.5.0%29"),
            Triple("Support", "Support the project", "https://developer.example/app/support-the-project"),
        )
        // Each button opens a dialog whose link closes it and starts ACTION_VIEW with the exact
        // URL, query string included.
        for ((button, link, url) in links) {
            click(button)
            rule.onNodeWithText(link).performClick()
            rule.onNodeWithText(link).assertDoesNotExist()
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }
        // Checked after the loop: one of these dialogs must have shown a toast with the version
        // text.
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("v2.5.0"))
    }
}
