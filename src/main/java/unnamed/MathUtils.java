package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** Grab-bag of static helpers the decompiled files call through MathUtils. */
public final class MathUtils {
    /** kotlin.LazyKt.lazy(mode, initializer). */
    public static Lazy O(jm0 mode, Function0 initializer) {
        return LazyKt.lazy(mode.real(), initializer);
    }

    /** kotlin.LazyKt.lazy(mode, initializer). */
    public static Lazy lazy(LazyMode mode, Function0 initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.valueOf(mode.name()), initializer);
    }

    /** FlowCollectWrapper's R8 static: what p91 reports for the flag. */
    public static Object U(p91 node, boolean flag) {
        return node.U(flag);
    }
}
