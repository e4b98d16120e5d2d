package unnamed

import android.app.Application
import android.graphics.BitmapFactory
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import android.net.Uri
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext


/** The main screen's view model: its state, the settings it writes, the proximity timer and the pickers. */
class MainViewModel(@JvmField val app: Application, @JvmField val preferencesRepository: UserPreferencesRepository) :
    AndroidViewModel(app) {
    /** Whether the activity is between onResume and onPause. */
    @JvmField
    var resumed = false

    @JvmField
    val uiState: StateStore<UiState> = StateStore.of(UiState())

    /** The running proximity-covered timer, if any. */
    @JvmField
    var proximityJob: Task? = null

    @JvmField
    val proximityMonitor = ProximityMonitor(app, handler(3))

    @JvmField
    val helper = PermissionHelper(app)

    @JvmField
    val controller = ServiceController(app, preferencesRepository)

    /** One-shot events: ShowEvent / HideEvent bring the star prompt back or dismiss it. */
    @JvmField
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    /** The stored timer duration (UserSettings.timeoutMillis). */
    @JvmField
    val durationSetting: StateStore<Long> = StateStore.of(-1L)

    /** A slider step's lux value: stored as the threshold. */
    @JvmField
    val thresholdHandler: StateLambda = handler(2)

    /** The Uri results of the two document pickers (true, false); null means cancelled. */
    @JvmField
    val firstDocumentHandler: StateLambda = handler(0)

    @JvmField
    val secondDocumentHandler: StateLambda = handler(1)

    /**
     * Mode 0 is MODE_PRIVATE.
     */
    private val starPrompt = app.getSharedPreferences("star_prompt", 0)

    init {
        // Set in init before any collector runs; hasProximitySensor is false only when there is no
        // proximity sensor.
        uiState.value = uiState.value.copy(hasProximitySensor = proximityMonitor.sensor != null)
        launch(ProximityTimerAction(this, 0))
        // Collects for the view model's lifetime and stops when viewModelScope is cancelled in
        // onCleared.
        viewModelScope.launch {
            val collector = ViewModelCollector(6)
            collector.viewModel = this@MainViewModel
            events.collect(collector)
        }
    }

    private fun handler(type: Int) = ViewModelEventHandler(type).also { it.viewModel = this }

    /**
     * The action receives the launched coroutine's scope and is cancelled along with
     * viewModelScope.
     */
    private fun launch(action: ProximityTimerAction) = viewModelScope.launch { action(this) }

    fun pauseUpdates() {
        proximityMonitor.stop()
    }

    fun resumeUpdates() {
        // The permission may have changed while the activity was paused, so it is read again on
        // resume.
        proximityMonitor.start()
        checkPermission()
    }

    /** Reads again whether WRITE_SECURE_SETTINGS is held. */
    fun checkPermission() {
        SharedUtils.launch(viewModelScope, null, MultiTaskCoroutine(this, null, 1), 3)
    }

    /** The service switch: on stores enabled and starts the service, off stores it and stops it. */
    fun setServiceEnabled(enabled: Boolean) {
        launch(ProximityTimerAction(this, if (enabled) 3 else 2))
    }

    /** Saves the night window; onRejected runs when the repository refuses it. */
    fun setNightWindow(start: Int, end: Int, onRejected: Action?) {
        SharedUtils.launch(viewModelScope, null, ConditionalCallbackRunner(this, start, end, onRejected, null), 3)
    }

    fun dismissStarPrompt() {
        launch(ProximityTimerAction(this, 5))
    }

    fun restoreStarPrompt() {
        launch(ProximityTimerAction(this, 1))
    }

    /** The star prompt is due once the service is on, unless it was dismissed. */
    fun starPromptDue(settings: UserSettings) = settings.enabled && !starPrompt.getBoolean(DISMISSED, false)

    fun setStarPromptDismissed(dismissed: Boolean) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        starPrompt.edit().putBoolean(DISMISSED, dismissed).apply()
    }

    /** Reads a picked document (first picker true, second false); a failure is reported in the state. */
    fun handleDocument(flag: Boolean, uri: Uri) {
        viewModelScope.launch {
            try {
                // Opening and reading the stream block, so they run on the IO dispatcher.
                withContext(Dispatchers.IO) {
                    // A null stream becomes FileNotFoundException, so it is reported like any
                    // other read failure.
                    val stream = app.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
                    StreamDrainer(stream, this@MainViewModel, uri, flag)(this)
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine still ends and is not shown as a
                // document error.
                if (e is CancellationException) throw e
                Log.w(TAG, "Could not read document $uri", e)
                uiState.value = uiState.value.copy(documentError = e.toString())
            }
        }
    }

    /** Sizes the picked image from its header: capped at 8 MP, kept as the first or second document. */
    fun calculateMetrics(uri: Uri, stream: InputStream, flag: Boolean) {
        val options = BitmapFactory.Options()
        // Only the header is parsed; no bitmap pixels are allocated.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(stream, null, options)
        // A stream the decoder cannot read leaves a non-positive width or height, which is
        // reported as not an image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw IOException("Not an image: $uri")
        }
        val size = ComposeHelpers.limitSizeToMegapixels(Size(options.outWidth, options.outHeight))
        val state = uiState.value
        // flag true stores the light document and false the dark one; either clears the previous
        // error.
        uiState.value = if (flag) state.copy(lightDocument = size, documentError = null)
        else state.copy(darkDocument = size, documentError = null)
    }

    override fun onCleared() {
        // The sensor listener is released when the view model is cleared, even if onPause never
        // ran.
        proximityMonitor.stop()
    }

    private companion object {
        const val TAG = "MainViewModel"
        const val DISMISSED = "dismissed"
    }
}

/** setNightWindow called with an explicit continuation (ConditionalCallbackRunner). */
fun UserPreferencesRepository.setNightWindow(start: Int, end: Int, continuation: Continuation<Any?>): Any? =
    (suspend { setNightWindow(start, end) }).startCoroutineUninterceptedOrReturn(continuation)
