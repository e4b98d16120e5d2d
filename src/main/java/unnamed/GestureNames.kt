@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_INTERFACE", "EXPOSED_PARAMETER_TYPE") // internal: TapIndicationDelay, NestedScrollScope

package unnamed

import androidx.compose.foundation.TapIndicationDelay
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import kotlin.coroutines.Continuation

// Names of the foundation gesture copies: clickable's press (FlowCollectCoroutine), the scrollable
// node (TimedInputSender) and mouse-wheel scrolling (RequestHandler).

/** AbstractClickableNode's pressInteraction, in its two node classes. */
interface PressTracker {
    var primaryPress: PressInteraction.Press?
    var secondaryPress: PressInteraction.Press?
}

object PressTiming {
    /**
     * Read on each access, never cached.
     */
    val delayMillis: Long get() = TapIndicationDelay
}

/** ScrollableNode: controller = its scrollingLogic. */
interface InputHost {
    val controller: NestedConsumer
}

/** The key scroll's block: scrollBy(offset, UserInput). */
class InputStep(private val offset: Long, completion: Continuation<Any?>?, private val id: Int) : suspend (NestedScrollScope) -> Unit {
    override suspend fun invoke(scope: NestedScrollScope) {
        // UserInput, so nested-scroll parents treat it as the user's own scroll.
        scope.scrollBy(Offset(offset), NestedScrollSource.UserInput)
    }
}

object InputActions {
    @JvmStatic
    fun sendAt(logic: NestedConsumer, offset: Long, c: Continuation<Any?>): Any? = logic.sendAt(offset, c)
}

/**
 * Both coordinates packed in one Long; Offset(packed) gives back the same offset.
 */
val Offset.packed: Long get() = packedValue

/** MouseWheelVelocityTracker: the x and y trackers. */
class TrackerPair(private val id: Int) {
    var first: VelocityTracker1D? = null
    var second: VelocityTracker1D? = null
}

val PointerEvent.items: List<PointerInputChange> get() = changes

/**
 * Marks the change consumed, so later handlers see isConsumed and skip it.
 */
fun PointerInputChange.process() = consume()
