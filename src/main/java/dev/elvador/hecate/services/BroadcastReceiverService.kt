/*
 * Sets the system night mode from a time window and the ambient light. onCreate builds the
 * settings repository on the app's store, registers the screen-on receiver, and launches the body
 * that follows the settings into onSettings. Each screen-on calls readLightOnce. Its one-shot
 * listener stores the reading in lux and launches the case 8 body, which loads the settings and
 * calls applyNightMode through the companion's a. Every body runs through launchBody on one scope,
 * which onDestroy cancels.
 */
package dev.elvador.hecate.services

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.Icon
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.IBinder
import android.provider.Settings
import android.util.Log
import androidx.core.content.ContextCompat
import dev.elvador.hecate.Application
import dev.elvador.hecate.R
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.MergedSuspendLambda
import unnamed.MultiTaskCoroutine
import unnamed.UserPreferencesRepository
import unnamed.UserSettings

/**
 * The foreground service that switches the system night mode. Started with startForegroundService
 * (MainActivity, the tile), stopped with stopService or its notification's pause action
 * ([ACTION_PAUSE], MultiTaskCoroutine case 0). On each screen-on it reads the ambient light once
 * and sets Settings.Secure "ui_night_mode" dark (2) inside the night window or below the lux
 * threshold (UserSettings.delayMillis, written by setDelayMillis), light (1) otherwise.
 */
class BroadcastReceiverService : Service(), SensorEventListener {
    /**
     * SupervisorJob keeps a failing body from cancelling the scope and the other bodies.
     * Main.immediate runs each body on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private lateinit var repository: UserPreferencesRepository
    private lateinit var sensorManager: SensorManager
    /**
     * Set by a successful sensor registration and cleared by the first reading. Screen-on
     * broadcasts that arrive in between register nothing, and later queued events are ignored.
     */
    private var awaitingLight = false

    /** The last ambient light reading in lux; null before the first screen-on. */
    @Volatile
    private var lux: Float? = null

    /**
     * The receiver is not exported, so only broadcasts from the system or this app reach it.
     */
    private val screenOnReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_SCREEN_ON) readLightOnce()
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // The cast needs the app's own Application class. Its store backs both the repository and
        // the settings body.
        val store = (application as Application).appComponent
        repository = UserPreferencesRepository(store)
        sensorManager = getSystemService(SensorManager::class.java)!!
        ContextCompat.registerReceiver(this, screenOnReceiver, IntentFilter(Intent.ACTION_SCREEN_ON),
            ContextCompat.RECEIVER_NOT_EXPORTED)
        // Follows the settings for as long as the service runs.
        launchBody(MergedSuspendLambda(store, this, null, 9))
    }

    /**
     * After the system kills a START_STICKY service, it restarts it with a null intent, which
     * takes the startForeground branch.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_PAUSE) {
            // This branch neither calls startForeground nor asks to be restarted; the case 0 body
            // does the pausing.
            launchBody(MultiTaskCoroutine(this, null, 0))
            return START_NOT_STICKY
        }
        startForeground(NOTIFICATION_ID, buildNotification())
        return START_STICKY
    }

    override fun onDestroy() {
        // Both sources of new bodies are stopped before the scope is cancelled.
        unregisterReceiver(screenOnReceiver)
        sensorManager.unregisterListener(this)
        scope.cancel()
        super.onDestroy()
    }

    private fun buildNotification(): Notification {
        val channel = NotificationChannel(CHANNEL_ID, getString(R.string.service_channel_name),
            NotificationManager.IMPORTANCE_LOW)
        // Creating a channel with an existing id updates that channel rather than adding another,
        // so repeated calls keep one channel.
        getSystemService(NotificationManager::class.java)!!.createNotificationChannel(channel)
        // The pause action sends ACTION_PAUSE to this service, and onStartCommand routes it to its
        // pause branch.
        val pause = PendingIntent.getService(this, 0,
            Intent(this, BroadcastReceiverService::class.java).setAction(ACTION_PAUSE),
            PendingIntent.FLAG_IMMUTABLE)
        val icon = Icon.createWithResource(this, R.drawable.ic_notification)
        return Notification.Builder(this, CHANNEL_ID)
            .setSmallIcon(icon)
            .setContentTitle(getString(R.string.service_notification_title))
            .setContentText(getString(R.string.service_notification_text))
            .setOngoing(true)
            .addAction(Notification.Action.Builder(icon, getString(R.string.service_action_pause), pause).build())
            .build()
    }

    private fun readLightOnce() {
        if (awaitingLight) return
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT)
        // registerListener returns false when registration fails. Then, as with no sensor, the
        // mode is applied at once with the current lux.
        awaitingLight = sensor != null &&
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        // Without a light sensor the night window alone decides.
        if (!awaitingLight) launchBody(MergedSuspendLambda(this, repository, null, 8))
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (!awaitingLight) return
        awaitingLight = false
        sensorManager.unregisterListener(this)
        // For TYPE_LIGHT the first value is the illuminance in lux.
        lux = event.values[0]
        launchBody(MergedSuspendLambda(this, repository, null, 8))
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /** Each settings value the service follows (MergedSuspendLambda case 9): applied with the last reading. */
    fun onSettings(settings: UserSettings) {
        lux?.let { applyNightMode(settings, it) }
    }

    private fun applyNightMode(settings: UserSettings, lux: Float?) {
        if (checkSelfPermission(Manifest.permission.WRITE_SECURE_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
            Log.w(TAG, "WRITE_SECURE_SETTINGS is not granted; night mode left as it is")
            return
        }
        // Minutes since local midnight: 14:30 gives 14 * 60 + 30 = 870.
        val now = Calendar.getInstance().run { get(Calendar.HOUR_OF_DAY) * 60 + get(Calendar.MINUTE) }
        val start = settings.nightStart
        val end = settings.nightEnd
        // A window whose start is after its end crosses midnight.
        val inWindow = if (start <= end) now >= start && now < end else now >= start || now < end
        // With lux 5 and a threshold of 10, the result is dark even outside the window.
        val dark = inWindow || (lux != null && lux < settings.delayMillis)
        Settings.Secure.putInt(contentResolver, NIGHT_MODE, if (dark) 2 else 1)
    }

    @Suppress("UNCHECKED_CAST")
    private fun launchBody(body: Any) {
        // Every body passed here must be a suspend CoroutineScope lambda, or this cast fails.
        scope.launch(block = body as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        private const val TAG = "BroadcastReceiverService"
        const val ACTION_PAUSE = "dev.elvador.hecate.action.PAUSE_SERVICE"
        const val CHANNEL_ID = "hecate"
        const val NOTIFICATION_ID = 1
        const val NIGHT_MODE = "ui_night_mode"

        /** Loads the settings and applies the night mode for the last reading (MergedSuspendLambda case 8). */
        @JvmStatic
        fun a(service: BroadcastReceiverService, repository: UserPreferencesRepository, completion: Continuation<Any?>): Any? =
            (suspend { service.applyNightMode(repository.loadSettings(), service.lux) })
                .startCoroutineUninterceptedOrReturn(completion)
    }
}
