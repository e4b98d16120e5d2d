package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// ScopeCoordinator's names: transformLatest's child, the text field's input session, the
// interaction counts of DefaultDebugIndication.

typealias Interaction = androidx.compose.foundation.interaction.Interaction

/** An R8-merged cancellation; ScopeCoordinator creates case 0, the cancel of transformLatest's previous child. */
class ChildCancelledException(message: String?, private val id: Int) : CancellationException(message)

/** ChannelFlowTransformLatest: its transform, run on each value. */
interface ScopedFlow {
    suspend fun transform(collector: ValueCollector?, value: Any?)
}

/** The child transformLatest launches: the flow's transform of one value. */
class ScopedEmitTask(
    private val flow: ScopedFlow?,
    private val collector: ValueCollector?,
    private val value: Any?,
    completion: Continuation<Any?>?,
) : (Any?, Any?) -> Any? {
    /**
     * Runs the transform in the caller's frame. The scope argument is ignored, and a null flow
     * throws only here, when the child starts.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { flow!!.transform(collector, value) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/** The values a text field's input session is started with. */
interface InputFieldState {
    val options: TransitionModel?

    fun currentValue(): GestureState?
}

object InputTransitions {
    /**
     * Forwards its arguments unchanged, nulls included.
     */
    fun applyTransition(service: FocusModel?, session: VisibilityState, value: GestureState?, imeOptions: SheetModel?, offsetMapping: TransitionModel?) =
        Coordinates.startInput(service, session, value, imeOptions, offsetMapping)

    fun hide(session: VisibilityState) = Coordinates.endInput(session)
}

/** A net count of started interactions. */
class IntCounter {
    /**
     * A plain field with no synchronization; Java code changes it directly.
     */
    @JvmField
    var value = 0
}

/** DefaultDebugIndication's node: draws the pressed, focused and hovered state. */
abstract class IndicationNode : Modifier.Node(), DrawModifierNode {
    /** Its interactionSource (MultiStepCoroutine collects it). */
    abstract val source: androidx.compose.foundation.interaction.InteractionSource
    /**
     * Plain fields, not snapshot state: changing one redraws nothing until the draw is
     * invalidated.
     */
    var pressed = false
    var focused = false
    var hovered = false
}
