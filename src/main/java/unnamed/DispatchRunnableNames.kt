package unnamed

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.view.ActionMode
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.core.provider.FontsContractCompat
import androidx.emoji2.text.flatbuffer.MetadataList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.util.concurrent.atomic.AtomicBoolean

// The targets of DispatchRunnable's posted tasks (R8 names of Compose, emoji2, lifecycle and
// core internals). Objects the runnable only reads are abstract; their work stays their own.

/** Case 0's target. */
interface b0 {
    fun c()
}

/** Compose's accessibility delegate: g is its view, L the pending semantics check, f the check. */
abstract class ComposeAccessibilityDelegate {
    @JvmField
    var g: AndroidComposeView? = null

    @JvmField
    var L = false

    abstract fun f()
}

/** Compose's Android view: s is measureAndLayout; the semantics owner's a() is its root node. */
interface AndroidComposeView {
    fun s(sendPointerUpdate: Boolean)

    fun getSemanticsOwner(): SemanticsOwner

    interface SemanticsOwner {
        fun a(): Any?
    }
}

/** Compose's content-capture manager. */
abstract class ContentCaptureManager {
    @JvmField
    var d: AndroidComposeView? = null

    /** The ids of the nodes seen before. */
    @JvmField
    var n: IntSet? = null

    /** Buffered content-capture events. */
    @JvmField
    val g: MutableList<Any?> = ArrayList()

    /** The time of the pending events. */
    @JvmField
    var m = 0L

    /** The channel that wakes the event sender. */
    @JvmField
    var k: Channel? = null

    /** The semantics root seen before. */
    @JvmField
    var o: Any? = null

    /** Whether the current nodes must be read again. */
    @JvmField
    var p = false

    /** Whether content capture is on. */
    abstract fun h(): Boolean

    /** The current semantics nodes by id. */
    abstract fun g(): NodeMap

    /** Sends appear events for the node's subtree, against the previous root. */
    abstract fun j(node: Any?, previous: Any?)

    /** Sends property changes of the current nodes. */
    abstract fun f(nodes: NodeMap)

    /** Keeps a copy of the current nodes as the ones seen before. */
    abstract fun m()

    interface NodeMap {
        /** containsKey */
        fun a(id: Int): Boolean
    }

    interface Channel {
        /** trySend */
        fun s(element: Any?): Any?
    }
}

/** An int set (androidx.collection): a holds the group metadata, b the keys. */
class IntSet {
    /**
     * A new set starts with empty arrays and holds no keys.
     */
    @JvmField
    var a = LongArray(0)

    @JvmField
    var b = IntArray(0)
}

/** A content-capture event. */
class ContentCaptureEvent(@JvmField val id: Int, @JvmField val timestamp: Long, @JvmField val type: ContentCaptureEventType, @JvmField val structure: Any?)

enum class ContentCaptureEventType { VIEW_DISAPPEAR }

/** The text toolbar: h is its action mode. */
class TextToolbar {
    @JvmField
    var h: ActionMode? = null
}

/** ComponentActivity's report-fully-drawn executor: e is the task it runs once. */
class ReportFullyDrawnExecutor {
    @JvmField
    var e: Runnable? = null
}

/** Case 7's target; the static d is its compiled form and runs its own. */
abstract class uy {
    abstract fun d()

    companion object {
        // The static form only forwards, so overriding d changes both calls.
        @JvmStatic
        fun d(task: uy) = task.d()
    }
}

/** Case 10's target, in the same form. */
abstract class cg1 {
    abstract fun a()

    companion object {
        // The static form only forwards, so overriding a changes both calls.
        @JvmStatic
        fun a(task: cg1) = task.a()
    }
}

/** emoji2's font-request metadata loader: d guards h, the callback; c fetches the font, b cleans up. */
abstract class FontRequestMetadataLoader {
    @JvmField
    val d = Any()

    @JvmField
    var h: Callback? = null

    @JvmField
    var a: Context? = null

    abstract fun c(): FontInfoResult

    abstract fun b()

    interface Callback {
        /** onLoaded */
        fun Q(repo: EmojiMetadataRepo)

        /** onFailed */
        fun P(error: Throwable)
    }
}

/** A font-provider result: f is its result code, a its uri. */
class FontInfoResult(@JvmField val info: FontsContractCompat.FontInfo) {
    @JvmField
    val f = info.resultCode

    @JvmField
    val a: Uri = info.uri
}

object TypefaceBuilder {
    /**
     * No cancellation signal is passed, so the build cannot be cancelled; the result is null when
     * no typeface is built.
     */
    @JvmStatic
    fun build(context: Context, fonts: Array<FontInfoResult>): Typeface? = FontsContractCompat.buildTypeface(context, null, Array(fonts.size) { fonts[it].info })
}

/** emoji2's metadata repo: the typeface and its emoji metadata. */
class EmojiMetadataRepo(@JvmField val typeface: Typeface, @JvmField val metadata: MetadataList)

/** ProcessLifecycleOwner: the resumed (e) and started (d) counts, pause (f) and stop (g) sent, its registry i. */
class ProcessLifecycle {
    /**
     * Counts start at zero and both sent flags start false.
     */
    @JvmField
    var e = 0

    @JvmField
    var d = 0

    @JvmField
    var f = false

    @JvmField
    var g = false

    @JvmField
    var i: ProcessLifecycleRegistry? = null
}

class ProcessLifecycleRegistry(owner: LifecycleOwner) : LifecycleRegistry(owner) {
    /**
     * LifecycleRegistry checks the main thread by default, so calling this elsewhere throws.
     */
    fun d(event: LifecycleEvent) = handleLifecycleEvent(event.real)
}

/**
 * Only pause and stop; real is the platform event each maps to.
 */
enum class LifecycleEvent(val real: Lifecycle.Event) {
    ON_PAUSE(Lifecycle.Event.ON_PAUSE),
    ON_STOP(Lifecycle.Event.ON_STOP),
}

/** Compose's text input service: a its view, b its input method manager, m the queued commands, n the posted frame task. */
class TextInputServiceAndroid {
    @JvmField
    var a: View? = null

    @JvmField
    var b: InputMethodManagerImpl? = null

    @JvmField
    var m: RenamedMutableVector? = null

    @JvmField
    var n: Runnable? = null
}

/** Compose's input method manager: e its view, f the lazy platform manager, g the keyboard controller. */
class InputMethodManagerImpl {
    @JvmField
    var e: Any? = null

    @JvmField
    var f: Any? = null

    @JvmField
    var g: Any? = null
}

/** A MutableVector: d its content, f its size, g() clear. */
abstract class RenamedMutableVector {
    /**
     * Capacity starts at 16 while the size f is 0; only the first f slots of d hold content.
     */
    @JvmField
    var d = arrayOfNulls<Any?>(16)

    @JvmField
    var f = 0

    abstract fun g()
}

enum class TextInputCommand { StartInput, StopInput, ShowKeyboard, HideKeyboard }

/** Notes whether the IME's insets can be controlled. */
class ControllableInsetsListener : WindowInsetsController.OnControllableInsetsChangedListener {
    /**
     * Must be set before the listener is registered; the !! below throws NullPointerException
     * otherwise.
     */
    @JvmField
    var a: AtomicBoolean? = null

    override fun onControllableInsetsChanged(controller: WindowInsetsController, typeMask: Int) {
        // Each call overwrites the flag: a mask with only status bars gives false even if the IME
        // was controllable before.
        a!!.set(typeMask and WindowInsets.Type.ime() != 0)
    }
}
