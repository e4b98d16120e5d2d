/*
 * Tests UserPreferencesRepository over DataStore preference stores. The app's shared store keeps
 * what the setters write, and an empty store gives the default UserSettings. A corrupt file reads
 * as defaults through settings but makes loadSettings throw. setNightWindow refuses invalid or
 * equal minutes. Fresh stores live in a temporary folder on an IO scope that is cancelled after
 * each test.
 */
package dev.elvador.hecate

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import unnamed.UserPreferencesRepository
import unnamed.UserSettings

/** The app's one settings store and the repository over it. */
@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    @get:Rule val folder = TemporaryFolder()
    /**
     * With a SupervisorJob, one store's failure does not cancel the others; closeStores cancels
     * the scope after each test, ending the stores' coroutines.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** A repository over a store of its own in a file that starts empty. */
    private fun freshRepository(file: File = File(folder.root, "test.preferences_pb")) =
        UserPreferencesRepository(PreferenceDataStoreFactory.create(scope = scope) { file })

    @After
    fun closeStores() = scope.cancel()

    @Test
    fun appStoreKeepsWhatTheSettersWrite() = runBlocking<Unit> {
        val app = RuntimeEnvironment.getApplication() as Application
        val store = app.appComponent
        // appComponent must return the same store on each read, because the test reaches it twice.
        assertSame(store, app.appComponent)

        val repository = UserPreferencesRepository(store)
        repository.setEnabled(true)
        repository.setDelayMillis(250f)
        repository.setDimensions(640, 480)
        repository.setLabel("desk")

        val loaded = repository.loadSettings()
        // A second repository over the same store must see the same settings through the settings
        // flow as loadSettings gives.
        assertEquals(loaded, UserPreferencesRepository(app.appComponent).settings.first())
        assertTrue(loaded.enabled)
        assertEquals(250f, loaded.delayMillis)
        assertEquals(640 to 480, loaded.width to loaded.height)
        assertEquals("desk", loaded.label)
    }

    @Test
    fun emptyStoreGivesDefaultsAndUnreadableOneOnlyThroughSettings() = runBlocking<Unit> {
        // The defaults are off, threshold 1000, night window 1260 to 360 minutes, no label or
        // locale, zero width and height, and -1 for both long values.
        val defaults = UserSettings(false, 1000f, null, false, false, 1260, 360, false, false, null, null, 0, false, 0, -1L, -1L)
        assertEquals(defaults, freshRepository().loadSettings())

        // A file that is no preferences proto: settings falls back to the defaults, loadSettings throws.
        val corrupt = freshRepository(folder.newFile("corrupt.preferences_pb").apply { writeBytes(byteArrayOf(-1, -1, -1)) })
        assertEquals(defaults, corrupt.settings.first())
        // loadSettings runs in its own runBlocking so that assertThrows sees the
        // CorruptionException from a plain lambda.
        assertThrows(CorruptionException::class.java) { runBlocking { corrupt.loadSettings() } }
    }

    @Test
    fun nightWindowTakesOnlyValidDistinctMinutes() = runBlocking<Unit> {
        val repository = freshRepository()
        // Both bounds 0 and 1439 are accepted, and so is a window that wraps past midnight, 1260
        // to 360.
        assertTrue(repository.setNightWindow(0, 1439))
        assertTrue(repository.setNightWindow(1260, 360))

        // Clears earlier logs so only the refused calls are counted.
        ShadowLog.clear()
        // Equal start and end, a negative minute, and 1440, one past a day's last minute, are each
        // refused and logged once, giving three lines.
        assertFalse(repository.setNightWindow(600, 600))
        assertFalse(repository.setNightWindow(-1, 360))
        assertFalse(repository.setNightWindow(1260, 1440))
        assertEquals(3, ShadowLog.getLogsForTag("UserPreferencesRepository").size)

        // The stored window is still the last accepted one, so the refused calls wrote nothing.
        val settings = repository.loadSettings()
        assertEquals(1260 to 360, settings.nightStart to settings.nightEnd)
    }
}
