/*
 * Calls the Quick Settings tile service's click and listening callbacks directly and checks three
 * results: the enabled flag it stores, the service it starts or stops, and the tile state it
 * shows. A click or listen launches a job, which the test awaits by idling the main looper before
 * reading the tile and the store. Whether WRITE_SECURE_SETTINGS is held is controlled by rewriting
 * the package's requested permissions. One test swaps in a context shadow whose
 * startForegroundService throws.
 */
package dev.elvador.hecate.services

import android.Manifest
import android.app.ForegroundServiceStartNotAllowedException
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.service.quicksettings.Tile
import dev.elvador.hecate.Application
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl
import unnamed.UserPreferencesRepository

/** The Quick Settings tile, driven as the system drives it. */
@RunWith(RobolectricTestRunner::class)
class QuickSettingsTileServiceTest {
    private val app = RuntimeEnvironment.getApplication() as Application
    private val repository = UserPreferencesRepository(app.appComponent)
    /**
     * JUnit creates a fresh test instance per test, so each test gets its own created service.
     */
    private val service = Robolectric.buildService(QuickSettingsTileService::class.java).create().get()

    // The store is one for the whole JVM, so each test sets the value it starts from.
    private fun storeEnabled(enabled: Boolean) = runBlocking { repository.setEnabled(enabled) }

    private fun storedEnabled() = runBlocking { repository.loadSettings().enabled }

    /** Runs the main looper until the job (whose parts may be dispatched there) has finished. */
    private fun await(job: Job?) {
        val deadline = System.currentTimeMillis() + 10_000
        // job!! throws at once if the callback launched no job; otherwise the check fails after 10
        // s rather than hanging.
        while (!job!!.isCompleted) {
            check(System.currentTimeMillis() < deadline) { "the tile's job did not finish" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun click(state: Int): Tile {
        val tile = service.qsTile
        // The same tile object is returned, so the caller sees the state onClick leaves on it.
        tile.state = state
        service.onClick()
        await(service.clickJob)
        return tile
    }

    /** Robolectric grants the app every permission it requests, so a permission not held is one not requested. */
    private fun holdSecureSettings(held: Boolean) {
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        // WRITE_SECURE_SETTINGS is removed and, when held, appended once. Every remaining entry is
        // then flagged granted, so the flags array matches the new length.
        val others = info.requestedPermissions!!.filter { it != Manifest.permission.WRITE_SECURE_SETTINGS }
        info.requestedPermissions = (if (held) others + Manifest.permission.WRITE_SECURE_SETTINGS else others).toTypedArray()
        info.requestedPermissionsFlags = IntArray(info.requestedPermissions!!.size) { PackageInfo.REQUESTED_PERMISSION_GRANTED }
    }

    @Test
    fun clickTurnsTheServiceOnAndOff() {
        storeEnabled(false)
        val services = shadowOf(app)
        val tile = click(Tile.STATE_INACTIVE)
        // Turning on stores true, asks for the broadcast receiver service to start and marks the
        // tile active; the second click reverses all three.
        assertTrue(storedEnabled())
        assertEquals(BroadcastReceiverService::class.java.name, services.nextStartedService.component!!.className)
        assertEquals(Tile.STATE_ACTIVE, tile.state)

        click(Tile.STATE_ACTIVE)
        assertFalse(storedEnabled())
        assertEquals(BroadcastReceiverService::class.java.name, services.nextStoppedService.component!!.className)
        assertEquals(Tile.STATE_INACTIVE, tile.state)
    }

    @Test
    @Config(shadows = [RefusedForegroundStart::class])
    fun aFailedToggleSetsTheTileBackToInactive() {
        storeEnabled(false)
        val tile = click(Tile.STATE_INACTIVE)
        // With the foreground start refused, the tile returns to inactive and the enabled flag
        // stays false.
        assertEquals(Tile.STATE_INACTIVE, tile.state)
        assertFalse(storedEnabled())
    }

    @Test
    fun listeningShowsTheStoredSettingOnlyWithThePermission() {
        holdSecureSettings(true)
        for (enabled in listOf(true, false)) {
            storeEnabled(enabled)
            service.onStartListening()
            await(service.listeningJob)
            // With the permission held, the tile mirrors the stored flag for both values.
            assertEquals(if (enabled) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE, service.qsTile.state)
        }

        holdSecureSettings(false)
        storeEnabled(true)
        service.onStartListening()
        // There is no await here: without the permission the tile becomes unavailable during
        // onStartListening itself, even though true is stored.
        assertEquals(Tile.STATE_UNAVAILABLE, service.qsTile.state)
    }
}

/** The platform refusing to start a foreground service (as it does for an app in the background). */
@Implements(className = ShadowContextImpl.CLASS_NAME)
class RefusedForegroundStart : ShadowContextImpl() {
    @Implementation
    override fun startForegroundService(service: Intent): ComponentName =
        throw ForegroundServiceStartNotAllowedException("refused")
}
