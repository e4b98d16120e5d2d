/*
 * Runs the app's foreground service under Robolectric and checks two things: its notification's
 * pause action, and the night mode value it writes to Settings.Secure after a screen-on broadcast
 * and a light reading. Each test resets the preference store and registers a light sensor first.
 * It then stores a threshold and a night window, starts the service the way the app does, and
 * drives it with screenOnWithLight. Asynchronous work is awaited by idling the main looper in
 * idleUntil, so the assertion after each wait is what fails when a state is never reached.
 */
package dev.elvador.hecate.services

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.provider.Settings
import dev.elvador.hecate.Application
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import unnamed.Singletons
import unnamed.UserPreferencesRepository

/** The foreground service, its pause action, and the night mode it sets on screen-on. */
@RunWith(RobolectricTestRunner::class)
class BroadcastReceiverServiceTest {
    private val app = RuntimeEnvironment.getApplication() as Application
    /**
     * Read afresh on every access, giving 0 when the setting was never written; the tests expect 2
     * for dark and 1 for light.
     */
    private val nightMode get() = Settings.Secure.getInt(app.contentResolver, BroadcastReceiverService.NIGHT_MODE, 0)

    @Before
    fun freshStoreAndLightSensor() {
        // The store is a process singleton; each test's app gets its own.
        Singletons.holder.instance = null
        // Robolectric's SensorManager starts with no sensors, so without this
        // getDefaultSensor(TYPE_LIGHT) in screenOnWithLight would have no sensor to build events
        // for.
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT))
    }

    /** Starts the service as MainActivity.onResume and the tile do: startForegroundService, then the system starts it. */
    private fun startLikeTheApp(): ServiceController<BroadcastReceiverService> {
        app.startForegroundService(Intent(app, BroadcastReceiverService::class.java))
        // The recorded start intent is popped here and handed to buildService, so the service
        // receives the same intent the app sent; start id 1 marks the first start.
        val started = shadowOf(app).nextStartedService
        return Robolectric.buildService(BroadcastReceiverService::class.java, started).create().startCommand(0, 1)
    }

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        // Gives up silently after 5 s, leaving the caller's next assertion to report the failure.
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    /** Stores a threshold of 100 lx and a night window starting [fromNow] minutes from now, one hour long. */
    private fun storeSettings(fromNow: Int) = runBlocking {
        val repository = UserPreferencesRepository(app.appComponent)
        repository.setDelayMillis(100f)
        val now = Calendar.getInstance().run { get(Calendar.HOUR_OF_DAY) * 60 + get(Calendar.MINUTE) }
        // Minutes since midnight, wrapped to a day. At 23:30 with fromNow = 120, 1410 + 120 = 1530
        // becomes 90 (01:30). At 00:10 with fromNow = -30, floorMod turns -20 into 1420, so the
        // window 1420–40 crosses midnight and contains now.
        val start = Math.floorMod(now + fromNow, 1440)
        // The setter's result must be true, so the test stops here if the window was not stored.
        assertTrue(repository.setNightWindow(start, (start + 60) % 1440))
    }

    /** The screen turns on and the light sensor then reads [lux]; waits until [done]. */
    private fun screenOnWithLight(lux: Float, done: () -> Boolean) {
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        // Broadcast delivery runs on the main looper, so idling first lets the screen-on handling
        // finish before the reading goes to whichever listeners are registered at that moment.
        shadowOf(Looper.getMainLooper()).idle()
        val sensors = app.getSystemService(SensorManager::class.java)!!
        val event = SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_LIGHT), floatArrayOf(lux)).build()
        shadowOf(sensors).sendSensorEventToListeners(event)
        idleUntil(done)
    }

    @Test
    fun foregroundNotificationActionStopsTheService() {
        val controller = startLikeTheApp()
        val service = shadowOf(controller.get())
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        val notification = service.lastForegroundNotification
        assertNotNull(notification)
        assertEquals(BroadcastReceiverService.NOTIFICATION_ID, service.lastForegroundNotificationId)
        assertNotNull(notifications.getNotification(BroadcastReceiverService.NOTIFICATION_ID))
        assertFalse(service.isStoppedBySelf)

        // The pause action's intent reaches the running service as the system would deliver it.
        notification.actions.single().actionIntent.send()
        // Sending the pending intent only records a start; redelivering it with start id 2 plays
        // the system's part of handing it to the already created service.
        controller.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        idleUntil { service.isStoppedBySelf }

        assertTrue(service.isStoppedBySelf)
        // Stopping itself must also have taken the service out of the foreground and removed the
        // notification checked next.
        assertTrue(service.isForegroundStopped)
        assertNull(notifications.getNotification(BroadcastReceiverService.NOTIFICATION_ID))
    }

    @Test
    fun lightBelowThresholdIsDarkAndAboveIsLight() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SECURE_SETTINGS)
        // With fromNow = 120, now lies outside the window, so only the light reading decides: 10
        // lx is below the stored 100 and 500 is above it.
        storeSettings(fromNow = 120)
        startLikeTheApp()

        screenOnWithLight(10f) { nightMode == 2 }
        assertEquals(2, nightMode)
        screenOnWithLight(500f) { nightMode == 1 }
        assertEquals(1, nightMode)
    }

    @Test
    fun insideTheNightWindowIsDarkWhateverTheLight() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SECURE_SETTINGS)
        // With fromNow = -30, now is 30 minutes into the one-hour window, so even 5000 lx must
        // give dark.
        storeSettings(fromNow = -30)
        startLikeTheApp()

        screenOnWithLight(5000f) { nightMode == 2 }
        assertEquals(2, nightMode)
    }

    @Test
    fun withoutWriteSecureSettingsNothingChanges() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_SECURE_SETTINGS)
        // Seeds a known value so the final assertion can show it was left untouched.
        Settings.Secure.putInt(app.contentResolver, BroadcastReceiverService.NIGHT_MODE, 1)
        storeSettings(fromNow = -30)
        val controller = startLikeTheApp()
        // Clears earlier log lines, so the wait below ends only on a message written after the
        // screen-on.
        ShadowLog.clear()

        screenOnWithLight(10f) { ShadowLog.getLogsForTag("BroadcastReceiverService").isNotEmpty() }

        assertTrue(ShadowLog.getLogsForTag("BroadcastReceiverService").any { "WRITE_SECURE_SETTINGS" in it.msg })
        assertEquals(1, nightMode)
        // The missing permission is logged, but the service keeps running.
        assertFalse(shadowOf(controller.get()).isStoppedBySelf)
    }
}
