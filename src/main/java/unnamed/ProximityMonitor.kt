package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/** Listens to the proximity sensor while started and hands each distance to onReading. */
class ProximityMonitor(context: Context, private val onReading: StateLambda) : SensorEventListener {
    private val sensorManager = context.getSystemService(SensorManager::class.java)

    /** The proximity sensor, or null when the device has none. */
    @JvmField
    val sensor: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)

    fun start() {
        if (sensor != null) {
            // Without a sensor start does nothing, and onReading is never called.
            sensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    fun stop() {
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        // values[0] is the distance in centimetres; many sensors report only a near value and a
        // far value.
        onReading.invoke(event.values[0])
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
