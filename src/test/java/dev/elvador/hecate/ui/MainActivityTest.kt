package dev.elvador.hecate.ui

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import dev.elvador.hecate.services.BroadcastReceiverService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.ComposeView
import unnamed.UiState

/** J3 part 1: MainActivity starts, keeps one view model and hosts the Compose content. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    @Test
    fun launchResumesWithComposeContentAndKeepsTheViewModelAcrossRecreation() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        val activity = controller.get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        assertTrue(content is ComposeView && content.hasComposition)
        val viewModel = activity.mainViewModel
        assertTrue(viewModel.resumed)

        controller.recreate()
        assertSame(viewModel, controller.get().mainViewModel)
        assertEquals(Lifecycle.State.RESUMED, controller.get().lifecycle.currentState)
    }

    @Test
    fun resumeStartsTheServiceOnlyWhenItIsEnabled() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertNull(app.nextStartedService)

        controller.get().mainViewModel.uiState.value = UiState(serviceEnabled = true)
        controller.pause().resume()
        val started = app.nextStartedService
        assertEquals(BroadcastReceiverService::class.java.name, started.component?.className)
        // Started as the system would, it goes to the foreground with its notification.
        val service = Robolectric.buildService(BroadcastReceiverService::class.java, started).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
    }
}
