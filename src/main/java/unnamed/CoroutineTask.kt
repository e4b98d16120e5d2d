/*
 * One suspend-lambda class serves twelve numbered coroutine bodies plus a fallback, chosen by
 * caseId. The bodies range from updating a quick-settings tile and flinging a scroll to draining a
 * channel, timing out a snackbar and releasing a view's composition context. Constructors store up
 * to two captured values in receiver and argument, and create copies them into a fresh instance
 * with the same caseId. invoke calls create, then invokeSuspend. Within a case, label records
 * which suspending call is in flight, so a resume continues after it; a label outside that case's
 * range raises an illegal-state error.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE") // invokeSuspend(Any?) is the stdlib invokeSuspend on the JVM (SuspendLambda.kt)

package unnamed

import android.content.Context
import android.service.quicksettings.Tile
import android.view.View
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import dev.elvador.hecate.Application
import dev.elvador.hecate.R
import dev.elvador.hecate.services.QuickSettingsTileService
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

class CoroutineTask : SuspendLambda, BinaryFunction {
	/**
	 * Resume point inside the current case: 0 before the first suspension, then 1 or 2 for the
	 * suspending call in flight.
	 */
	@JvmField
	var label: Int = 0

	/**
	 * Picks the body for create and invokeSuspend; the DragScope constructor fixes it at 6, and
	 * any value outside 0 to 11 runs the Recomposer body.
	 */
	@JvmField
	val caseId: Int

	/**
	 * First captured value. In cases 1 and 11, create puts the coroutine's input here instead, and
	 * case 5 parks its handler here across a receive.
	 */
	@JvmField
	var receiver: Any? = null

	@JvmField
	val argument: Any?

	constructor(state: InteractiveState?, action: (suspend DragScope.() -> Unit)?, continuation: Continuation<Any?>?) : super(2, continuation) {
		caseId = 6
		receiver = state
		argument = action
	}

	/**
	 * Used by cases 1, 5 and 11, which capture only argument; receiver stays null until create
	 * fills it for 1 and 11.
	 */
	constructor(argument: Any?, continuation: Continuation<Any?>?, caseId: Int) : super(2, continuation) {
		this.caseId = caseId
		this.argument = argument
	}

	constructor(receiver: Any?, argument: Any?, continuation: Continuation<Any?>?, caseId: Int) : super(2, continuation) {
		this.caseId = caseId
		this.receiver = receiver
		this.argument = argument
	}

	override fun invoke(input: Any?, continuation: Any?): Any? {
		val unit = Unit
		// Case 11 passes the input on uncast, because its body emits it to a collector; every
		// other case casts it to CoroutineScope.
		if (caseId == 11) {
			return (create(continuation as Continuation<Any?>?, input) as CoroutineTask).invokeSuspend(unit)
		}
		val scope = input as CoroutineScope?
		return (create(continuation as Continuation<Any?>?, scope) as CoroutineTask).invokeSuspend(unit)
	}

	/**
	 * Every copy starts at label 0, so each invoke runs its body from the start.
	 */
	override fun create(continuation: Continuation<Any?>?, value: Any?): Continuation<Any?> {
		val argument = this.argument
		when (caseId) {
			0 -> return CoroutineTask(receiver as QuickSettingsTileService?, argument as Tile?, continuation, 0)
			1 -> {
				val task = CoroutineTask(argument as FlowOwner?, continuation, 1)
				task.receiver = value
				return task
			}
			2 -> return CoroutineTask(receiver as FlingRequest?, argument as ScrollableNode?, continuation, 2)
			3 -> return CoroutineTask(receiver as StatusViewModel?, argument as String?, continuation, 3)
			4 -> return CoroutineTask(receiver as StatusViewModel?, argument as Context?, continuation, 4)
			5 -> return CoroutineTask(argument as ChannelWorker?, continuation, 5)
			6 -> return CoroutineTask(receiver as InteractiveState?, argument as (suspend DragScope.() -> Unit)?, continuation)
			7 -> return CoroutineTask(receiver as SnackbarEntry?, argument as androidx.compose.ui.platform.AccessibilityManager?, continuation, 7)
			8 -> return CoroutineTask(receiver as Flow<Any?>?, argument as MutableState<Any?>?, continuation, 8)
			9 -> return CoroutineTask(receiver as AnimationHolder?, argument as MotionSpec?, continuation, 9)
			10 -> return CoroutineTask(receiver as kotlinx.coroutines.Job?, argument as Deferred<Any?>?, continuation, 10)
			11 -> {
				val task = CoroutineTask(argument as ValueCollector?, continuation, 11)
				task.receiver = value
				return task
			}
			else -> return CoroutineTask(receiver as Recomposer?, argument as View?, continuation, 12)
		}
	}

	override fun invokeSuspend(result: Any?): Any? {
		val suspended = SuspendMarker.COROUTINE_SUSPENDED
		val unit = Unit
		when (caseId) {
			0 -> {
				val tile = argument as Tile
				val settings: Any?
				when (label) {
					0 -> {
						CoroutineSupport.throwOnFailure(result)
						// The service's application context must be the app's Application to reach
						// its component; another context type fails this cast.
						val applicationContext = (receiver as QuickSettingsTileService).applicationContext
						val appComponent = (applicationContext as Application).appComponent
						val repository = UserPreferencesRepository(appComponent)
						label = 1
						settings = repository.loadSettings(this)
						if (settings === suspended) {
							return suspended
						}
					}
					1 -> {
						CoroutineSupport.throwOnFailure(result)
						settings = result
					}
					else -> {
						StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				}
				// Only ACTIVE or INACTIVE come out here. Ordinals 0, 1 and 2 map to the tile's
				// unavailable, inactive and active states, so enabled settings end as
				// Tile.STATE_ACTIVE.
				val tileStatus = if ((settings as UserSettings).enabled) ListeningState.ACTIVE else ListeningState.INACTIVE
				val tileState = when (tileStatus.ordinal) {
					0 -> Tile.STATE_UNAVAILABLE
					1 -> Tile.STATE_INACTIVE
					2 -> Tile.STATE_ACTIVE
					else -> {
						BranchErrors.unreachable()
						return null
					}
				}
				tile.state = tileState
				// updateTile pushes the new state to the system; assigning state alone does not
				// refresh the shown tile.
				tile.updateTile()
				return unit
			}
			1 -> {
				when (label) {
					0 -> {
						CoroutineSupport.throwOnFailure(result)
						val scope = receiver as CoroutineScope?
						val owner = argument as FlowOwner
						val flow = owner.events.flow
						// The relay collector gets the owner and this coroutine's scope before
						// collection starts.
						val collector = RelayCollector(5)
						collector.target = owner
						collector.scope = scope
						label = 1
						EventFlow.collect(flow, collector, this)
						return suspended
					}
					1 -> {
						CoroutineSupport.throwOnFailure(result)
						return unit
					}
					else -> {
						StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				}
			}
			2 -> {
				when (label) {
					0 -> {
						CoroutineSupport.throwOnFailure(result)
						val request = receiver as FlingRequest
						// A reversed request flips the sign, so the velocity is scaled by -1
						// before the fling is performed.
						val direction = if (request.reverse) -1.0f else 1.0f
						val scrollLogic = (argument as ScrollableNode).scrollLogic
						val velocity = VelocityMath.scale(direction, request.velocity)
						label = 1
						if (scrollLogic.performFling(velocity, false, this) === suspended) {
							return suspended
						}
						return unit
					}
					1 -> {
						CoroutineSupport.throwOnFailure(result)
						return unit
					}
					else -> {
						StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				}
			}
			3 -> {
				val viewModel = receiver as StatusViewModel
				when (label) {
					0 -> {
						CoroutineSupport.throwOnFailure(result)
						// Runs only for the first caller.
						if (viewModel.started.getAndSet(true)) {
							return unit
						}
						// Compare-and-set loop: it re-reads uiState until the copy built from that
						// exact value is installed, so a concurrent update is not lost.
						val uiState = viewModel.uiState
						while (true) {
							val current = uiState.value
							if (uiState.compareAndSet(
									current,
									IconState.copyWith(current as IconState?, null, null, false, false, false, false, false, false, false, false, 0, 3967),
								)
							) {
								break
							}
						}
						viewModel.refresh()
						// The ViewModelTask runs on workContext, and DoneEvent is emitted only
						// after it returns, either directly or through a resume at label 1.
						val workContext = viewModel.workContext
						val task = ViewModelTask(viewModel, null, 1)
						label = 1
						if (Launchers.withContext(workContext, task, this) === suspended) {
							return suspended
						}
					}
					1 -> CoroutineSupport.throwOnFailure(result)
					else -> {
						StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				}
				(viewModel.events.sink as EventFlow).tryEmit(DoneEvent)
				return unit
			}
			4 -> {
				val viewModel = receiver as StatusViewModel
				val info: Any?
				when (label) {
					0 -> {
						CoroutineSupport.throwOnFailure(result)
						val source = viewModel.appInfoSource
						val packageName = viewModel.context.packageName
						label = 1
						// The lookup is keyed by this app's own package name; a suspended lookup
						// delivers its answer on resume at label 1.
						info = (source as AppInfoRepository).lookup(packageName)
						if (info === suspended) {
							return suspended
						}
					}
					1 -> {
						CoroutineSupport.throwOnFailure(result)
						info = result
					}
					2 -> {
						CoroutineSupport.throwOnFailure(result)
						return unit
					}
					else -> {
						StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				}
				// info may be null here; AppInfoTask receives it with the captured context and
				// runs on resultContext.
				val appInfo = info as AppInfo?
				val resultContext = viewModel.resultContext
				val context = argument as Context?
				val task = AppInfoTask(appInfo, viewModel, context, null, 0)
				// Label 2 marks the result-context task as in flight; resuming there only
				// completes the coroutine.
				label = 2
				if (Launchers.withContext(resultContext, task, this) !== suspended) {
					return unit
				}
				return suspended
			}
			5 -> {
				val worker = argument as ChannelWorker

				// Reads the worker's shared AtomicInteger afresh on each call, so decrements made
				// elsewhere are seen.
				fun pendingCount() = (worker.counter as CounterBox).value as AtomicInteger

				when (label) {
					0 -> {
						CoroutineSupport.throwOnFailure(result)
						// At least one item must be owed before draining starts; a count of zero
						// or less is an error.
						if (pendingCount().get() <= 0) {
							StateErrors.illegalState("Check failed.")
							return null
						}
					}
					1 -> {
						// After a receive suspends, result is the received item and receiver holds
						// the handler saved before suspending.
						val handler = receiver as Function2<Any?, Any?, Any?>?
						CoroutineSupport.throwOnFailure(result)
						receiver = null
						label = 2
						if (handler!!.invoke(result, this) === suspended) {
							return suspended
						}
						if (pendingCount().decrementAndGet() == 0) {
							return unit
						}
					}
					2 -> {
						CoroutineSupport.throwOnFailure(result)
						if (pendingCount().decrementAndGet() == 0) {
							return unit
						}
					}
					else -> {
						StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				}
				// Hands received items to the handler until the pending count drops to zero.
				while (true) {
					// Throws if the worker's scope is cancelled, so a cancelled worker stops
					// before the next receive.
					CoroutineSupport.ensureActive((worker.scope as CoroutineScope).coroutineContext())
					val handler = worker.handler as Function2<Any?, Any?, Any?>?
					val channel = worker.channel as EventChannel?
					receiver = handler
					label = 1
					val item = EventChannel.receive(channel, this)
					if (item === suspended) {
						break
					}
					receiver = null
					label = 2
					if (handler!!.invoke(item, this) === suspended) {
						break
					}
					// Each handled item decrements the count: with a count of 2, the first item
					// leaves 1 and loops, and the second leaves 0 and ends the body.
					if (pendingCount().decrementAndGet() == 0) {
						return unit
					}
				}
				return suspended
			}
			6 -> {
				val state = receiver as InteractiveState
				val inProgress = state.inProgress
				try {
					when (label) {
						0 -> {
							CoroutineSupport.throwOnFailure(result)
							// inProgress is true for the whole mutation and is cleared on every
							// exit path below.
							inProgress.value = true
							val mutex = state.mutex
							val scrollScope = state.scrollScope
							val action = argument as (suspend DragScope.() -> Unit)?
							label = 1
							// MutateTask runs the drag action at UserInput priority with the
							// state's mutex and scroll scope.
							if (ScopeSupport.runInScope(MutateTask(MutatePriority.UserInput, mutex, action, scrollScope, null), this) === suspended) {
								return suspended
							}
						}
						1 -> CoroutineSupport.throwOnFailure(result)
						else -> {
							StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
							return null
						}
					}
				} catch (e: Throwable) {
					// A failed or cancelled mutation clears inProgress too.
					inProgress.value = false
					throw e
				}
				inProgress.value = false
				return unit
			}
			7 -> {
				val entry = receiver as SnackbarEntry?
				when (label) {
					0 -> {
						CoroutineSupport.throwOnFailure(result)
						// With no entry there is nothing to time out, which is also why entry!!
						// holds after the wait.
						if (entry == null) {
							return unit
						}
						val visuals = entry.visuals
						val duration = visuals.duration
						val hasAction = visuals.actionLabel != null
						val helper = argument as androidx.compose.ui.platform.AccessibilityManager?
						var timeout = Long.MAX_VALUE
						// Duration ordinals 0, 1 and 2 give 4000 ms, 10000 ms and no limit.
						val durationMillis = when (duration.ordinal) {
							0 -> 4000L
							1 -> 10000L
							2 -> Long.MAX_VALUE
							else -> {
								BranchErrors.unreachable()
								return null
							}
						}
						if (helper != null) {
							val androidHelper = helper as AndroidAccessibilityHelper
							// Only finite durations pass through the accessibility manager, whose
							// API takes an Int; an indefinite duration keeps Long.MAX_VALUE.
							if (durationMillis < 2147483647L) {
								// An action label raises the content flags from 3 to 7 when asking
								// for the recommended timeout.
								val contentFlags = if (hasAction) 7 else 3
								val recommendedTimeoutMillis = androidHelper.manager.getRecommendedTimeoutMillis(durationMillis.toInt(), contentFlags)
								// A recommended Int.MAX_VALUE leaves timeout at Long.MAX_VALUE, so
								// the entry waits indefinitely; otherwise, for example, a 4000 ms
								// request answered with 6000 waits 6000 ms.
								if (recommendedTimeoutMillis != Int.MAX_VALUE) {
									timeout = recommendedTimeoutMillis.toLong()
								}
							} else {
								timeout = durationMillis
							}
						} else {
							timeout = durationMillis
						}
						label = 1
						if (CoroutineSupport.delay(timeout, this) === suspended) {
							return suspended
						}
					}
					1 -> CoroutineSupport.throwOnFailure(result)
					else -> {
						StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				}
				val pending = entry!!.result
				// The entry is dismissed only if its result is still pending, so an earlier action
				// or dismissal is not overridden.
				if (pending.currentState() is PendingState) {
					pending.resume(SnackbarResult.Dismissed)
				}
				return unit
			}
			8 -> {
				when (label) {
					0 -> {
						CoroutineSupport.throwOnFailure(result)
						val source = receiver as Flow<Any?>
						val sink = argument as MutableState<Any?>?
						val collector = ForwardCollector(1)
						collector.target = sink
						label = 1
						if (source.collect(collector, this) === suspended) {
							return suspended
						}
						return unit
					}
					1 -> {
						CoroutineSupport.throwOnFailure(result)
						return unit
					}
					else -> {
						StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				}
			}
			9 -> {
				when (label) {
					0 -> {
						CoroutineSupport.throwOnFailure(result)
						val animator = (receiver as AnimationHolder).animatable as FloatAnimator?
						val spec = argument as MotionSpec?
						label = 1
						// Animates the holder's animatable to 0 with the captured spec; the body
						// completes only when the animation returns.
						if (FloatAnimator.animateTo(animator, 0.0f, spec, this) === suspended) {
							return suspended
						}
						return unit
					}
					1 -> {
						CoroutineSupport.throwOnFailure(result)
						return unit
					}
					else -> {
						StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				}
			}
			10 -> {
				when (label) {
					0 -> {
						CoroutineSupport.throwOnFailure(result)
						val job = receiver as kotlinx.coroutines.Job
						label = 1
						// The job is joined first, and only then is the deferred awaited; the
						// awaited value is discarded.
						if (job.join(this) === suspended) {
							return suspended
						}
					}
					1 -> CoroutineSupport.throwOnFailure(result)
					2 -> {
						CoroutineSupport.throwOnFailure(result)
						return unit
					}
					else -> {
						StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				}
				val awaitable = argument as Deferred<Any?>
				label = 2
				if (awaitable.await(this) !== suspended) {
					return unit
				}
				return suspended
			}
			11 -> {
				when (label) {
					0 -> {
						CoroutineSupport.throwOnFailure(result)
						// receiver holds the coroutine's input, placed there by create, which is
						// emitted to the captured collector.
						val value = receiver
						val collector = argument as ValueCollector
						label = 1
						if (collector.emit(value, this) === suspended) {
							return suspended
						}
						return unit
					}
					1 -> {
						CoroutineSupport.throwOnFailure(result)
						return unit
					}
					else -> {
						StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				}
			}
			else -> {
				val host = receiver as Recomposer
				val view = argument as View

				// Clears the view's composition context if it still points at this host.
				fun releaseContext() {
					// The identity check keeps a context that another host set on the view from
					// being cleared.
					if (ViewContexts.compositionContextOf(view) === host) {
						view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
					}
				}

				when (label) {
					0 -> {
						CoroutineSupport.throwOnFailure(result)
						try {
							label = 1
							// Waits for the first host state accepted by the predicate; completion
							// and failure both lead to releaseContext.
							val awaited = CoroutineSupport.awaitFirst(host.stateFlow, StatePredicate(2, null, 1), this)
							if (awaited === suspended) {
								return suspended
							}
						} catch (e: Throwable) {
							releaseContext()
							throw e
						}
					}
					1 -> {
						try {
							// A failure delivered on resume, including cancellation, also releases
							// the context before rethrowing.
							CoroutineSupport.throwOnFailure(result)
						} catch (e: Throwable) {
							releaseContext()
							throw e
						}
					}
					else -> {
						StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				}
				releaseContext()
				return unit
			}
		}
	}
}
