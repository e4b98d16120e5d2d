package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.elvador.hecate.R
import dev.elvador.hecate.ui.navigation.SetupRoute
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Same string as Manifest.permission.WRITE_SECURE_SETTINGS, used for the shell command and every
 * check.
 */
const val WRITE_SECURE_SETTINGS = "android.permission.WRITE_SECURE_SETTINGS"

/** The platform's grant of WRITE_SECURE_SETTINGS to [packageName]: run as root, or from a computer through adb. */
fun grantCommand(packageName: String) = "pm grant $packageName $WRITE_SECURE_SETTINGS"

/**
 * Shown and shared as text, for example "adb shell pm grant <package>
 * android.permission.WRITE_SECURE_SETTINGS".
 */
fun adbCommand(context: Context) = "adb shell " + grantCommand(context.packageName)

/**
 * StatusViewModel and RootPermissionViewModel are the same class.
 */
typealias StatusViewModel = RootPermissionViewModel

/**
 * The view model of the setup flow, shared by its steps through the flow's back-stack entry: it
 * polls the requirements (AppStartupJob case 2), grants through the root shell (case 0), checks
 * with the package manager and completes (CoroutineTask cases 4 and 3).
 */
class RootPermissionViewModel(
    @JvmField val context: Context,
    @JvmField val haptics: UserPreferencesRepository,
) : ViewModel(), ActionDispatcher {
    /** Where the flow navigates; set by the destination that shows it. */
    @JvmField var owner: ScopeOwner? = null
    val startChecker = StartChecker(context)
    val requirementSource = RequirementSource(context)
    val appInfoSource = AppInfoRepository(context)
    val runner = Runner()
    val ioContext: CoroutineContext = Dispatchers.IO
    /**
     * A getter that always returns ioContext.
     */
    val workContext: CoroutineContext get() = ioContext
    val resultContext: CoroutineContext = Dispatchers.Main
    /**
     * Volatile so a write from stop or onCleared reaches a poller on another thread without a
     * lock.
     */
    @Volatile var watching = true
    /**
     * Starts on the first step with nothing ready or applied.
     */
    val state = MutableStateFlow(WorkState())
    var networkStarted = false
    var usbStarted = false
    var autoStarted = false
    var modeJob: Job? = null
    val started = AtomicBoolean()
    /**
     * Initial screen state: no message, the adb command filled in, every flag false, step 0.
     */
    @JvmField val uiState = MutableStateFlow(IconState(null, adbCommand(context), false, false, false, false, false, false, false, false, 0))
    val events = Events()

    class Events {
        // With no replay, an event sent while nothing collects is lost; the one buffered slot lets
        // a send succeed while the collector is busy.
        val sink = EventFlow.of(MutableSharedFlow(extraBufferCapacity = 1))
    }

    inner class Runner {
        /** Stops the requirement polling; [restart] starts it again, [keepModeJob] lets a started step move finish. */
        fun stop(restart: Boolean, keepModeJob: Boolean) {
            // Set before startWatching so that a restarted poller begins with watching true.
            watching = restart
            // Cancelling the move job drops a step change that has not run yet.
            if (!keepModeJob) modeJob?.cancel()
            if (restart) startWatching()
        }
    }

    init {
        // StateFlow skips equal values, so refresh runs for the first value and each real change.
        viewModelScope.launch { state.collect { refresh() } }
        // Only DoneEvent leaves the flow, and nothing happens while owner is unset.
        viewModelScope.launch { events.sink.collect { if (it === DoneEvent) owner?.leave() } }
        startWatching()
    }

    /** Polls from the next main-loop turn, once the screen that made this view model has set its owner. */
    private fun startWatching() {
        // Dispatchers.Main, not Main.immediate, defers the start: it always posts the job instead
        // of running it inline.
        viewModelScope.launch(Dispatchers.Main) { AppStartupJob(this@RootPermissionViewModel, 2).run() }
    }

    /** Copies the polled requirements into the screen's state. */
    fun refresh() {
        val work = state.value
        // The when covers the sealed WorkMode exhaustively; a new mode needs a step number here.
        val step = when (work.mode) { NetworkReady -> 0; UsbReady -> 1; AutoReady -> 2 }
        // Only these five fields change; message, working and the other flags keep their values.
        uiState.update { it.copy(developerMode = work.primaryReady, usbDebugging = work.secondaryReady, usbConnected = work.usbSeen, granted = work.autoReady, step = step) }
    }

    /** Completes the flow once ("usb" when a USB connection was seen, else "auto"). */
    fun startMode(mode: String) {
        viewModelScope.launch(block = task(CoroutineTask(this, mode, null, 3)))
    }

    fun shareAdbCommand() {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, adbCommand(context))
        // NEW_TASK is needed because context may not be an activity, and starting an activity from
        // one otherwise fails.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun checkPermissionAndComplete() {
        // Set before launch so the screen shows progress at once; AppInfoTask clears it only when
        // not granted.
        uiState.update { it.copy(working = true) }
        viewModelScope.launch(block = task(CoroutineTask(this, context, null, 4)))
    }

    fun navigateBack() {
        owner?.leave()
    }

    fun onGrantViaRootRequested() {
        // Clears the last failure first, so an earlier message does not survive a retry.
        uiState.update { it.copy(message = null, rootFailed = false, working = true) }
        viewModelScope.launch {
            // Awaited here, so rootFailed is read only after the grant attempt has finished.
            AppStartupJob(this@RootPermissionViewModel, 0).run()
            // On failure the message stays and working clears; on success the grant is confirmed
            // with the package manager, not assumed.
            if (uiState.value.rootFailed) uiState.update { it.copy(working = false) } else checkPermissionAndComplete()
        }
    }

    override fun dispatch(action: String) {
        // Every action except "root_silent" is ignored.
        if (action != "root_silent") return
        // A shell exception becomes exit code -1, so it is reported like a failed command.
        val exit = try {
            RootShell.current.run(grantCommand(context.packageName))
        } catch (e: Exception) {
            -1
        }
        // Success leaves uiState untouched, so rootFailed keeps the false set by the caller; the
        // exit code is put into the message.
        if (exit != 0) uiState.update { it.copy(message = context.getString(R.string.setup_root_failed, exit), rootFailed = true) }
    }

    override fun onCleared() {
        // Besides the cancellation of viewModelScope, this stops anything that checks watching.
        watching = false
    }

    @Suppress("UNCHECKED_CAST")
    private fun task(block: Any): suspend CoroutineScope.() -> Unit = block as suspend CoroutineScope.() -> Unit
}

