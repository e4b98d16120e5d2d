package unnamed;

import android.content.Context;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function0;

/** Grab-bag of static helpers the decompiled files call through NodeUtils. */
public final class NodeUtils {
    private NodeUtils() {
    }

    /** kotlinx's unboxState: a job's final state without its incomplete-state box. */
    public static Object unboxState(Object state) {
        return kotlinx.coroutines.JobSupportKt.unboxState(state);
    }

    /** The setup flow's view model, held by the flow's back-stack entry. */
    public static RootPermissionViewModel obtainViewModel(NavBackStackEntry entry, Context context, ScopeOwner scope, Composer composer) {
        // The trailing 0 is the changed mask, so every argument counts as unknown to the
        // composable.
        return SetupScreensKt.obtainViewModel(entry, context, scope, composer, 0);
    }

    /** The grant screen. */
    public static void showContent(IconState state, Action onCommand, Action onShare, Action onCheck, Action onBack,
            Action onGrantRoot, Composer composer, int changed) {
        // Each Action is cast to Function0; an Action that is not one throws ClassCastException
        // here.
        SetupScreensKt.RootPermissionScreen(state, (Function0) onCommand, (Function0) onShare, (Function0) onCheck,
                (Function0) onBack, (Function0) onGrantRoot, composer, changed);
    }

    /** A semantics node that is not visible (SemanticsNode.isTransparent). */
    public static boolean isHidden(SemanticsNode node) {
        return node.isTransparent();
    }

    /** Animatable(initialValue) with the default visibility threshold. */
    public static Animatable animatable(float initialValue) {
        // 0.01f is the visibility threshold: within 0.01 of its target the animation counts as
        // settled.
        return AnimatableKt.Animatable(initialValue, 0.01f);
    }

    /** kotlin.math.roundToInt. */
    public static int roundToInt(float value) {
        // Halves round up (2.5f gives 3, -2.5f gives -2); NaN throws IllegalArgumentException.
        return kotlin.math.MathKt.roundToInt(value);
    }
}
