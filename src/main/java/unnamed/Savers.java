/*
 * Builds a StateSaver from two Kotlin function objects. save receives the saver scope and the
 * value, and restore receives the saved form. Each returns the function's result unchanged.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaverScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Saver(save, restore). */
public final class Savers {
    private Savers() {
    }

    public static StateSaver create(Function2 save, Function1 restore) {
        return new StateSaver() {
            @Override
            public Object save(SaverScope scope, Object value) {
                return save.invoke(scope, value);
            }

            @Override
            public Object restore(Object value) {
                return restore.invoke(value);
            }
        };
    }
}