/** A suspend block as the raw Function2 (scope, continuation) the decompiled callers hand on. */
@Suppress("UNCHECKED_CAST")
private fun block(body: suspend CoroutineScope.() -> Unit) = body as Function2<Any?, Any?, Any?>

/** The viewModelScope of a controller. */
fun scopeOf(controller: RootPermissionViewModel): CoroutineScope = controller.viewModelScope

/** The state of the setup screens (positional, as CoroutineTask's copyWith passes it). */
data class IconState(
    @JvmField val message: String?,
    @JvmField val command: String?,
    @JvmField val developerMode: Boolean,
    @JvmField val usbDebugging: Boolean,
    @JvmField val usbConnected: Boolean,
    @JvmField val granted: Boolean,
    @JvmField val rootFailed: Boolean,
    @JvmField val working: Boolean,
    @JvmField val completed: Boolean,
    @JvmField val notGranted: Boolean,
    @JvmField val step: Int,
) {
    companion object {
        /** copy with a default mask: a set bit keeps the field of [s]. */
        @JvmStatic
        fun copyWith(s: IconState?, message: String?, command: String?, b2: Boolean, b3: Boolean, b4: Boolean, b5: Boolean, b6: Boolean, b7: Boolean, b8: Boolean, b9: Boolean, step: Int, mask: Int): IconState {
            // A null s throws NullPointerException before anything is copied.
            s!!
            // Bit i stands for the i-th field: mask 128 (bit 7) keeps only working, and 0x7FF
            // keeps all eleven fields.
            fun keep(i: Int) = mask and (1 shl i) != 0
            // Arguments follow constructor order; swapping two Booleans still compiles.
            return IconState(
                if (keep(0)) s.message else message, if (keep(1)) s.command else command,
                if (keep(2)) s.developerMode else b2, if (keep(3)) s.usbDebugging else b3, if (keep(4)) s.usbConnected else b4,
                if (keep(5)) s.granted else b5, if (keep(6)) s.rootFailed else b6, if (keep(7)) s.working else b7,
                if (keep(8)) s.completed else b8, if (keep(9)) s.notGranted else b9, if (keep(10)) s.step else step,
            )
        }
    }
}

