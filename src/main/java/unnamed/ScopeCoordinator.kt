/*
 * A ValueCollector whose emit does one of three things chosen by mode, with the four untyped slots
 * holding that mode's collaborators. Mode 0 cancels and joins the job in primary, then launches a
 * ScopedEmitTask for the item in the scope from secondary and stores its job back in primary, so
 * each item replaces the previous item's task. Mode 1 applies or hides an input transition from a
 * visibility flag. Any other mode keeps press, focus and hover counts and pushes the derived flags
 * into an indication node.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.PressInteraction
import kotlin.coroutines.Continuation

class ScopeCoordinator(
	@JvmField val mode: Int,
) : ValueCollector {
	@JvmField
	var primary: Any? = null

	@JvmField
	var secondary: Any? = null

	@JvmField
	var tertiary: Any? = null

	@JvmField
	var quaternary: Any? = null

	override fun emit(item: Any?, continuation: Continuation<Any?>?): Any? {
		val unit = Unit
		when (mode) {
			0 -> {
				var owner: ScopeCoordinator = this
				var current = item
				// Reuses the caller's frame when it is flagged for resumption.
				val frame: EmitContinuation
				// The high bit marks a frame being resumed; clearing it and reusing the frame lets
				// label 1 read back the owner and value saved before job.join.
				if (continuation is EmitContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
					continuation.label = continuation.label - Int.MIN_VALUE
					frame = continuation
				} else {
					frame = EmitContinuation(this, continuation)
				}
				val frameResult = frame.result
				val suspended = SuspendMarker.COROUTINE_SUSPENDED
				when (frame.label) {
					0 -> {
						CoroutineSupport.throwOnFailure(frameResult)
						val job = (primary as ValueRef).element as kotlinx.coroutines.Job?
						if (job != null) {
							// Cancelling and then joining makes the previous task finish before
							// the next item's task is launched.
							job.cancel(ChildCancelledException("Child of the scoped flow was cancelled", 0))
							frame.owner = this
							frame.value = current
							frame.label = 1
							if (job.join(frame) === suspended) {
								return suspended
							}
						}
					}
					1 -> {
						current = frame.value
						owner = frame.owner
						CoroutineSupport.throwOnFailure(frameResult)
					}
					else -> {
						StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				}
				// Slots are read through owner, which after a resume is the instance saved in the
				// frame.
				val ref = owner.primary as ValueRef
				val scope = owner.secondary as CoroutineScope?
				ref.element = Launchers.launch(scope, null, ScopedEmitTask(owner.tertiary as ScopedFlow?, owner.quaternary as ValueCollector?, current, null), 1)
				return unit
			}
			1 -> {
				val visible = item as Boolean
				val fieldState = tertiary as InputFieldState
				val session = primary as VisibilityState
				// The transition is applied only when the item is true and the session is shown;
				// every other case hides the session.
				if (visible && session.isShown()) {
					InputTransitions.applyTransition(secondary as FocusModel?, session, fieldState.currentValue(), quaternary as SheetModel?, fieldState.options)
				} else {
					InputTransitions.hide(session)
				}
				return unit
			}
			else -> {
				val interaction = item as Interaction?
				val hoverCount = tertiary as IntCounter
				val focusCount = secondary as IntCounter
				val pressCount = primary as IntCounter
				if (interaction is PressInteraction.Press) {
					// Release and Cancel both end a press, so each undoes one Press: Press, Press,
					// Release leaves 1, which still counts as pressed.
					pressCount.value++
				} else if (interaction is PressInteraction.Release) {
					pressCount.value--
				} else if (interaction is PressInteraction.Cancel) {
					pressCount.value--
				} else if (interaction is FocusInteraction.Focus) {
					focusCount.value++
				} else if (interaction is FocusInteraction.Unfocus) {
					focusCount.value--
				} else if (interaction is HoverInteraction.Enter) {
					hoverCount.value++
				} else if (interaction is HoverInteraction.Exit) {
					hoverCount.value--
				}
				val pressed = pressCount.value > 0
				val focused = focusCount.value > 0
				val hovered = hoverCount.value > 0
				val node = quaternary as IndicationNode
				var changed = false
				if (node.pressed != pressed) {
					node.pressed = pressed
					changed = true
				}
				if (node.focused != focused) {
					node.focused = focused
					changed = true
				}
				if (node.hovered != hovered) {
					node.hovered = hovered
					changed = true
				}
				// Draw is invalidated only when a flag actually changed, so events with no net
				// effect cause no redraw.
				if (changed) {
					ScopeSupport.invalidateDraw(node)
				}
				return unit
			}
		}
	}
}
