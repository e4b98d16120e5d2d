package unnamed;

import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/** Remember and modifier statics of the decompiled composables. */
public final class Remember {
    private Remember() {
    }

    public static Modifier materializeModifier(androidx.compose.runtime.Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /**
     * Alias that routes through materializeModifier, so both names give the same Modifier.
     */
    public static Modifier materialize(androidx.compose.runtime.Composer composer, Modifier modifier) {
        return materializeModifier(composer, modifier);
    }

    /** rememberSaveable(inputs, saver, init). */
    public static Object rememberSaveable(Object[] inputs, StateSaver saver, Function0 init,
            androidx.compose.runtime.Composer composer, int changed) {
        Function0<Object> initial = init;
        // rememberSaveable calls init only when it has neither a restored nor a remembered value
        // for these inputs; saver converts the value to and from its saved form.
        return RememberSaveableKt.rememberSaveable(inputs, saver, initial, composer, changed);
    }
}
