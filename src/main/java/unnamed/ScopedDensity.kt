/*
 * Implements a pointer event scope for a SuspendingPointerInputNode handler coroutine. Density
 * conversions go to the density field. awaitPointerEvent parks its continuation in waiter along
 * with the chosen pass. withTimeout launches a job on the node's scope that resumes that waiter
 * with a timeout exception. As a Continuation, it calls node.w.j with itself under the lock on
 * node.x, then forwards the result to completion.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.platform.ViewConfiguration
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ScopedDensity : PointerEventScope, Continuation<Any?> {
  lateinit var density: SuspendingPointerInputNode

  lateinit var completion: Continuation<Any?>

  var waiter: CancellableContinuation<Any?>? = null

  lateinit var pass: PointerEventPass

  lateinit var callContext: CoroutineContext

  lateinit var node: SuspendingPointerInputNode

  override val context: CoroutineContext
    get() = callContext

  val viewConfiguration: ViewConfiguration
    get() = LayoutNodes.requireLayoutNode(node).viewConfig

  // Half of the amount by which the minimum touch target exceeds the node size, packed as two floats.
  val centerOffset: Long
    get() {
      val node = this.node
      val touchTargetSize = node.Z(LayoutNodes.requireLayoutNode(node).viewConfig.g())
      val size = node.A
      // If the touch target is 48f wide and the node is 40 wide, horizontal is (48 - 40) / 2 = 4f.
      // A node wider than the target clamps to 0f.
      val horizontal = Math.max(0f, Float.fromBits((touchTargetSize shr 32).toInt()) - (size shr 32).toInt()) / 2f
      val vertical = Math.max(0f, Float.fromBits((touchTargetSize and 0xFFFFFFFFL).toInt()) - (size and 0xFFFFFFFFL).toInt()) / 2f
      // Horizontal goes in the high 32 bits and vertical in the low 32. The mask keeps vertical's
      // sign from spilling into the high half.
      return (horizontal.toRawBits().toLong() shl 32) or (vertical.toRawBits().toLong() and 0xFFFFFFFFL)
    }

  override fun K(value: Long): Float = density.K(value)

  override fun Q(value: Float): Int = density.Q(value)

  override fun Z(value: Long): Long = density.Z(value)

  override fun b(): Float = density.b()

  override fun b0(value: Long): Float = density.b0(value)

  /**
   * This only stores the continuation; it stays suspended until another caller resumes waiter.
   */
  suspend fun awaitPointerEvent(pass: PointerEventPass): Any? = suspendCancellableCoroutine { continuation ->
    this.pass = pass
    waiter = continuation
  }

  override fun resumeWith(result: Result<Any?>) {
    val node = this.node
    synchronized(node.x) {
      node.w.j(this)
    }
    completion.resumeWith(result)
  }

  override fun h0(value: Float): Long = density.h0(value)

  suspend fun withTimeout(timeMillis: Long, block: suspend ScopedDensity.() -> Any?): Any? {
    // A non-positive timeout fails any pending waiter at once, but the timer job is still launched
    // and block still runs.
    if (timeMillis <= 0L) {
      waiter?.resumeWithException(PointerEventTimeoutCancellationException(timeMillis))
    }
    val job = node.s0().launch {
      delay(timeMillis)
      waiter?.resumeWithException(PointerEventTimeoutCancellationException(timeMillis))
    }
    try {
      return block()
    } finally {
      // The timer is cancelled whether block returns or throws, so it cannot fire after the block
      // has ended.
      job.cancel(TimeoutCancellation.e)
    }
  }

  suspend fun withTimeoutOrNull(timeMillis: Long, block: suspend ScopedDensity.() -> Any?): Any? {
    return try {
      withTimeout(timeMillis, block)
    } catch (e: PointerEventTimeoutCancellationException) {
      null
    }
  }

  override fun m(): Float = density.m()

  override fun n0(value: Int): Float = density.n0(value)

  /**
   * Divides by density.b() directly instead of delegating; z below multiplies by it.
   */
  override fun q0(value: Float): Float = value / density.b()

  override fun x(value: Float): Long = density.x(value)

  override fun y(value: Long): Long = density.y(value)

  override fun z(value: Float): Float = density.b() * value
}
