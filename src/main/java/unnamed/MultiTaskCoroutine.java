/*
 * Suspend lambda whose state field picks one of five unrelated actions on the captured object:
 * stopping a BroadcastReceiverService, writing a helper check into a MainViewModel's UI state,
 * creating a text classification session, setting a Quick Settings tile to inactive, or
 * dispatching "root_silent". invoke builds a fresh copy through create with the same state and
 * runs its invokeSuspend at once, and create casts mloaderLooper to the type that state expects.
 * No branch returns COROUTINE_SUSPENDED. Any state other than 0 to 3 takes the ActionDispatcher
 * path, and create gives that copy state 4.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.service.quicksettings.Tile;
import android.util.Log;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import androidx.compose.foundation.text.selection.SelectedTextType;

import dev.elvador.hecate.services.BroadcastReceiverService;

public final class MultiTaskCoroutine extends SuspendLambdaBase implements TwoArgFunction {

    public final int state;
    public final Object mloaderLooper;

    public MultiTaskCoroutine(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.state = i;
        this.mloaderLooper = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only state 2 returns the branch's result, the classifier; the other states discard it
        // and return Unit.
        switch (state) {
            case 0:
                ((MultiTaskCoroutine)
                        create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((MultiTaskCoroutine)
                        create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                return ((MultiTaskCoroutine)
                        create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 3:
                ((MultiTaskCoroutine)
                        create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((MultiTaskCoroutine)
                        create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (state) {
            case 0:
                // If the captured object has a different type than the state expects, the cast
                // throws ClassCastException.
                return new MultiTaskCoroutine(
                        (BroadcastReceiverService) this.mloaderLooper, continuation, 0);
            case 1:
                return new MultiTaskCoroutine(
                        (MainViewModel) this.mloaderLooper, continuation, 1);
            case 2:
                return new MultiTaskCoroutine(
                        (TextClassifierHolder) this.mloaderLooper, continuation, 2);
            case 3:
                return new MultiTaskCoroutine(
                        (Tile) this.mloaderLooper, continuation, 3);
            default:
                return new MultiTaskCoroutine(
                        (ActionDispatcher) this.mloaderLooper, continuation, 4);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TextClassifier classifier = null;
        switch (this.state) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value carries a failure, before any work is done.
                ResultKt.throwOnFailure(obj);
                Log.i("BroadcastReceiverService", "Adaptive theme paused/killed via notification action.");
                BroadcastReceiverService broadcastReceiverService = (BroadcastReceiverService) this.mloaderLooper;
                // Passing 1 (STOP_FOREGROUND_REMOVE) removes the foreground notification before
                // stopSelf ends the service.
                broadcastReceiverService.stopForeground(1);
                broadcastReceiverService.stopSelf();
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MainViewModel mainViewModel = (MainViewModel) this.mloaderLooper;
                boolean checked = mainViewModel.helper.check();
                StateStore uiState = mainViewModel.uiState;
                // The copy starts from the current UI state value, and checked, in eighth
                // position, is its only non-constant argument.
                uiState.update(null, UiState.copy((UiState) uiState.getValue(), false, 0.0f, null, false, false, false, false, checked, false, 0, 0, false, false, null, null, false, false, 130943));
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                TextClassifierHolder holder = (TextClassifierHolder) this.mloaderLooper;
                Context context = holder.context;
                SelectedTextType type = holder.widgetType;
                TextClassificationManager textClassificationManager = context.getSystemService(TextClassificationManager.class);
                // Ordinal 0 maps to "edittext" and ordinal 1 to "textview"; any other ordinal
                // calls ErrorHandler.fail and returns null.
                int ordinal = type.ordinal();
                String widgetType;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        ErrorHandler.fail();
                        return classifier;
                    }
                    widgetType = "textview";
                } else {
                    widgetType = "edittext";
                }
                // The session is created for this package and both stored on the holder and
                // returned, so invoke's case 2 hands it back to the caller.
                classifier = textClassificationManager.createTextClassificationSession(
                        new TextClassificationContext.Builder(context.getPackageName(), widgetType).build());
                holder.classifier = classifier;
                return classifier;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Tile tile = (Tile) this.mloaderLooper;
                // State 1 is Tile.STATE_INACTIVE, and updateTile pushes the change to the system.
                tile.setState(1);
                tile.updateTile();
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((ActionDispatcher) this.mloaderLooper).dispatch("root_silent");
                return Unit.INSTANCE;
        }
    }
}
