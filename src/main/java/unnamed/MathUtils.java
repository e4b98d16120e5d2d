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
}
