/*
 * Builds MainActivity under Robolectric and checks three things. The activity must reach RESUMED
 * with a ComposeView holding a composition, and its view model must survive recreation. Resuming
 * must start the broadcast receiver service only when the service is enabled. The store singleton
 * is cleared before each test, so each application starts from an empty store.
 */
package dev.elvador.hecate.ui

import android.os.Looper
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import dev.elvador.hecate.Application
import dev.elvador.hecate.services.BroadcastReceiverService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ComposeView
import unnamed.Singletons
import unnamed.UserPreferencesRepository

/** MainActivity starts, keeps one view model and hosts the Compose content. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication() as Application

    @Before
    fun freshStore() {
        // The store is a process singleton; each test's app gets its own.
        Singletons.holder.instance = null
    }

    @Test
    fun launchResumesWithComposeContentAndKeepsTheViewModelAcrossRecreation() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Runs main-looper work posted during setup before any state is read.
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        assertTrue(content is ComposeView && content.hasComposition)
        val viewModel = activity.mainViewModel
        // The view model's resumed flag must reflect the activity's resume.
        assertTrue(viewModel.resumed)

        controller.recreate()
        // Recreation must keep the same view model instance, as ViewModel objects outlive a
        // recreated activity.
        assertSame(viewModel, controller.get().mainViewModel)
        assertEquals(Lifecycle.State.RESUMED, controller.get().lifecycle.currentState)
    }

    @Test
    fun resumeStartsTheServiceOnlyWhenItIsEnabled() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // With nothing enabled, resuming started no service.
        assertNull(shadowOf(app).nextStartedService)

        runBlocking { UserPreferencesRepository(app.appComponent).setEnabled(true) }
        val uiState = controller.get().mainViewModel.uiState
        // The UI state is also set directly, so the next resume sees the service enabled without
        // waiting for the store.
        uiState.value = uiState.value.copy(serviceEnabled = true)
        val deadline = System.currentTimeMillis() + 5000
        // Idles until serviceEnabled reads true or 5 s pass, without failing on timeout.
        while (!uiState.value.serviceEnabled && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A fresh pause and resume runs the resume path again, now with the service enabled.
        controller.pause().resume()
        val started = shadowOf(app).nextStartedService
        assertEquals(BroadcastReceiverService::class.java.name, started.component?.className)
        // Started as the system would, it goes to the foreground with its notification.
        val service = Robolectric.buildService(BroadcastReceiverService::class.java, started).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
    }
}
