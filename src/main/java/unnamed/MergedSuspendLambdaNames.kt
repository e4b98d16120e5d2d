@file:Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)

package unnamed

import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataMigrationInitializer
import androidx.datastore.core.InitializerApi
import androidx.datastore.core.InterProcessCoordinator
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.PI
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.receiveAsFlow
import dev.elvador.hecate.services.BroadcastReceiverService

// The names MergedSuspendLambda alone uses. Renamed members of real types are extensions that call
// the real member; a suspend one takes the caller's continuation.

private fun bridge(c: Continuation<Any?>, block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(c)

// Cases 0, 1, 22: MutableInteractionSource (emit, interactions) and the focus interactions.

fun MutableInteractionSource.a(interaction: Interaction?, c: Continuation<Any?>): Any? = bridge(c) { emit(interaction!!) }

val MutableInteractionSource.a: Flow<Interaction> get() = interactions

/** Merged FlowCollector lambdas; case 2: collectIsFocusedAsState (e = the focus list, f = the state). */
class FocusInteractionCollector(val id: Int) : FlowCollector<Any?> {
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null

    override suspend fun emit(value: Any?) {
        // e must be set before the first emit. The list outlives each call and holds the focuses
        // not yet matched by an Unfocus.
        val focuses = e as MutableList<Any?>
        // Other interaction types leave the list alone but still write the state, with an
        // unchanged value.
        when (value) {
            is FocusInteraction.Focus -> focuses.add(value)
            is FocusInteraction.Unfocus -> focuses.remove(value.focus)
        }
        (f as MutableState<Any?>).value = focuses.isNotEmpty()
    }
}

// Case 2: the stylus handwriting trigger of the legacy text input adapter.
/** AndroidLegacyPlatformTextInputServiceAdapter: d = backingStylusHandwritingTrigger. */
abstract class LegacyTextInputServiceAdapter {
    abstract var d: MutableSharedFlow<*>?
}

object SharedFlows {
    /** SharedFlow.collect. */
    @JvmStatic
    fun collect(flow: Flow<*>, collector: FlowCollector<*>, c: Continuation<Any?>): Any? = flow.a(collector, c)
}

/**
 * Starts collect on the caller's continuation; the result is COROUTINE_SUSPENDED while it waits,
 * else collect's own result.
 */
fun Flow<*>.a(collector: FlowCollector<*>, c: Continuation<Any?>): Any? =
    bridge(c) { (this as Flow<Any?>).collect(collector as FlowCollector<Any?>) }

/** Merged frame callbacks; case 26 is withFrameNanos's empty callback. */
class MergedFrameCallback(val id: Int) : (Long) -> Unit {
    /**
     * Does nothing with the frame time; waiting for the frame is the whole effect.
     */
    override fun invoke(frameTimeNanos: Long) {}
}

/** Case 1: withFrameMillis's adapter, e = the callback taking milliseconds. */
class FrameMillisAdapter(val id: Int) : (Long) -> Any? {
    /**
     * Must be set before the adapter runs, or the !! throws.
     */
    @JvmField var e: ((Long) -> Any?)? = null

    /**
     * Integer division truncates: 16666667 ns becomes 16 ms.
     */
    override fun invoke(frameTimeNanos: Long): Any? = e!!(frameTimeNanos / 1_000_000L)
}

object MergedStatics {
    @JvmStatic
    fun monotonicFrameClock(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock

    /** DataMigrationInitializer's runMigrations. */
    @JvmStatic
    fun runMigrations(migrations: List<*>?, api: StoreInitializerApi?, c: Continuation<Any?>): Any? =
        bridge(c) { DataMigrationInitializer.getInitializer(migrations as List<DataMigration<Any?>>).invoke(api!!) }

    /**
     * Throws IllegalArgumentException when min is greater than max.
     */
    @JvmStatic
    fun coerceIn(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}

/**
 * withFrameNanos suspends until the next frame and returns onFrame's result.
 */
fun MonotonicFrameClock.c(onFrame: (Long) -> Any?, c: Continuation<Any?>): Any? = bridge(c) { withFrameNanos(onFrame) }

/** Merged collectors: 0 starts stylus handwriting on the view of e (PairHolder.second), 1 hands the settings to the service, 6 hands each value to e (jv0). */
class MergedCollector(val id: Int) : FlowCollector<Any?> {
    /**
     * Must be set before the first emit; its type depends on id.
     */
    @JvmField var e: Any? = null

    override suspend fun emit(value: Any?) {
        when (id) {
            0 -> {
                // In case 0 the emitted value is ignored; each emission is only a trigger. e must
                // be a PairHolder whose second is a View.
                val view = (e as PairHolder).second as View
                // The service lookup is asserted non-null, and startStylusHandwriting needs API
                // level 33.
                view.context.getSystemService(android.view.inputmethod.InputMethodManager::class.java)!!
                    .startStylusHandwriting(view)
            }
            // Each value must be a UserSettings, or the cast throws.
            1 -> (e as BroadcastReceiverService).onSettings(value as UserSettings)
            else -> (e as jv0).a(value)
        }
    }
}

// Case 3: the platform text input session.
/** InputMethodSession. */
interface TextInputMethodSession {
    fun dispose()
}

/** AndroidPlatformTextInputSession: e = its text input service. */
abstract class AndroidPlatformTextInputSession {
    abstract val e: TextService

    /** TextInputService: a = the platform service, b = the current session. */
    abstract class TextService {
        abstract val a: Platform
        abstract val b: AtomicReference<TextInputSession?>

        abstract fun stopInput()
    }

    /** PlatformTextInputService: b() = startInput(). */
    fun interface Platform {
        fun b()
    }
}

/** TextInputSession. */
class TextInputSession(val service: AndroidPlatformTextInputSession.TextService, val platform: AndroidPlatformTextInputSession.Platform)

/** The invokeOnCancellation handler: e = the method session, f = the platform session (AndroidPlatformTextInputSession). */
class SessionCancelHandler(val id: Int) : (Throwable?) -> Unit {
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null

    /**
     * The method session is disposed first, and skipped when e is null; input is stopped on the
     * service either way.
     */
    override fun invoke(cause: Throwable?) {
        (e as TextInputMethodSession?)?.dispose()
        (f as AndroidPlatformTextInputSession).e.stopInput()
    }
}

// Case 4: the popup's position poll.
/** PopupLayout: F = location on screen, p = the compose view, p() = updateParentBounds. */
interface PopupLayout {
    val F: IntArray
    val p: View

    fun p()

    fun isAttachedToWindow(): Boolean
}

// Cases 5, 6, 24: collectors of shared flows.
/** A read-only shared flow: d = its source. */
interface ReadonlySharedFlow {
    val d: Flow<Any?>
}

interface os0 {
    val q: ReadonlySharedFlow
}

fun interface xy0 {
    fun a(value: Any?)
}

fun interface jv0 {
    fun a(value: Any?)
}

/** Merged collectors handing each value to e (xy0). */
class ForwardingCollector(val id: Int) : FlowCollector<Any?> {
    @JvmField var e: Any? = null

    /**
     * e must be an xy0 before the first value arrives.
     */
    override suspend fun emit(value: Any?) = (e as xy0).a(value)
}

// Cases 7 and 23: unknown suspending calls, forwarded to their receiver.
interface ke
interface f7

interface ch {
    fun J(target: ke?, c: Continuation<Any?>): Any?
}

interface nm0 {
    fun a(target: f7?, c: Continuation<Any?>): Any?
}

object o42 {
    /**
     * A null source throws NullPointerException. The result may be COROUTINE_SUSPENDED.
     */
    @JvmStatic
    fun J(source: ch?, target: ke?, c: Continuation<Any?>): Any? = source!!.J(target, c)
}

object c91 {
    /**
     * A null source throws NullPointerException. The result may be COROUTINE_SUSPENDED.
     */
    @JvmStatic
    fun a(source: nm0?, target: f7?, c: Continuation<Any?>): Any? = source!!.a(target, c)
}

// Cases 8, 9: the service and its settings.

val UserPreferencesRepository.c: Flow<UserSettings> get() = settings

/**
 * A single suspending load, where c is a flow of settings.
 */
fun UserPreferencesRepository.d(c: Continuation<Any?>): Any? = bridge(c) { loadSettings() }

// Cases 10, 11: channel flows.

/** ChannelFlow: d = collectTo. */
abstract class ChannelFlowBase {
    abstract fun d(scope: ProducerScope<Any?>?, c: Continuation<Any?>): Any?
}

/** ChannelFlowOperator: h = flowCollect. */
abstract class ChannelFlowOperatorBase {
    abstract fun h(collector: FlowCollector<Any?>?, c: Continuation<Any?>): Any?
}

// Case 12: the time picker's clock hand.

/** AnalogTimePickerState: a = the state (b() = selection, 0 hour), f = anim, d/e = hour/minute angles, g = mutex, h = endValueForAnimation. */
abstract class AnalogTimePickerState {
    abstract val a: Selection
    abstract val f: Animatable<Float, AnimationVector1D>
    abstract val d: Float
    abstract val e: Float
    abstract val g: MutatorMutex

    abstract fun h(angle: Float): Float

    fun interface Selection {
        fun b(): Int
    }

    companion object {
        /** normalize: the angle in 0 until 2 pi. */
        @JvmStatic
        fun j(angle: Float): Float {
            val turn = (2 * PI).toFloat()
            // % keeps the sign of the dividend, so a negative angle stays negative here.
            val normalized = angle % turn
            // One turn is added to negatives: -1 gives about 5.283, and -7 gives about 5.566.
            return if (normalized < 0) normalized + turn else normalized
        }
    }
}

/** Animatable's target value as a state. */
val Animatable<Float, *>.e: State<Float> get() = derivedStateOf { targetValue }

/** The clock hand animation: owner.f animates to target. */
class ClockHandAnimation(val owner: AnalogTimePickerState, val target: Float, val spec: AnimationSpec<Float>?, c: Continuation<Any?>?, val id: Int) : suspend () -> Any? {
    /**
     * spring() is used when no spec is given. Suspends until the animation ends or is cancelled.
     */
    override suspend fun invoke(): Any? = owner.f.animateTo(target, spec ?: spring())
}

/** MutatorMutex.mutate's block, run by coroutineScope: mutex.mutate(priority, block). */
class MutateBlock(val priority: MutatePriority, val mutex: MutatorMutex, val block: suspend () -> Any?, c: Continuation<Any?>?) :
    Function2<Any?, Any?, Any?> {
    /**
     * mutate cancels a current holder of equal or lower priority before block runs.
     */
    override fun invoke(scope: Any?, c: Any?): Any? = bridge(c as Continuation<Any?>) { mutex.mutate(priority) { block() } }
}

// Case 13: the predictive back handler.
/** OnBackInstance: a() = callback enabled, d = onBack, e = the progress channel. */
abstract class OnBackInstance {
    abstract val d: RenamedFunction2
    abstract val e: ReceiveChannel<Any?>

    abstract fun a(): Boolean
}

/** The channel as a flow (consumeAsFlow when consume). */
class ChannelAsFlow(channel: ReceiveChannel<Any?>, consume: Boolean) :
    Flow<Any?> by (if (consume) channel.consumeAsFlow() else channel.receiveAsFlow())

/** onCompletion's flow: d = upstream, e = action. */
class OnCompletionFlow : Flow<Any?> {
    @JvmField var d: Flow<Any?>? = null
    @JvmField var e: Any? = null

    /**
     * d and e must both be set before collect. The action runs on normal completion, on failure
     * and on cancellation.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) =
        d!!.onCompletion(e as suspend FlowCollector<Any?>.(Throwable?) -> Unit).collect(collector)
}

// Case 14.
abstract class up {
    abstract val f: Offset
    abstract val c: Holder

    /** b = the offset; b(by) animates it by that much. */
    abstract class Offset {
        abstract val b: Float

        abstract fun b(by: Float, c: Continuation<Any?>): Any?
    }

    abstract class Holder {
        abstract val e: Any?
    }
}

// Cases 15, 16: the legacy text field's selection.
/** TextFieldSelectionManager: b = offsetMapping, n() = value, d = state. */
abstract class TextFieldSelectionManager {
    abstract val b: OffsetMapping
    abstract val d: FieldState?

    abstract fun n(): TextFieldValue

    abstract fun showSelectionToolbar()

    /** LegacyTextFieldState: d() = its layout. */
    abstract class FieldState {
        abstract fun d(): Layout?
    }

    /** TextLayoutResultProxy: a = the layout result. */
    abstract class Layout {
        abstract val a: TextLayoutResult
    }
}

fun OffsetMapping.i(offset: Int): Int = originalToTransformed(offset)

/** The selection packed as TextRange packs it: start in the upper 32 bits. */
val TextFieldValue.b: Long get() = (selection.start.toLong() shl 32) or (selection.end.toLong() and 0xffffffffL)

fun TextLayoutResult.c(offset: Int): Rect = getBoundingBox(offset)

val TextLayoutResult.a: androidx.compose.ui.text.TextLayoutInput get() = layoutInput

val androidx.compose.ui.text.TextLayoutInput.a: androidx.compose.ui.text.AnnotatedString get() = text

val androidx.compose.ui.text.AnnotatedString.e: String get() = text

/**
 * A null rect asks for the node's whole bounds.
 */
fun BringIntoViewRequester.a(rect: Rect?, c: Continuation<Any?>): Any? = bridge(c) { bringIntoView(rect) }

/** Merged onTap lambdas; case 1 shows the selection toolbar of e (TextFieldSelectionManager). */
class MergedTapHandler(val id: Int) : (Offset) -> Unit {
    @JvmField var e: Any? = null

    /**
     * Every id shows the toolbar, whatever the tap offset; e must be a TextFieldSelectionManager.
     */
    override fun invoke(offset: Offset) = (e as TextFieldSelectionManager).showSelectionToolbar()
}

/**
 * mask is not read; onLongPress and onPress keep their defaults.
 */
object TapGestureDetector {
    /** detectTapGestures; mask 7 left onLongPress and onPress at their defaults. */
    @JvmStatic
    fun detectTapGestures(scope: PointerInputScope?, onDoubleTap: ((Offset) -> Unit)?, onTap: ((Offset) -> Unit)?, c: Continuation<Any?>, mask: Int): Any? =
        bridge(c) { scope!!.detectTapGestures(onDoubleTap = onDoubleTap, onTap = onTap) }
}

// Case 17: the cursor blink.
/** CursorAnimationState: a = animate, c = cursorAlpha. */
abstract class CursorAnimationState {
    abstract val a: Boolean
    abstract val c: MutableFloatState
}

fun MutableFloatState.i(value: Float) {
    floatValue = value
}

/**
 * A null cause cancels with a default CancellationException.
 */
fun Job.a(cause: CancellationException?) = cancel(cause)

/**
 * join waits for the job to finish but does not rethrow the job's failure.
 */
fun Job.v(c: Continuation<Any?>): Any? = bridge(c) { join() }

// Cases 18 to 21: the DataStore.
/** DataStore's InitializerApi, internal there; the alias reaches it under this file's suppression. */
typealias StoreInitializerApi = InitializerApi<Any?>

/** Message.Update: a = transform, c = the state it saw, d = the caller's context. */
interface UpdateMessage : TransformScope {
    val a: suspend (Any?) -> Any? get() = transform
    val c: StoreState?
    val d: CoroutineContext get() = callerContext
}

val Snapshot.b: Any? get() = data

/**
 * error is asserted non-null, so reading b without an error throws NullPointerException.
 */
val StoreException.b: Throwable get() = error!!

val FinalState.b: Throwable get() = finalException

/** UnInitialized. */
object UnInitialized : StoreState(-1)

/** A state the update cannot handle. */
abstract class UnexpectedState(version: Int) : StoreState(version)

val SharedStore.j: StateCache get() = store

fun StateCache.p(): StoreState = current

fun SharedStore.i(): InterProcessCoordinator = coordinator

/** transformAndWrite's locked block: the transform runs on the caller's context (case 20), a changed value is written. */
class TransformAndWriteBlock(val store: SharedStore, val callerContext: CoroutineContext, val transform: suspend (Any?) -> Any?, c: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // The snapshot is read inside the locked block, so the transform sees the latest stored
        // data.
        val current = store.loadSnapshot(true)
        // The transform runs on the caller's context, not the store's.
        val updated = withContext(callerContext,
            MergedSuspendLambda(transform, current, null, 20) as suspend CoroutineScope.() -> Any?)
        // The comparison uses equals: a transform that returns an equal value causes no write.
        if (current.data != updated) store.updateIndex(updated, true)
        // The transformed value is returned even when nothing was written.
        return updated
    }
}

/**
 * The lock is held for as long as block runs.
 */
fun InterProcessCoordinator.b(block: suspend () -> Any?, c: Continuation<Any?>): Any? = bridge(c) { lock(block) }

// Cases 25, 26: mouse wheel scrolling.
/** MouseWheelScrollingLogic: a = the scrolling logic, c = density, g = the delta channel, h = the receiving job. */
abstract class MouseWheelScrollingLogic {
    abstract val a: ScrollingLogic
    abstract val c: Density
    abstract val g: ReceiveChannel<Any?>
    abstract var h: Job?

    abstract suspend fun dispatchMouseWheelScroll(logic: ScrollingLogic, delta: MouseWheelScrollDelta, threshold: Float, speed: Float)

    companion object {
        // Only forwards the call; the result may be COROUTINE_SUSPENDED.
        @JvmStatic
        fun c(owner: MouseWheelScrollingLogic, logic: ScrollingLogic, delta: MouseWheelScrollDelta, threshold: Float, speed: Float, c: Continuation<Any?>): Any? =
            bridge(c) { owner.dispatchMouseWheelScroll(logic, delta, threshold, speed) }
    }
}

/** MouseWheelScrollDelta: immediate = shouldApplyImmediately. */
abstract class MouseWheelScrollDelta {
    abstract val immediate: Boolean
}

/** ScrollingLogic: a = the scrollable state. */
abstract class ScrollingLogic {
    abstract val a: ScrollableState
}

/**
 * The dp value times the density: 10 dp at density 2.75 gives 27.5 px, unrounded.
 */
fun Density.z(dp: Float): Float = Dp(dp).toPx()

/**
 * The cast is unchecked, so a block of the wrong type fails only when scroll calls it.
 */
fun ScrollableState.g(priority: MutatePriority, block: Function2<*, *, *>?, c: Continuation<Any?>): Any? =
    bridge(c) { scroll(priority, block as suspend ScrollScope.() -> Unit) }

object Channels {
    /**
     * Suspends until an element arrives. If the channel closes while empty, it throws
     * ClosedReceiveChannelException.
     */
    @JvmStatic
    fun receive(channel: ReceiveChannel<*>, c: Continuation<Any?>): Any? = bridge(c) { channel.receive() }
}

// Case 27.
interface fk {
    fun l(c: Continuation<Any?>): Any?
}

/** Merged launch blocks; case 0 waits until cancelled. */
class MergedLaunchBlock(arity: Int, c: Continuation<Any?>?, val id: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Never returns normally; it ends only by cancellation.
     */
    override fun invoke(scope: Any?, c: Any?): Any? = bridge(c as Continuation<Any?>) { awaitCancellation() }
}

// Case 29: the slider tick.

fun HapticFeedback.a(type: Int) = performHapticFeedback(HapticFeedbackType(type))
