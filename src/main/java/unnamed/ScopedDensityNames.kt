package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.util.packFloats
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

// The names of the pointer-input handler coroutine (ScopedDensity.kt).

/** Compose's Density with the members R8 renamed. */
interface RenamedDensity {
    /** density */
    fun b(): Float

    /** fontScale */
    fun m(): Float

    /** Dp.toPx */
    fun z(value: Float): Float

    /** Dp.roundToPx */
    fun Q(value: Float): Int

    /** Float.toDp */
    fun q0(value: Float): Float

    /** Int.toDp */
    fun n0(value: Int): Float

    /** DpSize.toSize */
    fun Z(value: Long): Long

    /** Size.toDpSize */
    fun y(value: Long): Long

    /** TextUnit.toPx */
    fun K(value: Long): Float

    /** TextUnit.toDp */
    fun b0(value: Long): Float

    /** Dp.toSp */
    fun x(value: Float): Long

    /** Float.toSp */
    fun h0(value: Float): Long
}

/** AwaitPointerEventScope. */
interface PointerEventScope : RenamedDensity

/** The pointer-input modifier node: its size, its handlers (guarded by x) and its density. */
abstract class SuspendingPointerInputNode : Modifier.Node(), RenamedDensity {
    /** boundsSize, an IntSize. */
    @JvmField
    var A: Long = 0L

    /**
     * A bare object used only as a monitor; it holds no data of its own.
     */
    @JvmField
    val x = Any()

    /**
     * Never reassigned, so a reference read once stays the live vector.
     */
    @JvmField
    val w = mutableVectorOf<ScopedDensity>()

    /**
     * The node's scope is cancelled on detach, so anything launched in it ends with the node.
     */
    fun s0(): CoroutineScope = coroutineScope
}

/** MutableVector.remove. */
fun <T> MutableVector<T>.j(element: T): Boolean = remove(element)

/** minimumTouchTargetSize, a DpSize. */
fun ViewConfiguration.g(): Long = minimumTouchTargetSize.let { packFloats(it.width.value, it.height.value) }

/** The cancellation that ends a pointer-event timeout once its block is done. */
object TimeoutCancellation {
    /**
     * One shared instance: its stack trace is from where it was created, not from where it is
     * thrown.
     */
    @JvmField
    val e = CancellationException("Cancel timeout")
}
