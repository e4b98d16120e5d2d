package unnamed

import androidx.compose.foundation.MutatePriority
import kotlin.coroutines.Continuation

/** The scrolling logic a fling is handed to: detached while it is already flinging. */
interface NestedConsumer {
    /**
     * True while a fling is running; consume is then not expected to start another.
     */
    val detached: Boolean

    /** Runs the fling animation for the velocity and returns the velocity it did not consume. */
    suspend fun consume(velocity: PackedVector): PackedVector

    // ScrollingLogic's members as the scrollable node calls them, continuation-passing.

    /** scroll(priority, block). */
    fun spin(priority: MutatePriority, block: InputStep, c: Continuation<Any?>): Any?

    /** onScrollStopped(velocity, isMouseWheel). */
    fun delayTo(velocity: Long, isMouseWheel: Boolean, c: Continuation<Any?>): Any?

    /** semanticsScrollBy(offset). */
    fun sendAt(offset: Long, c: Continuation<Any?>): Any?
}

/**
 * Velocity is a value class over one Long, which is why delayTo and sendAt take their vectors as
 * Long.
 */
typealias PackedVector = androidx.compose.ui.unit.Velocity
