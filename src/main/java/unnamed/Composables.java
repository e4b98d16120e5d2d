/*
 * Static bridges to Compose helpers for Java callers: the top and start arrangements, composable
 * lambda creation, LaunchedEffect with one or two keys, a Material 3 alert dialog and drawBehind.
 * Both lambda factories wrap the block with ComposableBlock.of, so the block receives the composer
 * adapter. Both effect calls pass 0 as their changed flags.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.draw.DrawModifierKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose runtime statics the decompiled composables call. */
public final class Composables {
    /** Arrangement.Top. */
    public static final Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
    /** Arrangement.Start. */
    public static final Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();

    private Composables() {
    }

    /** rememberComposableLambda; the block gets the composer adapter. */
    public static ComposableLambda composableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        // The key identifies the remembered group, so it must stay the same for a call site across
        // recompositions; tracked is true and the trailing 0 passes no changed flags.
        return ComposableLambdaKt.rememberComposableLambda(key, true, ComposableBlock.of(block), composer, 0);
    }

    /** composableLambdaInstance (setContent, navigation destinations); the block gets the composer adapter. */
    public static ComposableLambda composableLambdaInstance(int key, boolean tracked, Object block) {
        // Unlike composableLambda, the instance is not remembered in a composition, so it suits a
        // lambda that is created once outside composition.
        return ComposableLambdaKt.composableLambdaInstance(key, tracked, ComposableBlock.of(block));
    }

    /** LaunchedEffect(key, block). */
    public static void launchedEffect(Function2 block, androidx.compose.runtime.Composer composer, Object key) {
        // The block restarts when the key changes between compositions and is cancelled when the
        // effect leaves the composition.
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** LaunchedEffect(key1, key2, block). */
    public static void collectEffect(Object key1, Object key2, Function2 block, androidx.compose.runtime.Composer composer) {
        // A change to either key cancels the running block and starts it again.
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    /** material3 AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, colors, properties). */
    public static void alertDialog(Function0 onDismissRequest, Object confirmButton, Modifier modifier, Object dismissButton,
            Object title, Object text, Shape shape, long containerColor, long iconContentColor, long titleContentColor,
            long textContentColor, DialogProperties properties, androidx.compose.runtime.Composer composer, int changed) {
        // The slot contents arrive as Object and are cast to Function2, so each non-null one must
        // implement Function2 or the cast throws ClassCastException.
        AlertDialogs.alertDialog(onDismissRequest, (Function2) confirmButton, modifier, (Function2) dismissButton,
                (Function2) title, (Function2) text, shape, containerColor, iconContentColor, titleContentColor,
                textContentColor, properties, composer, changed, 0);
    }

    /** Modifier.drawBehind(block). */
    public static Modifier modifierWith(Modifier modifier, StateLambda block) {
        // The block must implement Function1; it is called with the DrawScope each time the
        // content behind the modifier is drawn.
        return DrawModifierKt.drawBehind(modifier, (Function1) block);
    }
}
