package dev.elvador.hecate.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The activity's Compose content (R8-merged; case 15): the app's root on the activity's view model. */
public final class ContentLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public MainActivity activity;

    public ContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // activity must be set before the first composition. mainViewModel is read again on every
        // recomposition.
        HecateAppKt.HecateApp(this.activity.mainViewModel, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
