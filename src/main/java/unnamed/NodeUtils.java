package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;

/** Grab-bag of static helpers the decompiled files call through NodeUtils. */
public final class NodeUtils {
    private NodeUtils() {
    }

    /** kotlinx's unboxState: a job's final state without its incomplete-state box. */
    public static Object unboxState(Object state) {
        return kotlinx.coroutines.JobSupportKt.unboxState(state);
    }

    /** A semantics node that is not visible (SemanticsNode.isTransparent). */
    public static boolean isHidden(SemanticsNode node) {
        return node.isTransparent();
    }

    /** Animatable(initialValue) with the default visibility threshold. */
    public static Animatable animatable(float initialValue) {
        return AnimatableKt.Animatable(initialValue, 0.01f);
    }

    /** kotlin.math.roundToInt. */
    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
