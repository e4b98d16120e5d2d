/*
 * Puts several unrelated suspend bodies into one suspend-lambda class, chosen by branch (0 to 12,
 * plus a fallback). target holds the object each body works on, and create casts it to the type
 * that branch expects before building a fresh instance. invoke always goes through create, so each
 * run starts on a new object with state reset to 0, except branch 7, which carries its index over.
 * Most branches follow one pattern: on label 0 they check the incoming result, set state to 1 and
 * hand this to a suspending call, returning COROUTINE_SUSPENDED if that call suspends; on resume
 * they check the result and return Unit.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE") // invokeSuspend(Any?) is the stdlib invokeSuspend on the JVM (SuspendLambda.kt)

package unnamed

import android.widget.Magnifier
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.coroutines.Continuation
import unnamed.ClockDialNode as Remember
import unnamed.IndicationNode as Provider
import unnamed.IntCounter as ValueRef

/**
 * Suspend lambda whose body is picked by [branch]. [state] is the resume label,
 * except for branch 7 where it holds the index handed to [IndexTarget.select].
 */
class MultiStepCoroutine : SuspendLambdaBase, TwoArgFunction {
    /**
     * Selects the body in create and invokeSuspend; any value outside 0..12 runs the fallback
     * body, and create rebuilds such an instance with branch 13.
     */
    val branch: Int
    var state: Int = 0
    /**
     * The object the chosen body acts on; its runtime type must match the cast create and
     * invokeSuspend make for the current branch, or a ClassCastException is thrown.
     */
    val target: Any?

    constructor(index: Int, indexTarget: IndexTarget, completion: Continuation<Any?>?) : super(2, completion) {
        branch = 7
        state = index
        target = indexTarget
    }

    /**
     * Used for every branch other than 7; state keeps its initial 0, the first-entry label.
     */
    constructor(target: Any?, completion: Continuation<Any?>?, branch: Int) : super(2, completion) {
        this.branch = branch
        this.target = target
    }

