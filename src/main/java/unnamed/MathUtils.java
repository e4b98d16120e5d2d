package unnamed;

import android.view.KeyEvent;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

/** Grab-bag of static helpers the decompiled files call through MathUtils. */
public final class MathUtils {
    public static ClosedFloatingPointRange<Float> rangeTo(float start, float end) {
        // When start is greater than end, the range is empty rather than an error.
        return RangesKt.rangeTo(start, end);
    }

    public static int coerceIn(int value, int min, int max) {
        // Throws IllegalArgumentException when min is greater than max.
        return RangesKt.coerceIn(value, min, max);
    }

    /** The Compose key of a key event: its key code in the upper 32 bits. */
    public static long keyOf(KeyEvent event) {
        // The long is shifted, not the int, so no bits are lost: key code 66 gives 66L << 32 =
        // 283467841536, with the lower 32 bits zero.
        return (long) event.getKeyCode() << 32;
    }

    /** The app's titled section (MainSections.section). */
    public static void section(String title, boolean expanded, boolean enabled, boolean divider, String subtitle,
            Modifier modifier, Action onTitleClick, Function2 trailing, Function2 content, Composer composer,
            int changed, int defaults) {
        MainSections.section(title, expanded, enabled, divider, subtitle, modifier, onTitleClick, trailing, content,
                composer, changed, defaults);
    }

    /** FlowCollectWrapper's R8 static: what p91 reports for the flag. */
    public static Object U(p91 node, boolean flag) {
        // A null node throws NullPointerException here.
        return node.U(flag);
    }
}
