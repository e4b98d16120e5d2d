/*
 * Gives the key used to look up a CoroutineName element in a coroutine context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineName;

public final class ContextKeys {
    public static final CoroutineContext.Key<CoroutineName> elementKey = CoroutineName.Key;

    private ContextKeys() {
    }
}