    /**
     * The instance from create is run at once with Unit standing in for the first result.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = Unit
        val coroutineScope = scope as kotlinx.coroutines.CoroutineScope
        val continuation = completion as Continuation<Any?>
        when (branch) {
            // The branch 4 body, entered at label 0, only ends by returning COROUTINE_SUSPENDED,
            // so the same marker is returned here without reading the body's value.
            4 -> {
                (create(continuation, coroutineScope) as MultiStepCoroutine).invokeSuspend(unit)
                return SuspendMarker.COROUTINE_SUSPENDED
            }

            // Branch 7 does its work without suspending, so Unit is returned directly.
            7 -> {
                (create(continuation, coroutineScope) as MultiStepCoroutine).invokeSuspend(unit)
                return unit
            }

            else -> return (create(continuation, coroutineScope) as MultiStepCoroutine).invokeSuspend(unit)
        }
    }

    /**
     * Builds a fresh instance for the same branch and target; the scope passed as value is
     * ignored. For branch 7 the current state is passed on as the index, so an instance holding 3
     * yields one that will call select(3).
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (branch) {
            0 -> return MultiStepCoroutine(target as Remember, completion, 0)
            1 -> return MultiStepCoroutine(target as Provider, completion, 1)
            2 -> return MultiStepCoroutine(target as PendingTask, completion, 2)
            3 -> return MultiStepCoroutine(target as SuspendAction, completion, 3)
            4 -> return MultiStepCoroutine(target as MagnifierNode, completion, 4)
            5 -> return MultiStepCoroutine(target as ChannelOwner, completion, 5)
            6 -> return MultiStepCoroutine(target as SuspendingState, completion, 6)
            7 -> return MultiStepCoroutine(state, target as IndexTarget, completion)
            8 -> return MultiStepCoroutine(target as PointerInputNode, completion, 8)
            9 -> return MultiStepCoroutine(target as ScopedTask, completion, 9)
            10 -> return MultiStepCoroutine(target as SuspendTask, completion, 10)
            11 -> return MultiStepCoroutine(target as TrackingNode, completion, 11)
            12 -> return MultiStepCoroutine(target as AnimatedValue, completion, 12)
            else -> return MultiStepCoroutine(target as ChangeDispatcher, completion, 13)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = null
        when (branch) {
            // Settles the anchor state. If snapPending is set, it first calls update(1). It then
            // animates to the offset resolved from startValue when anchors is empty, or from
            // endValue otherwise. The animation runs under the anchor state's mutex at
            // PreventUserInput priority.
            0 -> {
                val unit: Any = Unit
                val remember = target as Remember
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                val step = state
                if (step != 0) {
                    if (step != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    if (remember.snapPending) {
                        remember.anchorState.update(1)
                    }
                    val anchorState = remember.anchorState
                    val spec = remember.animationSpec
                    // state is set before the call so that a resume lands at label 1, which only
                    // checks the result and returns Unit.
                    state = 1
                    val offset = anchorState.resolveOffset(
                        if (anchorState.anchors.count() == 0) anchorState.startValue else anchorState.endValue
                    )
                    val mutex = anchorState.mutex
                    val priority = MutatePriority.PreventUserInput
                    val animateTo = FloatUpdater(anchorState, offset, spec, null, 1)
                    val scopeResult = ScopeBuilders.runScoped(MutateLambda(priority, mutex, animateTo, null), this)
                    // A non-marker result from runScoped is replaced by Unit; only the marker
                    // itself makes this branch return suspended.
                    if ((if (scopeResult !== suspended) unit else scopeResult) === suspended) {
                        return suspended
                    }
                }
                outcome = unit
                return outcome
            }

            // Collects the provider's event flow with a ScopeCoordinator that shares three new
            // ValueRef objects and the provider. Once state is 1, a resume checks the result and
            // yields Unit.
            1 -> {
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                val step = state
                if (step != 0) {
                    if (step == 1) {
                        ResultUtils.throwOnFailure(result)
                        outcome = Unit
                    } else {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val firstRef = ValueRef()
                    val secondRef = ValueRef()
                    val thirdRef = ValueRef()
                    val provider = target as Provider
                    val events = provider.source.events
                    val collector = ScopeCoordinator(2)
                    collector.firstRef = firstRef
                    collector.secondRef = secondRef
                    collector.thirdRef = thirdRef
                    collector.owner = provider
                    state = 1
                    EventFlow.collect(events, collector, this)
                    // The value from collect is not examined: the label-0 path returns
                    // COROUTINE_SUSPENDED even if collect finished at once.
                    outcome = suspended
                }
                return outcome
            }

            // Branches 2, 3, 6 and 10 share one shape: hand this to a single suspending call on
            // target, then finish with Unit, either directly or on resume at label 1.
            2 -> {
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                val step = state
                if (step != 0) {
                    if (step != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val task = target as PendingTask
                    state = 1
                    if (TaskRunner.run(task, null, this) === suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }

            3 -> {
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                val step = state
                if (step != 0) {
                    if (step != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val action = target as SuspendAction
                    state = 1
                    if (action.perform(this) === suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }

            // Keeps a magnifier in step with its node. It waits on updateSignal, then, while
            // magnifierHolder is set, waits for a frame and calls update, and repeats. Label 1
            // means it resumed after a signal receive; label 2 means it resumed after a frame
            // wait.
            4 -> {
                val node = target as MagnifierNode
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                val step = state
                // Resuming after the signal wait (label 1) goes straight to the loop.
                run resume@{
                    if (step != 0) {
                        if (step == 1) {
                            ResultUtils.throwOnFailure(result)
                            return@resume
                        }
                        if (step != 2) {
                            StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                            return outcome
                        }
                        // Label 2: a frame has passed, so the magnifier is refreshed before the
                        // body waits on the signal again.
                        ResultUtils.throwOnFailure(result)
                        val holder = node.magnifierHolder
                        if (holder != null) {
                            (holder.magnifier as Magnifier).update()
                        }
                    } else {
                        ResultUtils.throwOnFailure(result)
                    }
                    val signal = node.updateSignal
                    // With no updateSignal, the body goes straight into the loop without waiting.
                    if (signal != null) {
                        state = 1
                        if (SignalChannel.receive(signal, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // The loop is left only when a frame wait or a signal receive suspends. Each wait
                // sets state first, so the resume picks the matching step.
                while (true) {
                    if (node.magnifierHolder != null) {
                        val frameAction = MergedFrameCallback(26)
                        state = 2
                        // The frame clock is looked up from this continuation's own context.
                        val context = callContext
                        val clock = FrameClocks.clockOf(context)
                        val callback = FrameMillisAdapter(1)
                        callback.block = frameAction
                        if (clock.awaitFrame(callback, this) === suspended) {
                            break
                        }
                        val holder = node.magnifierHolder
                        if (holder != null) {
                            (holder.magnifier as Magnifier).update()
                        }
                    }
                    val signal = node.updateSignal
                    if (signal != null) {
                        state = 1
                        if (SignalChannel.receive(signal, this) === suspended) {
                            break
                        }
                    }
                }
                outcome = suspended
                return outcome
            }

            // Runs a ChannelLambda over the owner's channel in a nested scope and returns that
            // scope's result, or the marker if it suspended. On resume at label 1, the incoming
            // result itself becomes the return value after the failure check.
            5 -> {
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                var value = result
                val step = state
                if (step != 0) {
                    if (step == 1) {
                        ResultUtils.throwOnFailure(value)
                    } else {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultUtils.throwOnFailure(value)
                    val channel = (target as ChannelOwner).channel
                    state = 1
                    value = ScopeBuilders.runScoped(ChannelLambda(channel, null, 27), this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }

            6 -> {
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                val step = state
                if (step != 0) {
                    if (step != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val suspendingState = target as SuspendingState
                    state = 1
                    if (SuspendingState.process(suspendingState, this) === suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }

            // Branch 7 does not use state as a label: it checks result for failure, so a failed
            // result throws before select, then calls select with the stored index and returns
            // Unit.
            7 -> {
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                ResultUtils.throwOnFailure(result)
                (target as IndexTarget).select(state)
                return Unit
            }

            // Runs the node's pointerHandler with the node as argument. state is set to 2 instead
            // of 1, and a resume accepts either 1 or 2.
            8 -> {
                val node = target as PointerInputNode
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                val step = state
                if (step != 0) {
                    if (step != 1 && step != 2) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val pointerInputEventHandler: PointerInputEventHandler = node.pointerHandler
                    state = 2
                    if (pointerInputEventHandler.invoke(node, this) === suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }

            // Same nested-scope shape as branch 0, here running a ScopedLambda over the task; a
            // non-marker result is discarded in favour of Unit.
            9 -> {
                val unit: Any = Unit
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                val step = state
                if (step != 0) {
                    if (step != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val task = target as ScopedTask
                    state = 1
                    val scopeResult = ScopeBuilders.runScoped(ScopedLambda(task, null, 1), this)
                    if ((if (scopeResult !== suspended) unit else scopeResult) === suspended) {
                        return suspended
                    }
                }
                outcome = unit
                return outcome
            }

            10 -> {
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                val step = state
                if (step != 0) {
                    if (step != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val task = target as SuspendTask
                    state = 1
                    if (task.execute(this) === suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }

            // Like branch 1: collects the node's event flow, here with a TrackingCollector that
            // holds one new ValueRef and the node. It returns the marker unconditionally at label
            // 0, and returns Unit on resume at label 1.
            11 -> {
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                val step = state
                if (step != 0) {
                    if (step == 1) {
                        ResultUtils.throwOnFailure(result)
                        outcome = Unit
                    } else {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val ref = ValueRef()
                    val node = target as TrackingNode
                    val events = node.source.events
                    val collector = TrackingCollector(7)
                    collector.ref = ref
                    collector.owner = node
                    state = 1
                    EventFlow.collect(events, collector, this)
                    outcome = suspended
                }
                return outcome
            }

            // Animates the value toward 1.2 with a RepeatingSpec that reverses direction on each
            // repeat, built from tween(750, 2, Easings.standard).
            12 -> {
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                val step = state
                if (step != 0) {
                    if (step != 1 && step != 2) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val animatedValue = target as AnimatedValue
                    val f: Float = 1.2f
                    val m = AnimationSpecs.tween(750, 2, Easings.standard)
                    val repeatDirection = RepeatMode.Reverse
                    val spec = RepeatingSpec()
                    spec.animation = m
                    spec.repeatMode = repeatDirection
                    // Rejects a tween whose duration and delay are both 0 before animating, since
                    // a repeat that takes no time could never advance.
                    if (m.durationMillis == 0 && m.delayMillis == 0) {
                        Preconditions.failArgument("Animation to be infinitely repeated cannot have a 0-duration")
                        return outcome
                    }
                    state = 1
                    if (AnimationDriver.animate(animatedValue, f, spec, this) === suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }

            else -> {
                // Drains a ChangeDispatcher. Under its lock, pending moves into running. The
                // callback then runs outside the lock with the four fields of the change. Under
                // the lock again, running is cleared, the change is recorded as lastApplied when
                // the callback returned true, and activeJob is cleared once nothing is pending.
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                val step = state
                if (step == 0) {
                    ResultUtils.throwOnFailure(result)
                    val dispatcher = target as ChangeDispatcher
                    // state is set to 1 before draining, although the drain itself makes no
                    // suspending call.
                    state = 1
                    // Drain queued changes until none is left pending.
                    while (true) {
                        // Reading and clearing pending in one locked block means a change queued
                        // while the callback runs stays in pending for the next pass.
                        val change = synchronized(dispatcher.lock) {
                            val next = dispatcher.pending
                            dispatcher.pending = null
                            dispatcher.running = next
                            next
                        }
                        // A null change ends the loop with Unit and leaves activeJob as it is.
                        if (change != null) {
                            val applied = try {
                                dispatcher.callback.invoke(change.first, change.second, change.third, change.fourth) as Boolean
                            } catch (th: Throwable) {
                                // On failure, running is cleared, and activeJob too when nothing
                                // new is pending, before the throwable is rethrown, so the
                                // dispatcher does not stay marked as running.
                                synchronized(dispatcher.lock) {
                                    dispatcher.running = null
                                    if (dispatcher.pending == null) {
                                        dispatcher.activeJob = null
                                    }
                                }
                                throw th
                            }
                            val finished = synchronized(dispatcher.lock) {
                                dispatcher.running = null
                                if (applied) {
                                    dispatcher.lastApplied = change
                                }
                                if (dispatcher.pending == null) {
                                    dispatcher.activeJob = null
                                    true
                                } else {
                                    false
                                }
                            }
                            // Something was queued while the callback ran, so the loop runs again
                            // and applies it.
                            if (!finished) {
                                continue
                            }
                        }
                        if ((Unit as Any) === suspended) {
                            return suspended
                        }
                        break
                    }
                } else {
                    if (step != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                }
                outcome = Unit
                return outcome
            }
        }
    }
}
