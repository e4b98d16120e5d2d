package unnamed

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import androidx.compose.ui.unit.Density
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope

abstract class RequestHandler(
    val source: NestedConsumer,
    val handler: (Any?, Any?) -> Any?,
    var settings: Density
) {

    var inProgress = false

    val trackers: TrackerPair = TrackerPair(9).apply {
        first = VelocityTracker1D(true)
        second = VelocityTracker1D(true)
    }

    // Runs the block in its own coroutine scope while the flag is set
    suspend fun runScoped(block: (Any?, Any?) -> Any?) {
        inProgress = true
        // coroutineScope returns only after every child launched by the block completes, so the
        // flag stays set until then; it is cleared when the block fails or is cancelled too.
        try {
            coroutineScope { block(this@RequestHandler, this) }
        } finally {
            inProgress = false
        }
    }

    // dispatchMouseWheelScroll's parts that FloatAnimationCoroutine calls.
    abstract fun applyDelta(scope: DeltaScope, delta: Float): Float

    abstract suspend fun awaitTargetChange(delta: Ref.ObjectRef<Any?>, target: Ref.FloatRef, logic: NestedConsumer, state: Ref.ObjectRef<Any?>, timeoutMillis: Long): Boolean

    abstract fun shouldCancelAnimation(delta: Ref.ObjectRef<Any?>, target: Ref.FloatRef, logic: NestedConsumer, restart: Ref.BooleanRef): Boolean

    abstract fun onFrame(frame: androidx.compose.animation.core.AnimationScope<Float, AnimationVector1D>, lastValue: Ref.FloatRef, scope: DeltaScope, check: TargetCheck)

    companion object {

        @JvmStatic
        fun processAll(value: PointerEvent) {
            val items: List<PointerInputChange> = value.items
            val listSize = items.size


            // The size is read once before the loop, so items are visited by index in list order.
            for (i in 0..<listSize) {
                items[i].process()
            }
        }
    }
}