/** The polled requirements and which step the flow waits on (mode), with the steps already applied. */
data class WorkState(
    val mode: WorkMode = NetworkReady,
    val primaryReady: Boolean = false,
    val secondaryReady: Boolean = false,
    val usbSeen: Boolean = false,
    val autoReady: Boolean = false,
    val networkApplied: Boolean = false,
    val usbApplied: Boolean = false,
    val autoApplied: Boolean = false,
)

/** The step the flow waits on: developer options and USB debugging, a USB connection, the grant. */
sealed interface WorkMode
data object NetworkReady : WorkMode
data object UsbReady : WorkMode
data object AutoReady : WorkMode

/** One reading of the setup requirements. */
data class Requirements(val primaryReady: Boolean, val secondaryReady: Boolean, val usbConnected: Boolean, val autoReady: Boolean)

class RequirementSource(private val context: Context) {
    fun current(): Requirements {
        val resolver = context.contentResolver
        // A null receiver registers nothing and returns the last sticky battery intent, or null.
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        // Unset settings read as 0 and count as not ready; only USB power counts as connected, not
        // AC or wireless.
        return Requirements(
            Settings.Global.getInt(resolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0,
            Settings.Global.getInt(resolver, Settings.Global.ADB_ENABLED, 0) != 0,
            battery?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) == BatteryManager.BATTERY_PLUGGED_USB,
            hasPermission(context),
        )
    }
}

fun hasPermission(context: Context) =
    context.packageManager.checkPermission(WRITE_SECURE_SETTINGS, context.packageName) == PackageManager.PERMISSION_GRANTED

/** The grant may start: the package does not hold the permission yet. */
object StartReady

class StartChecker(private val context: Context) {
    /**
     * Works for any package, whereas AppInfoRepository answers only for this app.
     */
    fun check(packageName: String): StartReady? =
        if (context.packageManager.checkPermission(WRITE_SECURE_SETTINGS, packageName) != PackageManager.PERMISSION_GRANTED) StartReady else null
}

/** What the package manager says about this app. */
class AppInfo(@JvmField val granted: Boolean)

class AppInfoRepository(private val context: Context) {
    /**
     * Other package names get null, which AppInfoTask treats as not granted.
     */
    fun lookup(packageName: String): AppInfo? =
        if (packageName == context.packageName) AppInfo(hasPermission(context)) else null
}

/** Sent on the controller's events when the flow is complete. */
object DoneEvent

/** Moves the flow on from a step: 0 to the USB step, 1 to the grant step. */
class ReceiverFlag(private val id: Int) : () -> Unit {
    /**
     * Must be set before invoke, else NullPointerException.
     */
    @JvmField var controller: RootPermissionViewModel? = null

    override fun invoke() {
        val controller = controller!!
        // Any id other than 0 moves to the grant step, which matches the route chosen below.
        controller.state.update { it.copy(mode = if (id == 0) UsbReady else AutoReady) }
        controller.owner?.open(if (id == 0) SetupRoute.ConnectUsb else SetupRoute.GrantPermission)
    }
}

/** The launched move of AppStartupJob's polling to the next step. */
@Suppress("UNUSED_PARAMETER")
fun ModeTask(controller: RootPermissionViewModel, flag: ReceiverFlag, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = { flag() }

/** AppStartupJob [id] on the controller, as CoroutineTask case 3 runs it on the work context. */
@Suppress("UNUSED_PARAMETER")
fun ViewModelTask(controller: StatusViewModel, continuation: Continuation<*>?, id: Int): Function2<Any?, Any?, Any?> =
    block { AppStartupJob(controller, id).run() }

/** After CoroutineTask case 4's lookup, on the result context: complete when granted, else say so. */
@Suppress("UNUSED_PARAMETER")
fun AppInfoTask(info: AppInfo?, controller: StatusViewModel, context: Context?, continuation: Continuation<*>?, id: Int): Function2<Any?, Any?, Any?> = block {
    // Null info counts as not granted.
    if (info?.granted == true) {
        // The completion name follows usbSeen as it stands when this runs.
        controller.startMode(if (controller.state.value.usbSeen) "usb" else "auto")
    } else {
        // Clears working and sets notGranted so the check can be tried again; the message replaces
        // any earlier one.
        controller.uiState.update { it.copy(message = controller.context.getString(R.string.setup_not_granted), working = false, notGranted = true) }
    }
}
