/*
 * Drives a transition controller toward newValue at the fraction targetValue. If newValue differs
 * from oldValue, it resets the controller, retargets the animation from play time 0 and seeks it
 * to targetValue. If the values are equal, it clears pendingTarget and returns early when the
 * current state already equals newValue. It then sets the fraction and either launches a StateTask
 * while the clock runs or sets startTime to Long.MIN_VALUE. Finally it waits for completion and
 * calls finish. create stores the coroutine's input in scope, which is used for that launch.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE") // invokeSuspend(Any?) is the stdlib invokeSuspend on the JVM (SuspendLambda.kt)

package unnamed

import kotlin.coroutines.Continuation

class ValueChangeHandler(
	@JvmField val newValue: Any?,
	@JvmField val oldValue: Any?,
	@JvmField val state: TransitionController,
	@JvmField val animatable: TransitionAnimation,
	@JvmField val targetValue: Float,
	continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), BinaryFunction {
	@JvmField
	var label: Int = 0

	@JvmField
	var scope: Any? = null

	override fun invoke(input: Any?, continuation: Any?): Any? {
		val scope = input as CoroutineScope?
		return (create(continuation as Continuation<Any?>?, scope) as ValueChangeHandler).invokeSuspend(Unit)
	}

	override fun create(continuation: Continuation<Any?>?, value: Any?): Continuation<Any?> {
		val handler = ValueChangeHandler(newValue, oldValue, state, animatable, targetValue, continuation)
		handler.scope = value
		return handler
	}

	override fun invokeSuspend(result: Any?): Any? {
		val suspended = SuspendMarker.COROUTINE_SUSPENDED
		val unit = Unit
		val state = this.state
		when (label) {
			0 -> {
				CoroutineSupport.throwOnFailure(result)
				val scope = this.scope as CoroutineScope?
				if (!Equality.areEqual(newValue, oldValue)) {
					TransitionController.reset(state)
				} else {
					state.pendingTarget = null
					if (Equality.areEqual(state.currentState.value, newValue)) {
						return unit
					}
				}
				// Equal values skip retargeting and only move the fraction, for example when a
				// seek stays on the same target.
				val unchanged = Equality.areEqual(newValue, oldValue)
				if (!unchanged) {
					animatable.updateTarget(newValue)
					animatable.setPlayTime(0L)
					state.targetState.value = newValue
					animatable.seekTo(targetValue)
				}
				state.setFraction(targetValue)
				if (state.clock.isRunning()) {
					Launchers.launch(scope, null, StateTask(state, null, 6), 3)
				} else {
					state.startTime = Long.MIN_VALUE
				}
				label = 1
				// finish runs only after awaitCompletion returns, either directly or through a
				// resume at label 1.
				if (TransitionController.awaitCompletion(state, this) === suspended) {
					return suspended
				}
			}
			1 -> CoroutineSupport.throwOnFailure(result)
			else -> {
				StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
				return null
			}
		}
		state.finish()
		return unit
	}
}
