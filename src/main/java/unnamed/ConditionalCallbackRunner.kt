/*
 * Asks the view model's preferences repository to set a night window from index and count, then
 * runs onComplete only when that call yields false. invoke calls create to build a fresh copy with
 * label 0 and drives its invokeSuspend. label records that the repository call is in flight, so a
 * resume at label 1 takes the Boolean from the resumed result instead.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE") // invokeSuspend(Any?) is the stdlib invokeSuspend on the JVM (SuspendLambda.kt)

package unnamed

import kotlin.coroutines.Continuation

class ConditionalCallbackRunner(
	@JvmField val source: MainViewModel,
	@JvmField val index: Int,
	@JvmField val count: Int,
	@JvmField val onComplete: Action?,
	continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), BinaryFunction {
	@JvmField
	var label: Int = 0

	override fun invoke(input: Any?, continuation: Any?): Any? {
		val scope = input as CoroutineScope?
		return (create(continuation as Continuation<Any?>?, scope) as ConditionalCallbackRunner).invokeSuspend(Unit)
	}

	override fun create(continuation: Continuation<Any?>?, value: Any?): Continuation<Any?> {
		return ConditionalCallbackRunner(source, index, count, onComplete, continuation)
	}

	override fun invokeSuspend(result: Any?): Any? {
		val suspended = SuspendMarker.COROUTINE_SUSPENDED
		var outcome = result
		when (label) {
			0 -> {
				CoroutineSupport.throwOnFailure(result)
				val repository = source.preferencesRepository
				label = 1
				outcome = repository.setNightWindow(index, count, this)
				if (outcome === suspended) {
					return suspended
				}
			}
			1 -> CoroutineSupport.throwOnFailure(result)
			else -> {
				StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
				return null
			}
		}
		// outcome is either the direct return of setNightWindow or, after a resume, the resumed
		// result; a true value skips onComplete.
		if (!(outcome as Boolean)) {
			onComplete?.invoke()
		}
		return Unit
	}
}
