package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

/** The restart scope under its other name. */
public class RestartScope extends Recomposer {
    /**
     * Registers with the real scope exactly as Recomposer does.
     */
    RestartScope(ScopeUpdateScope scope) {
        super(scope);
    }
}
