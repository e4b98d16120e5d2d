package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart scope {@link Composer#endRestartGroup} returns: the decompiled code stores the
 * restart lambda in {@link #block}, which runs with the composer adapter when the real scope
 * recomposes.
 */
public class Recomposer implements ScopeUpdateScope {
    public Object block;

    Recomposer(ScopeUpdateScope scope) {
        // Registers once; on each recomposition the wrapped composer goes to whatever block holds
        // then, so block must be set first.
        scope.updateScope((composer, changed) -> {
            ((Function2<Object, Object, Object>) block).invoke(Composer.wrap(composer), changed);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void updateScope(Function2<? super androidx.compose.runtime.Composer, ? super Integer, Unit> block) {
        this.block = block;
    }
}
