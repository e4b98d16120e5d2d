/*
 * Runs many separate suspend lambda bodies from one class. switchId picks the body, argument holds
 * its captured value, receiver holds its receiver or a local kept across a suspension, and label
 * records the resume point. Callers go through g, which calls p to build a fresh instance bound to
 * the given completion and receiver, then starts it with r(Unit). r is a state machine: each case
 * checks label, rethrows a failed resume result, sets the next label before any suspending call,
 * and returns COROUTINE_SUSPENDED when that call suspends, so a later resume re-enters r at the
 * saved step.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import dev.elvador.hecate.services.BroadcastReceiverService
import java.lang.invoke.VarHandle
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

// Coroutine bodies of several lambdas; switchId selects which one this instance runs.
class MergedSuspendLambda : RenamedSuspendLambda, RenamedFunction2 {
  /**
   * Fixed at construction. Ids 0 to 28 have their own branches in g, p and r. Every other value,
   * including the 29 set by the first constructor, falls into their else branches, which hold the
   * haptic-feedback body.
   */
  val switchId: Int
  /**
   * Starts as the lambda's receiver or first capture. Several cases overwrite it before suspending
   * to keep a local across the resume: a CoroutineScope in cases 3, 4 and 25, a BooleanRef in case
   * 13, and the launched Job in case 27.
   */
  var receiver: Any? = null
  /**
   * Step of the state machine: 0 means a fresh start and higher values name each suspension point
   * of a case. The first constructor reuses it to carry an Int value that the else body writes
   * into its state. That body never suspends, so it is never read as a step there.
   */
  var label: Int = 0
  /**
   * Captured value of the lambda, cast to a different type in each case of p and r. It is a val,
   * so it never changes after construction.
   */
  val argument: Any?

  constructor(state: MutableState<Any?>?, value: Int, feedback: HapticFeedback?, completion: Continuation<Any?>?) : super(2, completion) {
    // Only constructor that fixes the id at 29. It stores value in label rather than as a step,
    // and p's else branch rebuilds through this constructor so the value carries over to the new
    // instance.
    this.switchId = 29
    this.receiver = state
    this.label = value
    this.argument = feedback
  }

  /**
   * Used for lambdas whose receiver is not taken from this instance. receiver stays null here, and
   * for the ids that need it, p sets it afterwards from the invocation argument.
   */
  constructor(captured: Any?, completion: Continuation<Any?>?, id: Int) : super(2, completion) {
    this.switchId = id
    this.argument = captured
  }

  /**
   * Used for lambdas with a bound receiver plus a capture. p copies both from the current
   * instance, so each invocation gets its own label and its own saved locals.
   */
  constructor(receiver: Any?, captured: Any?, completion: Continuation<Any?>?, id: Int) : super(2, completion) {
    this.switchId = id
    this.receiver = receiver
    this.argument = captured
  }

  /**
   * Invoke entry: p1 is the receiver and p2 the completion. It builds a new instance with p and
   * starts it with r(Unit). Ids 2, 3, 5, 6, 17, 23 and 24 return COROUTINE_SUSPENDED whatever r
   * returns. The else ids return Unit regardless, and all other ids return r's own result.
   */
  override fun g(p1: Any?, p2: Any?): Any? {
    val unit = Unit
    return when (this.switchId) {
      // For these ids p ignores p1, except for 4, 25 and 27, which copy it into receiver and read
      // it back in r as a CoroutineScope. The casts here only check the argument's type.
      0, 1, 4, 7, 8, 9, 12, 13, 14, 15, 16, 19, 20, 22, 25, 26, 27, 28 -> (this.p(p2 as Continuation<Any?>, p1 as CoroutineScope?) as MergedSuspendLambda).r(unit)
      2, 5, 6, 17, 23, 24 -> {
        (this.p(p2 as Continuation<Any?>, p1 as CoroutineScope?) as MergedSuspendLambda).r(unit)
        CoroutineSingletons.COROUTINE_SUSPENDED
      }
      3 -> {
        (this.p(p2 as Continuation<Any?>, p1 as TextInputMethodSession?) as MergedSuspendLambda).r(unit)
        CoroutineSingletons.COROUTINE_SUSPENDED
      }
      // For ids 10, 11, 18 and 21 the invocation argument becomes receiver. r reads it back as a
      // producer scope, a FlowCollector, an initializer scope or an update message.
      10 -> (this.p(p2 as Continuation<Any?>, p1 as ProducerScope<Any?>?) as MergedSuspendLambda).r(unit)
      11 -> (this.p(p2 as Continuation<Any?>, p1 as FlowCollector<Any?>?) as MergedSuspendLambda).r(unit)
      18 -> (this.p(p2 as Continuation<Any?>, p1 as StoreInitializerApi?) as MergedSuspendLambda).r(unit)
      21 -> (this.p(p2 as Continuation<Any?>, p1 as UpdateMessage?) as MergedSuspendLambda).r(unit)
      else -> {
        (this.p(p2 as Continuation<Any?>, p1 as CoroutineScope?) as MergedSuspendLambda).r(unit)
        unit
      }
    }
  }

  /**
   * Creates the per-invocation copy. Every branch returns a new instance whose label starts at 0,
   * except the else branch, which copies label as its value, so invocations never share resume
   * state. Case 13 copies only argument, the apply branch takes receiver from the invocation
   * value, and the remaining branches copy receiver and argument from this instance.
   */
  override fun p(`$completion`: Continuation<Any?>, `value`: Any?): Continuation<Any?> {
    return when (this.switchId) {
      0 -> MergedSuspendLambda(this.receiver as MutableInteractionSource?, this.argument as FocusInteraction.Focus?, `$completion`, 0)
      1 -> MergedSuspendLambda(this.receiver as MutableInteractionSource?, this.argument as FocusInteraction.Unfocus?, `$completion`, 1)
      2 -> MergedSuspendLambda(this.receiver as LegacyTextInputServiceAdapter?, this.argument as PairHolder?, `$completion`, 2)
      // apply runs on the newly built instance, so receiver is set there and this instance keeps
      // its own.
      3, 4, 10, 11, 18, 21, 25, 27 -> MergedSuspendLambda(this.argument, `$completion`, this.switchId).apply { this.receiver = `value` }
      5 -> MergedSuspendLambda(this.receiver as PairHolder?, this.argument as xy0?, `$completion`, 5)
      6 -> MergedSuspendLambda(this.receiver as os0?, this.argument as xy0?, `$completion`, 6)
      7 -> MergedSuspendLambda(this.receiver as ch?, this.argument as ke?, `$completion`, 7)
      8 -> MergedSuspendLambda(this.receiver as BroadcastReceiverService?, this.argument as UserPreferencesRepository?, `$completion`, 8)
      9 -> MergedSuspendLambda(this.receiver as DataStore<Preferences>?, this.argument as BroadcastReceiverService?, `$completion`, 9)
      12 -> MergedSuspendLambda(this.receiver as AnalogTimePickerState?, this.argument as AnimationSpec<Float>?, `$completion`, 12)
      13 -> MergedSuspendLambda(this.argument as OnBackInstance?, `$completion`, 13)
      14 -> MergedSuspendLambda(this.receiver as up?, this.argument as Runnable?, `$completion`, 14)
      15 -> MergedSuspendLambda(this.receiver as TextFieldSelectionManager?, this.argument as BringIntoViewRequester?, `$completion`, 15)
      16 -> MergedSuspendLambda(this.receiver as PointerInputScope?, this.argument as TextFieldSelectionManager?, `$completion`, 16)
      17 -> MergedSuspendLambda(this.receiver as Job?, this.argument as CursorAnimationState?, `$completion`, 17)
      19 -> MergedSuspendLambda(this.receiver as SharedStore?, this.argument as UpdateMessage?, `$completion`, 19)
      20 -> MergedSuspendLambda(this.receiver as Function2<*, *, *>?, this.argument as Snapshot?, `$completion`, 20)
      22 -> MergedSuspendLambda(this.receiver as MutableInteractionSource?, this.argument as MutableState<Any?>?, `$completion`, 22)
      23 -> MergedSuspendLambda(this.receiver as nm0?, this.argument as f7?, `$completion`, 23)
      24 -> MergedSuspendLambda(this.receiver as SharedFlow<*>?, this.argument as jv0?, `$completion`, 24)
      26 -> MergedSuspendLambda(this.receiver as ScrollingLogic?, this.argument as Function2<*, *, *>?, `$completion`, 26)
      28 -> MergedSuspendLambda(this.receiver as TextClassifier?, this.argument as Function2<*, *, *>?, `$completion`, 28)
      else -> MergedSuspendLambda(this.receiver as MutableState<Any?>?, this.label, this.argument as HapticFeedback?, `$completion`)
    }
  }

  /**
   * Runs the body chosen by switchId from the step held in label. value is the outcome of the last
   * suspension, so each resumed step first calls throwOnFailure to throw a failed outcome here. A
   * label outside a case's known steps reports the 'resume before invoke' error.
   */
  override fun r(`value`: Any?): Any? {
    try {
      // Read only by cases 2 and 4. They pass it to monotonicFrameClock, and case 4 also looks up
      // InfiniteAnimationPolicy.Key in it.
      val context = this.e
      // Default return for bodies that finish without suspending. Cases replace it with
      // COROUTINE_SUSPENDED when their call suspends, or with null on the resume-error path.
      var unitResult: Any? = Unit
      val captured = this.argument
      // Stays null unless a case stores a call's result or COROUTINE_SUSPENDED in it. Several
      // error paths return it while it is still null.
      var result: Any? = null
      when (this.switchId) {
        // Passes the captured Focus interaction to the source's a, with this as continuation.
        // label is set to 1 first, so a resume lands on the step-1 branch, which only rethrows a
        // failure and returns Unit.
        0 -> {
          val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
          val step = this.label
          if (step != 0) {
            if (step == 1) {
              CoroutineHelpers.throwOnFailure(`value`)
            } else {
              ContinuationErrors.error("call to 'resume' before 'invoke' with coroutine")
              unitResult = null
            }
          } else {
            CoroutineHelpers.throwOnFailure(`value`)
            val target = this.receiver as MutableInteractionSource
            val request = captured as FocusInteraction.Focus?
            this.label = 1
            if (target.a(request, this) == suspended) {
              unitResult = suspended
            }
          }
          return unitResult
        }
        // Same shape as case 0, with an Unfocus interaction.
        1 -> {
          val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
          val step = this.label
          if (step != 0) {
            if (step == 1) {
              CoroutineHelpers.throwOnFailure(`value`)
            } else {
              ContinuationErrors.error("call to 'resume' before 'invoke' with coroutine")
              unitResult = null
            }
          } else {
            CoroutineHelpers.throwOnFailure(`value`)
            val target = this.receiver as MutableInteractionSource
            val request = captured as FocusInteraction.Unfocus?
            this.label = 1
            if (target.a(request, this) == suspended) {
              unitResult = suspended
            }
          }
          return unitResult
        }
        // Waits one frame on the context's frame clock. It then takes the adapter's flow d,
        // creating it if needed, and collects it with a MergedCollector that holds the captured
        // PairHolder.
        2 -> {
          val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
          val step = this.label
          if (step != 0) {
            if (step != 1) {
              // Step 2 is the collect call. A normal resume there means collection returned, which
              // this body ends with ErrorHandler.error().
              if (step != 2) {
                ContinuationErrors.error("call to 'resume' before 'invoke' with coroutine")
                return result
              }
              CoroutineHelpers.throwOnFailure(`value`)
              ErrorHandler.error()
              return result
            }
            CoroutineHelpers.throwOnFailure(`value`)
          } else {
            CoroutineHelpers.throwOnFailure(`value`)
            val callback = MergedFrameCallback(26)
            this.label = 1
            val clock = MergedStatics.monotonicFrameClock(context)
            val awaiter = FrameMillisAdapter(1)
            awaiter.e = callback
            // Orders the write of awaiter.e before the awaiter is handed to the clock, so a thread
            // that receives it sees the field already set. The later fences in this method do the
            // same for their collectors and handlers.
            VarHandle.storeStoreFence()
            if (clock.c(awaiter, this) == suspended) {
              return suspended
            }
          }
          val owner = this.receiver as LegacyTextInputServiceAdapter
          var channel = owner.d
          // d is created only on the first invocation for a given owner, with the arguments 2 and
          // BufferOverflow.DROP_LATEST. Later invocations on that owner collect the same flow.
          if (channel == null) {
            channel = CoroutineHelpers.mutableSharedFlow(2, BufferOverflow.DROP_LATEST)
            owner.d = channel
          }
          val listener = captured as PairHolder?
          val collector = MergedCollector(0)
          collector.e = listener
          VarHandle.storeStoreFence()
          this.label = 2
          SharedFlows.collect(channel, collector, this)
          result = suspended
          return result
        }
        // Registers a TextInputSession on the tracker held by the captured session owner. It then
        // suspends on a cancellable continuation that the code here never resumes.
        // SessionCancelHandler is given the scope and owner, and a normal resume at step 1 ends in
        // ErrorHandler.error().
        3 -> {
          val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
          val step = this.label
          if (step != 0) {
            if (step != 1) {
              ContinuationErrors.error("call to 'resume' before 'invoke' with coroutine")
              return result
            }
            CoroutineHelpers.throwOnFailure(`value`)
          } else {
            CoroutineHelpers.throwOnFailure(`value`)
            val scope = this.receiver as TextInputMethodSession?
            val owner = captured as AndroidPlatformTextInputSession
            this.receiver = scope
            this.label = 1
            // Built on the intercepted continuation, so any resume is dispatched through the
            // context. Cancellation is set up before the handler is registered and before the
            // result is awaited.
            val continuation = CancellableContinuationAdapter(1, this.intercepted())
            continuation.initCancellation()
            val tracker = owner.e
            val source = tracker.a
            source.b()
            val registration = TextInputSession(tracker, source)
            // The new registration replaces whatever tracker.b held before.
            tracker.b.set(registration)
            val cancelHandler = SessionCancelHandler(0)
            cancelHandler.e = scope
            cancelHandler.f = owner
            VarHandle.storeStoreFence()
            continuation.onCancellation(cancelHandler)
            if (continuation.awaitResult() == suspended) {
              return suspended
            }
          }
          ErrorHandler.error()
          return result
        }
        // Compares the popup's on-screen location with the copy kept in popup.F, which
        // getLocationOnScreen overwrites in place, and calls popup.p() only when x or y changed.
        // For example, if F holds [100, 200] and the view now sits at [100, 240], oldY differs and
        // p() runs; at [100, 200] it is skipped.
        4 -> {
          val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
          val step = this.label
          val scope: CoroutineScope?
          if (step != 0) {
            if (step != 1) {
              ContinuationErrors.error("call to 'resume' before 'invoke' with coroutine")
              return null
            }
            // On resume, the scope saved before suspending is restored. The check for the frame
            // just awaited runs here before the loop waits again.
            scope = this.receiver as CoroutineScope?
            CoroutineHelpers.throwOnFailure(`value`)
            val popup = captured as PopupLayout
            val location = popup.F
            if (popup.isAttachedToWindow()) {
              val oldX = location[0]
              val oldY = location[1]
              popup.p.getLocationOnScreen(location)
              if (oldX != location[0] || oldY != location[1]) {
                popup.p()
              }
            }
          } else {
            CoroutineHelpers.throwOnFailure(`value`)
            scope = this.receiver as CoroutineScope?
          }
          // Re-checks the on-screen position once per frame while active
          while (true) {
            if (!CoroutineHelpers.isActive(scope)) {
              return unitResult
            }
            val callback = MergedFrameCallback(26)
            this.receiver = scope
            this.label = 1
            // Frame waits are refused when the context carries an InfiniteAnimationPolicy.
            // unsupportedContext is called and the loop is left, so the body returns null.
            if (context[InfiniteAnimationPolicy.Key] != null) {
              ErrorHandler.unsupportedContext()
              break
            }
            if (MergedStatics.monotonicFrameClock(context).c(callback, this) == suspended) {
              return suspended
            }
            val popup = captured as PopupLayout
            val location = popup.F
            // A detached popup skips the comparison, but the loop still waits for the next frame.
            if (!popup.isAttachedToWindow()) {
              continue
            }
            val oldX = location[0]
            val oldY = location[1]
            popup.p.getLocationOnScreen(location)
            if (oldX == location[0] && oldY == location[1]) {
              continue
            }
            popup.p()
          }
          return null
        }
        // Collects the flow found in the PairHolder's second value by handing a
        // ForwardingCollector, holding the captured target, to store.d.a. The body reports
        // COROUTINE_SUSPENDED after the call, and a normal resume at step 1 ends in
        // ErrorHandler.error().
        5 -> {
          val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
          val step = this.label
          if (step != 0) {
            if (step != 1) {
              ContinuationErrors.error("call to 'resume' before 'invoke' with coroutine")
            } else {
              CoroutineHelpers.throwOnFailure(`value`)
              ErrorHandler.error()
            }
          } else {
            CoroutineHelpers.throwOnFailure(`value`)
            val store = (this.receiver as PairHolder).second as ReadonlySharedFlow
            val target = captured as xy0?
            val collector = ForwardingCollector(0)
            collector.e = target
            VarHandle.storeStoreFence()
            this.label = 1
            store.d.a(collector, this)
            result = suspended
          }
          return result
        }
        // Same as case 5, except that the flow comes from the receiver's q and the collector is
        // built as ForwardingCollector(1).
        6 -> {
          val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
          val step = this.label
          if (step != 0) {
            if (step != 1) {
              ContinuationErrors.error("call to 'resume' before 'invoke' with coroutine")
            } else {
              CoroutineHelpers.throwOnFailure(`value`)
              ErrorHandler.error()
            }
          } else {
            CoroutineHelpers.throwOnFailure(`value`)
            val store = (this.receiver as os0).q
            val target = captured as xy0?
            val collector = ForwardingCollector(1)
            collector.e = target
            VarHandle.storeStoreFence()
            this.label = 1
            store.d.a(collector, this)
            result = suspended
          }
          return result
        }
        // Delegates to o42.J with the receiver and the capture. Step 1 returns Unit once that call
        // completes.
        7 -> {
          val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
          val step = this.label
          if (step != 0) {
            if (step == 1) {
              CoroutineHelpers.throwOnFailure(`value`)
            } else {
              ContinuationErrors.error("call to 'resume' before 'invoke' with coroutine")
              unitResult = null
            }
          } else {
            CoroutineHelpers.throwOnFailure(`value`)
            val source = this.receiver as ch?
            val target = captured as ke?
            this.label = 1
            if (o42.J(source, target, this) == suspended) {
              unitResult = suspended
            }
          }
          return unitResult
        }
        // Two suspending steps in sequence. First BroadcastReceiverService.a runs with the
        // captured repository (label 1), then the repository's d runs (label 2), and d's value
        // becomes the lambda's result. A resume at step 1 falls through to start step 2, while a
        // resume at step 2 returns the delivered value directly.
        8 -> {
          val repository = captured as UserPreferencesRepository
          var outcome: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
          val step = this.label
          if (step != 0) {
            if (step != 1) {
              if (step == 2) {
                CoroutineHelpers.throwOnFailure(`value`)
                return `value`
              }
              ContinuationErrors.error("call to 'resume' before 'invoke' with coroutine")
              return null
            }
            CoroutineHelpers.throwOnFailure(`value`)
          } else {
            CoroutineHelpers.throwOnFailure(`value`)
            val service = this.receiver as BroadcastReceiverService
            this.label = 1
            if (BroadcastReceiverService.a(service, repository, this) == outcome) {
              return outcome
            }
          }
          this.label = 2
          val next = repository.d(this)
          // If d completes without suspending, its value is returned. Otherwise
          // COROUTINE_SUSPENDED is returned.
          if (next != outcome) {
            outcome = next
          }
          return outcome
        }
        // Builds a new UserPreferencesRepository over the receiver's DataStore on every
        // invocation. It collects that repository's c flow into a MergedCollector holding the
        // captured service.
        9 -> {
          val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
          val step = this.label
          if (step != 0) {
            if (step == 1) {
              CoroutineHelpers.throwOnFailure(`value`)
            } else {
              ContinuationErrors.error("call to 'resume' before 'invoke' with coroutine")
              unitResult = null
            }
          } else {
            CoroutineHelpers.throwOnFailure(`value`)
            val source = this.receiver as DataStore<Preferences>
            val flow = UserPreferencesRepository(source).c as Flow<*>
            val service = captured as BroadcastReceiverService?
            val collector = MergedCollector(1)
            collector.e = service
            VarHandle.storeStoreFence()
            this.label = 1
            if (flow.a(collector, this) == suspended) {
              unitResult = suspended
            }
          }
          return unitResult
        }
        // Runs the captured channel flow's d with the producer scope stored in receiver.
        10 -> {
          val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
          val step = this.label
          if (step != 0) {
            if (step == 1) {
              CoroutineHelpers.throwOnFailure(`value`)
            } else {
              ContinuationErrors.error("call to 'resume' before 'invoke' with coroutine")
              unitResult = null
            }
          } else {
            CoroutineHelpers.throwOnFailure(`value`)
            val scope = this.receiver as ProducerScope<Any?>?
            val handler = captured as ChannelFlowBase
            this.label = 1
            if (handler.d(scope, this) == suspended) {
              unitResult = suspended
            }
          }
          return unitResult
        }
        // Runs the captured operator's h, emitting into the FlowCollector stored in receiver.
        11 -> {
          val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
          val step = this.label
          if (step != 0) {
            if (step == 1) {
              CoroutineHelpers.throwOnFailure(`value`)
            } else {
              ContinuationErrors.error("call to 'resume' before 'invoke' with coroutine")
              unitResult = null
            }
          } else {
            CoroutineHelpers.throwOnFailure(`value`)
            val scope = this.receiver as FlowCollector<Any?>?
            val handler = captured as ChannelFlowOperatorBase
            this.label = 1
            if (handler.h(scope, this) == suspended) {
              unitResult = suspended
            }
          }
          return unitResult
        }
        // Animates only when the current value does not already match the selected anchor. With
        // anchors.b() == 0 it compares j(current) with j(owner.d), and with 1 it compares
        // j(current) with j(owner.e). Any other b() always animates, toward h(owner.e). For
        // example, b() == 0 with j(current) equal to j(d) returns Unit without animating.
        12 -> {
          val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
          val step = this.label
          if (step != 0) {
            if (step == 1) {
              CoroutineHelpers.throwOnFailure(`value`)
            } else {
              ContinuationErrors.error("call to 'resume' before 'invoke' with coroutine")
              unitResult = null
            }
          } else {
            CoroutineHelpers.throwOnFailure(`value`)
            val owner = this.receiver as AnalogTimePickerState
            val settle = captured as AnimationSpec<Float>?
            this.label = 1
            val anchors = owner.a
            var outcome: Any?
            if ((anchors.b() != 0 || AnalogTimePickerState.j((owner.f.e.value as Number).toFloat()) != AnalogTimePickerState.j(owner.d))
                && (anchors.b() != 1 || AnalogTimePickerState.j((owner.f.e.value as Number).toFloat()) != AnalogTimePickerState.j(owner.e))) {
              val target = if (anchors.b() == 0) owner.h(owner.d) else owner.h(owner.e)
              val mutex = owner.g
              val priority = MutatePriority.PreventUserInput
              val block = ClockHandAnimation(owner, target, settle, null, 0)
              // The animation block runs inside coroutineScope through MutateBlock, with owner.g
              // as the mutex and PreventUserInput as the priority. A non-suspended result is
              // replaced by Unit.
              outcome = CoroutineHelpers.coroutineScope(MutateBlock(priority, mutex, block, null), this)
              if (outcome != suspended) {
                outcome = unitResult
              }
            } else {
              outcome = unitResult
            }
            if (outcome == suspended) {
              unitResult = suspended
            }
          }
          return unitResult
        }
        // Does nothing when progress.a() is false. Otherwise it wraps the parent channel as a flow
        // whose completion action receives a BooleanRef, and passes that flow to progress.d.g.
        // After g returns, tracker.element must be true, or the body raises 'You must collect the
        // progress flow'.
        13 -> {
          val progress = captured as OnBackInstance
          val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
          val step = this.label
          val tracker: Ref.BooleanRef
          if (step != 0) {
            if (step != 1) {
              ContinuationErrors.error("call to 'resume' before 'invoke' with coroutine")
              return null
            }
            tracker = this.receiver as Ref.BooleanRef
            CoroutineHelpers.throwOnFailure(`value`)
          } else {
            CoroutineHelpers.throwOnFailure(`value`)
            if (!progress.a()) {
              return unitResult
            }
            tracker = Ref.BooleanRef()
            val source = progress.d
            val parent = progress.e
            val collector = ChannelAsFlow(parent, true)
            val action = SuspendLambdaImpl(tracker, null, 0)
            val flow = OnCompletionFlow()
            flow.d = collector
            flow.e = action
            VarHandle.storeStoreFence()
            // The tracker is saved in receiver across the suspension, so step 1 checks the same
            // flag object the completion action received.
            this.receiver = tracker
            this.label = 1
            if (source.g(flow, this) == suspended) {
              return suspended
            }
          }
          if (tracker.element) {
            return unitResult
          }
          ContinuationErrors.error("You must collect the progress flow")
          return null
        }
        // Calls owner.f's b with 0 minus its own b field. Once that call completes, with or
        // without suspending, it sets the MutableState in owner.c.e to false and then runs the
        // captured Runnable, in that order.
        14 -> {
          val owner = this.receiver as up
          val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
          val step = this.label
          if (step != 0) {
            if (step != 1) {
              ContinuationErrors.error("call to 'resume' before 'invoke' with coroutine")
              return null
            }
            CoroutineHelpers.throwOnFailure(`value`)
          } else {
            CoroutineHelpers.throwOnFailure(`value`)
            val animatable = owner.f
            this.label = 1
            val animated = animatable.b(0.0f - animatable.b, this)
            if ((if (animated != suspended) unitResult else animated) == suspended) {
              return suspended
            }
          }
          (owner.c.e as MutableState<Boolean>).value = false
          (captured as Runnable).run()
          return unitResult
        }
        // Looks up the layout rectangle for a selection offset and asks the captured
        // BringIntoViewRequester to bring it into view.
        15 -> {
          val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
          val step = this.label
          if (step != 0) {
            if (step == 1) {
              CoroutineHelpers.throwOnFailure(`value`)
            } else {
              ContinuationErrors.error("call to 'resume' before 'invoke' with coroutine")
              unitResult = null
            }
          } else {
            CoroutineHelpers.throwOnFailure(`value`)
            val field = this.receiver as TextFieldSelectionManager
            val mapping = field.b
            val selection = field.n().b
            // Takes the upper 32 bits of the packed selection as the offset, then maps it through
            // field.b.i. For example, a packed value of (5 shl 32) or 9 gives 5.
            val offset = mapping.i((selection shr 32).toInt())
            // Throws if the field has no layout result, whether field.d is null or d() returns
            // null.
            val layoutResult = field.d?.d()!!
            val layout = layoutResult.a
            // The offset is clamped to 0 through the length read from layout.a.a.e before the
            // lookup. For example, 12 on 10-character text becomes 10, and -1 becomes 0.
            val range = layout.c(MergedStatics.coerceIn(offset, 0, layout.a.a.e.length))
            val handler = captured as BringIntoViewRequester
            this.label = 1
            if (handler.a(range, this) == suspended) {
              unitResult = suspended
            }
          }
          return unitResult
        }
        // Runs tap detection on the pointer scope with a MergedTapHandler carrying the selection
        // manager. This body stays suspended for as long as that call does.
        16 -> {
          val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
          val step = this.label
          if (step != 0) {
            if (step == 1) {
              CoroutineHelpers.throwOnFailure(`value`)
            } else {
              ContinuationErrors.error("call to 'resume' before 'invoke' with coroutine")
              unitResult = null
            }
          } else {
            CoroutineHelpers.throwOnFailure(`value`)
            val scope = this.receiver as PointerInputScope?
            val field = captured as TextFieldSelectionManager?
            val callback = MergedTapHandler(1)
            callback.e = field
            VarHandle.storeStoreFence()
            this.label = 1
            // The trailing 7 is passed through to TapGestureDetector.detectTapGestures together with the null argument.
            if (TapGestureDetector.detectTapGestures(scope, null, callback, this, 7) == suspended) {
              unitResult = suspended
            }
          }
          return unitResult
        }
        // Sends a(null) to the previous job held in receiver and waits for it with v before
        // touching the cursor. It then sets cursor.c to 1. If cursor.a is false, it just awaits
        // cancellation; otherwise it blinks with 500 ms delays. The catch sets c back to 0 on any
        // failure, including cancellation.
        17 -> {
          val cursor = captured as CursorAnimationState
          val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
          val step = this.label
          if (step == 0) {
            CoroutineHelpers.throwOnFailure(`value`)
            val job = this.receiver as Job?
            if (job != null) {
              this.label = 1
              job.a(null)
              val joined = job.v(this)
              if ((if (joined == suspended) joined else unitResult) == suspended) {
                return suspended
              }
            }
          } else if (step == 1) {
            CoroutineHelpers.throwOnFailure(`value`)
          } else if (step != 2 && step != 3 && step != 4) {
            ContinuationErrors.error("call to 'resume' before 'invoke' with coroutine")
            return result
          }
          try {
            when (step) {
              0, 1 -> {
                cursor.c.i(1.0f)
                if (!cursor.a) {
                  this.label = 2
                  CoroutineHelpers.awaitCancellation(this)
                  return suspended
                }
                this.label = 3
                if (CoroutineHelpers.delay(500L, this) == suspended) {
                  return suspended
                }
              }
              // awaitCancellation only ends by throwing, so a normal resume at step 2 throws
              // nothingValueException.
              2 -> {
                CoroutineHelpers.throwOnFailure(`value`)
                throw nothingValueException()
              }
              3 -> CoroutineHelpers.throwOnFailure(`value`)
              else -> {
                CoroutineHelpers.throwOnFailure(`value`)
                cursor.c.i(1.0f)
                this.label = 3
                if (CoroutineHelpers.delay(500L, this) == suspended) {
                  return suspended
                }
              }
            }
            // Alternates between 0 and 1 every 500 ms until suspended for good or cancelled
            do {
              cursor.c.i(0.0f)
              this.label = 4
              if (CoroutineHelpers.delay(500L, this) == suspended) {
                break
              }
              cursor.c.i(1.0f)
              this.label = 3
            } while (CoroutineHelpers.delay(500L, this) != suspended)
            return suspended
          } catch (failure: Throwable) {
            cursor.c.i(0.0f)
            throw failure
          }
        }
        // Runs the captured list against the initializer scope through runMigrations. It returns
        // Unit once that call completes.
        18 -> {
          val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
          val step = this.label
          if (step != 0) {
            if (step == 1) {
              CoroutineHelpers.throwOnFailure(`value`)
            } else {
              ContinuationErrors.error("call to 'resume' before 'invoke' with coroutine")
              unitResult = null
            }
          } else {
            CoroutineHelpers.throwOnFailure(`value`)
            val scope = this.receiver as StoreInitializerApi?
            val list = captured as List<*>?
            this.label = 1
            if (MergedStatics.runMigrations(list, scope, this) == suspended) {
              unitResult = suspended
            }
          }
          return unitResult
        }
        // Applies one update against the store's current state from j.p(). With a Snapshot it runs
        // TransformAndWriteBlock through store.i().b right away (step 1). Otherwise it first runs
        // SharedStore.f (step 2) and then the same block (step 3). Steps 1 and 3 return the
        // block's result as the lambda's value.
        19 -> {
          val request = captured as UpdateMessage
          val store = this.receiver as SharedStore
          val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
          val step = this.label
          if (step != 0) {
            if (step == 1) {
              CoroutineHelpers.throwOnFailure(`value`)
              return `value`
            }
            if (step != 2) {
              if (step != 3) {
                ContinuationErrors.error("call to 'resume' before 'invoke' with coroutine")
                return result
              }
              CoroutineHelpers.throwOnFailure(`value`)
              return `value`
            }
            CoroutineHelpers.throwOnFailure(`value`)
          } else {
            CoroutineHelpers.throwOnFailure(`value`)
            val current = store.j.p()
            if (current is Snapshot) {
              val transform = request.a
              val callerContext = request.d
              this.label = 1
              result = store.i().b(TransformAndWriteBlock(store, callerContext, transform, null), this)
              if (result == suspended) {
                return suspended
              }
              return result
            }
            // Only the two states tested here allow a read; FinalState rethrows its stored failure, and
            // UnexpectedState is reported as an error.
            if (current !is StoreException && current !is UnInitialized) {
              if (current is FinalState) {
                throw current.b
              }
              if (current is UnexpectedState) {
                ContinuationErrors.error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                return result
              }
              ErrorHandler.noWhenBranchMatched()
              return result
            }
            // Only a state identical to the one recorded in request.c goes on to the read through
            // SharedStore.f. Any other state has its stored exception b thrown.
            if (current !== request.c) {
              throw (current as StoreException).b
            }
            this.label = 2
            if (SharedStore.f(store, this) == suspended) {
              return suspended
            }
          }
          val transform = request.a
          val callerContext = request.d
          this.label = 3
          result = store.i().b(TransformAndWriteBlock(store, callerContext, transform, null), this)
          if (result != suspended) {
            return result
          }
          result = suspended
          return result
        }
        // Invokes the receiver function with the captured Snapshot's b value. It returns that
        // result, or the resumed value at step 1.
        20 -> {
          var outcome: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
          val step = this.label
          if (step != 0) {
            if (step == 1) {
              CoroutineHelpers.throwOnFailure(`value`)
              outcome = `value`
            } else {
              ContinuationErrors.error("call to 'resume' before 'invoke' with coroutine")
              outcome = null
            }
          } else {
            CoroutineHelpers.throwOnFailure(`value`)
            val block = this.receiver as Function2<Any?, Any?, Any?>
            val argumentValue = (captured as Snapshot).b
            this.label = 1
            val next = block.invoke(argumentValue, this)
            if (next != outcome) {
              outcome = next
            }
          }
          return outcome
        }
        // Forwards the update message from receiver and the captured store to SharedStore.b.
        21 -> {
          val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
          val step = this.label
          if (step != 0) {
            if (step == 1) {
              CoroutineHelpers.throwOnFailure(`value`)
            } else {
              ContinuationErrors.error("call to 'resume' before 'invoke' with coroutine")
              unitResult = null
            }
          } else {
            CoroutineHelpers.throwOnFailure(`value`)
            val request = this.receiver as UpdateMessage?
            val store = captured as SharedStore?
            this.label = 1
            if (SharedStore.b(store, request, this) == suspended) {
              unitResult = suspended
            }
          }
          return unitResult
        }
        // Collects the interaction source's flow a into a FocusInteractionCollector that holds a
        // new empty list and the captured MutableState. The list is created per invocation, so
        // interactions are not carried between invocations. The body reports COROUTINE_SUSPENDED
        // after starting the collection.
        22 -> {
          val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
          val step = this.label
          if (step != 0) {
            if (step == 1) {
              CoroutineHelpers.throwOnFailure(`value`)
            } else {
              ContinuationErrors.error("call to 'resume' before 'invoke' with coroutine")
              unitResult = null
            }
          } else {
            CoroutineHelpers.throwOnFailure(`value`)
            val collected = ArrayList<Any?>()
            val flow = (this.receiver as MutableInteractionSource).a
            val target = captured as MutableState<Any?>?
            val collector = FocusInteractionCollector(2)
            collector.e = collected
            collector.f = target
            VarHandle.storeStoreFence()
            this.label = 1
            SharedFlows.collect(flow, collector, this)
            unitResult = suspended
          }
          return unitResult
        }
        // Hands the receiver and the capture to c91.a and reports COROUTINE_SUSPENDED. A normal
        // resume at step 1 ends in ErrorHandler.error().
        23 -> {
          val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
          val step = this.label
          if (step != 0) {
            if (step != 1) {
              ContinuationErrors.error("call to 'resume' before 'invoke' with coroutine")
            } else {
              CoroutineHelpers.throwOnFailure(`value`)
              ErrorHandler.error()
            }
          } else {
            CoroutineHelpers.throwOnFailure(`value`)
            val source = this.receiver as nm0?
            val target = captured as f7?
            this.label = 1
            c91.a(source, target, this)
            result = suspended
          }
          return result
        }
        // Collects the shared flow in receiver into a MergedCollector(6) holding the captured
        // target. If that call returns, by resuming at step 1 or without suspending, the body ends
        // in ErrorHandler.error().
        24 -> {
          val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
          val step = this.label
          if (step != 0) {
            if (step != 1) {
              ContinuationErrors.error("call to 'resume' before 'invoke' with coroutine")
              return result
            }
            CoroutineHelpers.throwOnFailure(`value`)
          } else {
            CoroutineHelpers.throwOnFailure(`value`)
            val flow: Flow<*> = this.receiver as SharedFlow<*>
            val target = captured as jv0?
            val collector = MergedCollector(6)
            collector.e = target
            VarHandle.storeStoreFence()
            this.label = 1
            if (flow.a(collector, this) == suspended) {
              return suspended
            }
          }
          ErrorHandler.error()
          return result
        }
        // Takes deltas from the channel indicator.g one at a time and passes each to
        // MouseWheelScrollingLogic.c, together with values from indicator.c.z. Label 1 is the
        // receive and label 2 the processing call. Resuming at 1 processes the received event,
        // while resuming at 2 first re-checks whether the scope is active.
        25 -> {
          val indicator = captured as MouseWheelScrollingLogic
          val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
          val step = this.label
          if (step == 0) {
            CoroutineHelpers.throwOnFailure(`value`)
          } else if (step != 1 && step != 2) {
            ContinuationErrors.error("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          val scope = this.receiver as CoroutineScope
          try {
            var event: Any?
            if (step == 1) {
              CoroutineHelpers.throwOnFailure(`value`)
              event = `value`
            } else {
              if (step == 2) {
                CoroutineHelpers.throwOnFailure(`value`)
              }
              // An inactive scope.f() stops the loop, clears indicator.h and returns Unit. The
              // catch clears it the same way on any failure.
              if (!CoroutineHelpers.isActive(scope.f())) {
                indicator.h = null
                return unitResult
              }
              val channel = indicator.g
              this.receiver = scope
              this.label = 1
              event = Channels.receive(channel, this)
              if (event == suspended) {
                return suspended
              }
            }
            do {
              val press = event as MouseWheelScrollDelta
              val outer = indicator.c.z(6.0f)
              val inner = indicator.c.z(1.0f)
              val target = indicator.a
              this.receiver = scope
              this.label = 2
              if (MouseWheelScrollingLogic.c(indicator, target, press, outer, inner, this) == suspended) {
                break
              }
              if (!CoroutineHelpers.isActive(scope.f())) {
                indicator.h = null
                return unitResult
              }
              val channel = indicator.g
              this.receiver = scope
              this.label = 1
              event = Channels.receive(channel, this)
            } while (event != suspended)
            return suspended
          } catch (failure: Throwable) {
            indicator.h = null
            throw failure
          }
        }
        26 -> {
          val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
          val step = this.label
          if (step != 0) {
            if (step == 1) {
              CoroutineHelpers.throwOnFailure(`value`)
            } else {
              ContinuationErrors.error("call to 'resume' before 'invoke' with coroutine")
              unitResult = null
            }
          } else {
            // Runs the captured block through the scrollable's g with MutatePriority.UserInput,
            // and returns Unit once it completes.
            CoroutineHelpers.throwOnFailure(`value`)
            val scrollable = (this.receiver as ScrollingLogic).a
            val priority = MutatePriority.UserInput
            val block = captured as Function2<*, *, *>?
            this.label = 1
            if (scrollable.g(priority, block, this) == suspended) {
              unitResult = suspended
            }
          }
          return unitResult
        }
        // Launches a side job in the receiver scope, then awaits fk's l and returns its value. The
        // job is saved in receiver across the suspension and is sent a(null) on every exit,
        // whether l succeeds or fails.
        27 -> {
          val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
          val step = this.label
          val job: Job
          if (step != 0) {
            if (step != 1) {
              ContinuationErrors.error("call to 'resume' before 'invoke' with coroutine")
              return result
            }
            job = this.receiver as Job
            try {
              CoroutineHelpers.throwOnFailure(`value`)
              result = `value`
            } catch (failure: Throwable) {
              job.a(null)
              throw failure
            }
          } else {
            CoroutineHelpers.throwOnFailure(`value`)
            job = Launchers.launch(this.receiver as CoroutineScope?, null, MergedLaunchBlock(2, null, 0), 3)
            try {
              val source = captured as fk
              this.receiver = job
              this.label = 1
              result = source.l(this)
              if (result == suspended) {
                return suspended
              }
            } catch (failure: Throwable) {
              job.a(null)
              throw failure
            }
          }
          job.a(null)
          return result
        }
        // Runs the captured block with the TextClassifier only when one is present. With a null
        // classifier, result stays null and is returned as is.
        28 -> {
          val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
          val step = this.label
          if (step != 0) {
            if (step == 1) {
              CoroutineHelpers.throwOnFailure(`value`)
              result = `value`
            } else {
              ContinuationErrors.error("call to 'resume' before 'invoke' with coroutine")
            }
          } else {
            CoroutineHelpers.throwOnFailure(`value`)
            val classifier = this.receiver as TextClassifier?
            if (classifier != null) {
              val block = captured as Function2<Any?, Any?, Any?>
              this.label = 1
              result = block.invoke(classifier, this)
              if (result == suspended) {
                result = suspended
              }
            }
          }
          return result
        }
        else -> {
          // Reached for id 29 and any unlisted id. Here label holds the new Int value rather than
          // a step. Haptic feedback fires only when the state held a different non-null value:
          // current 3 and new 4 fires, while current null or 4 does not. The state is written in
          // every case.
          val newValue = this.label
          CoroutineHelpers.throwOnFailure(`value`)
          val state = this.receiver as MutableState<Any?>
          val current = state.value as Int?
          if (current != null && current != newValue) {
            (captured as HapticFeedback).a(27)
          }
          state.value = newValue
          return unitResult
        }
      }
    } catch (failure: Throwable) {
      // Every failure, including those raised by throwOnFailure, leaves through rethrow, which
      // throws the same throwable unchanged.
      throw rethrow(failure)
    }
  }

  companion object {
    /**
     * Returns RuntimeException only so that callers can write throw rethrow(...). It throws its
     * argument itself and never returns.
     */
    private fun rethrow(thrown: Throwable): RuntimeException {
      throw thrown
    }
  }
}
