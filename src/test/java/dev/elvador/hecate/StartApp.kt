package dev.elvador.hecate

import android.graphics.Bitmap
import android.graphics.Canvas
import dev.elvador.hecate.ui.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The README's start command (not part of the test run): starts the Application and MainActivity
 * under Robolectric and saves a PNG of what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs whatever setup left queued on the main looper, so the saved frame shows its
        // results.
        ShadowLooper.idleMainLooper()
        val view = activity.window.decorView
        // The size comes from the laid-out decor view; a width or height of 0 would make
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the test JVM's working directory, so the absolute form is
        // printed.
        val file = File("target/screen.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("The screen is in $file")
    }
}
