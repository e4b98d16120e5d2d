/*
 * Checks the view model's proximity timer and the light and dark image pickers through a
 * MainActivity built under Robolectric. When wanted, a proximity sensor with a maximum range of 5
 * is registered before the activity, and readings are pushed to the listener the view model
 * registered. The main looper's clock is advanced to test the one-second delay. Documents are PNGs
 * registered with the shadow content resolver under content Uris and returned through simulated
 * ACTION_OPEN_DOCUMENT results. The test then polls the UI state and checks the text on screen.
 */
package dev.elvador.hecate.ui

import android.hardware.Sensor
import android.hardware.SensorManager
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import dev.elvador.hecate.Application
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import unnamed.MainViewModel
import unnamed.Singletons
import unnamed.Size
import unnamed.UiState

/** The proximity-covered timer and the two document pickers, through the view model the activity joins. */
@RunWith(RobolectricTestRunner::class)
class ProximityAndDocumentsTest {
    @get:Rule val rule = createEmptyComposeRule()

    private lateinit var app: Application
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        Singletons.holder.instance = null
        app = RuntimeEnvironment.getApplication() as Application
    }

    private fun viewModel(withSensor: Boolean): MainViewModel {
        if (withSensor) {
            val sensor = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY)
            // The tests treat readings below this range as covered and 5 as far.
            shadowOf(sensor).setMaximumRange(5f)
            // Added before the activity is built, so the sensor is present when the view model is
            // created.
            shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(sensor)
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return activity.mainViewModel
    }

    /** Hands a distance to the listener the view model registered. */
    private fun reading(distance: Float) {
        val manager = app.getSystemService(SensorManager::class.java)!!
        val event = SensorEventBuilder.newBuilder()
            .setSensor(manager.getDefaultSensor(Sensor.TYPE_PROXIMITY)!!).setValues(floatArrayOf(distance)).build()
        shadowOf(manager).sendSensorEventToListeners(event)
    }

    /**
     * Advances the paused main looper's clock by millis and runs every task due by then.
     */
    private fun after(millis: Long) = ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS)

    private fun covered(viewModel: MainViewModel) = viewModel.uiState.value.proximityCovered

    @Test
    fun coveredReadingHeldOneSecondSetsTheFlagAndAFarReadingClearsIt() {
        val viewModel = viewModel(withSensor = true)
        // A reading of 0 starts the timer: at 999 ms it has not fired, at 1000 ms it has, and the
        // job reference is then cleared.
        reading(0f)
        after(999)
        assertFalse(covered(viewModel))
        after(1)
        assertTrue(covered(viewModel))
        assertNull(viewModel.proximityJob)

        // A far reading clears the flag at once, with no delay.
        reading(5f)
        assertFalse(covered(viewModel))
    }

    @Test
    fun farReadingBeforeTheSecondCancelsTheTimer() {
        val viewModel = viewModel(withSensor = true)
        reading(1f)
        after(500)
        // 1 is also below the range, so a timer is still running halfway through.
        assertNotNull(viewModel.proximityJob)
        reading(5f)
        assertNull(viewModel.proximityJob)
        // The cancelled timer never fires, even well past the point where its second would have
        // ended.
        after(1000)
        assertFalse(covered(viewModel))
    }

    @Test
    fun withoutProximitySensorEveryReadingIsUncovered() {
        val viewModel = viewModel(withSensor = false)
        assertFalse(viewModel.uiState.value.hasProximitySensor)
        // Without a sensor, the event is handed to the monitor directly on a fresh sensor
        // instance; a reading of 0 must still leave nothing covered and no job.
        viewModel.proximityMonitor.onSensorChanged(SensorEventBuilder.newBuilder()
            .setSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY)).setValues(floatArrayOf(0f)).build())
        after(2000)
        assertNull(viewModel.proximityJob)
        assertFalse(covered(viewModel))
    }

    /** A PNG image of the given size. */
    private fun png(width: Int, height: Int): ByteArray = ByteArrayOutputStream().also {
        // The PNG is written at the given size; the tests check only its width and height.
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_BYTE_BINARY), "png", it)
    }.toByteArray()

    private fun document(name: String, content: ByteArray): Uri {
        val uri = Uri.parse("content://documents/$name")
        // Opening this Uri through the app's content resolver yields these bytes.
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(content))
        return uri
    }

    private fun settle(viewModel: MainViewModel, done: (UiState) -> Boolean) {
        repeat(250) {
            // Runs due main-looper tasks each round, up to 250 rounds with 20 ms pauses, then
            // throws with the state.
            ShadowLooper.idleMainLooper()
            if (done(viewModel.uiState.value)) return
            Thread.sleep(20)
        }
        throw AssertionError("state: " + viewModel.uiState.value)
    }

    /** Picks a document with the picker behind button; null cancels the pick. */
    private fun pick(button: String, uri: Uri?) {
        rule.onNodeWithText(button).performScrollTo().performClick()
        rule.waitForIdle()
        // The click must have started ACTION_OPEN_DOCUMENT for a result. The result is sent back
        // for that same intent: RESULT_OK with the Uri as data, or RESULT_CANCELED with no data.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, if (uri == null) Activity.RESULT_CANCELED else Activity.RESULT_OK,
            uri?.let { Intent().setData(it) })
    }

    /** The main screen shows a text that holds this one. */
    private fun shows(text: String) {
        rule.waitForIdle()
        // Substring matching finds labels that embed the text, such as a size following the
        // button's name.
        rule.onNodeWithText(text, substring = true).performScrollTo().assertIsDisplayed()
    }

    @Test
    fun pickedDocumentsReachCalculateMetricsWithTheirFlagAndContent() {
        val viewModel = viewModel(withSensor = false)
        pick("Light image", document("first", png(640, 480)))
        settle(viewModel) { it.lightDocument != null }
        pick("Dark image", document("second", png(320, 200)))
        settle(viewModel) { it.darkDocument != null }
        // The state holds the dimensions the images were written with.
        assertEquals(Size(640, 480), viewModel.uiState.value.lightDocument)
        assertEquals(Size(320, 200), viewModel.uiState.value.darkDocument)
        shows("Light image: 640 × 480")
        shows("Dark image: 320 × 200")

        // A file Uri to a file never created fails to open; the error must name the file and the
        // earlier dark image must stay.
        pick("Dark image", Uri.fromFile(File(app.filesDir, "missing.png")))
        settle(viewModel) { "missing.png" in it.documentError.toString() }
        assertEquals(Size(320, 200), viewModel.uiState.value.darkDocument)
        shows("missing.png")

        val state = viewModel.uiState.value
        pick("Light image", null)
        pick("Dark image", null)
        after(100)
        // Cancelled picks must leave the whole state unchanged after 100 ms.
        assertEquals(state, viewModel.uiState.value)
    }
}
