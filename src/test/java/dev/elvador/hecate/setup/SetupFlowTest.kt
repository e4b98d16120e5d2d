/*
 * Walks the permission setup flow in Compose on a launched MainActivity. The main screen's "Setup
 * required" card opens it, Next moves through the steps, and the grant step shows the adb command.
 * Setup removes WRITE_SECURE_SETTINGS from the package's requested permissions, so Robolectric
 * reports it as not granted. StandInRootShell runs the grant; its shared exitCode may be changed
 * by a test and is reset in close(). The tests cover granting through the shell, a failing shell,
 * copying and sharing the command, and the flow advancing by itself as settings change.
 */
package dev.elvador.hecate.setup

import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import dev.elvador.hecate.Application
import dev.elvador.hecate.stubs.StandInRootShell
import dev.elvador.hecate.ui.MainActivity
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.Singletons
import unnamed.UserPreferencesRepository
import unnamed.WRITE_SECURE_SETTINGS

/** The setup flow that grants WRITE_SECURE_SETTINGS, opened from the main screen's card. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class SetupFlowTest {
    /**
     * An empty rule because ActivityScenario launches the activity; the rule only finds and drives
     * its Compose nodes.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app = RuntimeEnvironment.getApplication() as Application
    /**
     * The exact text the grant step shows, which Copy and Share must also carry.
     */
    private val command = "adb shell pm grant ${app.packageName} $WRITE_SECURE_SETTINGS"
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun openTheFlowWithoutThePermission() {
        Singletons.holder.instance = null
        runBlocking { UserPreferencesRepository(app.appComponent).setEnabled(true) }
        // Robolectric grants every permission the app requests: not requesting it is "not granted".
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        // The kept indices are computed once, so the flags and permissions arrays are filtered in
        // step and stay paired entry for entry.
        val keep = info.requestedPermissions!!.indices.filter { info.requestedPermissions!![it] != WRITE_SECURE_SETTINGS }
        info.requestedPermissionsFlags = keep.map { info.requestedPermissionsFlags!![it] }.toIntArray()
        info.requestedPermissions = keep.map { info.requestedPermissions!![it] }.toTypedArray()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        awaitText("Setup required")
        click("Setup required")
        // The flow opens on its developer options step.
        compose.onNodeWithText("Developer options").assertExists()
    }

    @After
    fun close() {
        // exitCode is shared across tests, so it is put back to 0 for the next one.
        StandInRootShell.exitCode = 0
        scenario.close()
    }

    /**
     * Asks the package manager, which the shell's grant updates, rather than anything the flow
     * shows.
     */
    private fun granted() = app.packageManager.checkPermission(WRITE_SECURE_SETTINGS, app.packageName) == PackageManager.PERMISSION_GRANTED

    private fun click(text: String) = compose.onNodeWithText(text).performClick()

    /**
     * Unlike onNodeWithText, this returns false instead of failing when nothing matches, so it can
     * be polled.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * waitUntil throws if the text has not appeared within 5 s.
     */
    private fun awaitText(text: String) = compose.waitUntil(5_000) { shown(text) }

    private fun toGrantStep() {
        click("Next")
        compose.onNodeWithText("Connect a computer").assertExists()
        click("Next")
        compose.onNodeWithText(command).assertExists()
    }

    /**
     * The main screen is back once neither the first step's title nor the command is present.
     */
    private fun awaitMainScreen() = compose.waitUntil(5_000) { !shown("Developer options") && !shown(command) }

    @Test
    fun grantThroughTheRootShellCompletesTheFlowAndTheCardGoes() {
        toGrantStep()
        click("Grant via root")
        awaitMainScreen()
        assertTrue(granted())
        // The card may disappear some time after the flow closes, so it is awaited separately.
        compose.waitUntil(5_000) { !shown("Setup required") }
        // Completing runs the reset job: haptics and animations on, delay back to 1000 ms.
        val settings = runBlocking { UserPreferencesRepository(app.appComponent).settings.first() }
        assertTrue(settings.hapticsEnabled && settings.animationsEnabled)
        assertEquals(1000f, settings.delayMillis)
    }

    @Test
    fun aFailingRootShellOrAMissingGrantLeavesTheFlowOpenAndSaysSo() {
        toGrantStep()
        // The next root grant exits with 1, so the flow must stay on the grant step and report
        // that code.
        StandInRootShell.exitCode = 1
        click("Grant via root")
        awaitText("The root shell failed (exit 1): the permission was not granted.")
        // Checking again finds nothing granted, since the failed shell granted nothing.
        click("Check and continue")
        awaitText("The permission is not granted yet.")
        compose.onNodeWithText(command).assertExists()
        assertFalse(granted())
    }

    @Test
    fun theCommandIsCopiedAndSharedAndBackLeavesTheFlow() {
        toGrantStep()
        click("Copy")
        // Copy must place the command as the clip's first item.
        assertEquals(command, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        click("Share")
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Share starts a chooser wrapping an intent whose text extra is the same command.
        @Suppress("DEPRECATION")
        assertEquals(command, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        click("Back")
        awaitMainScreen()
        // Backing out leaves the card in place because the permission was never granted.
        compose.onNodeWithText("Setup required").assertExists()
    }

    @Test
    fun pollingMovesOnWhenARequirementIsMetAndCompletesOnceThePackageManagerReportsTheGrant() {
        Settings.Global.putInt(app.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        Settings.Global.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, 1)
        // Both requirements are met without any click; 1100 ms of main-looper time lets the flow's
        // timed check notice and move on to "Connect a computer".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        awaitText("Connect a computer")
        click("Next")
        // The computer's adb grants it.
        StandInRootShell().run("pm grant ${app.packageName} $WRITE_SECURE_SETTINGS")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // Reaching the main screen shows the flow completed by polling alone.
        awaitMainScreen()
    }
}
