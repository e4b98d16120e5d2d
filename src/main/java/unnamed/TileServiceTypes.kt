package unnamed

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// The names TileServiceCoroutine's bodies use, on the library types they copy.

/** Case 1: launches a first-commit coroutine body (a suspend lambda object) in the scope. */
@Suppress("UNCHECKED_CAST")
fun kotlinx.coroutines.CoroutineScope.launchTask(context: CoroutineContext, block: Function2<Any?, Any?, Any?>): Job =
    launch(context, block = block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

/** Case 0: waits for a frame, then follows a snapshot value into a sink. */
@OptIn(ExperimentalComposeApi::class)
fun frameClockOf(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock

/**
 * Suspends until the next frame. The callback ignores the frame time.
 */
suspend fun MonotonicFrameClock.withFrame(callback: FrameCallback) {
    withFrameNanos(callback)
}

class FrameCallback : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) = Unit
}

/** Reads the tracked value inside snapshotFlow. */
class ValueReader(private val source: State<Any?>, private val sink: MutableState<Any?>) : () -> Any? {
    /**
     * Only source is read. Reads in snapshotFlow are tracked, so a change to source emits again.
     */
    override fun invoke(): Any? = source.value
}

class ReaderBlock(private val reader: () -> Any?, completion: Continuation<Any?>?) : () -> Any? {
    override fun invoke(): Any? = reader()
}

/**
 * Emits only when the block's result differs, by equality, from the last one emitted.
 */
fun valueFlow(block: () -> Any?): Flow<Any?> = snapshotFlow(block)

/** Stores each new value in the sink, then calls back. */
class ChangeCollector(private val sink: MutableState<Any?>, private val callback: () -> Unit) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // sink is written before the callback, so the callback sees the new value.
        sink.value = value
        callback()
    }
}
