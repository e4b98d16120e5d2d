package unnamed;

import java.util.Map;
import kotlin.coroutines.Continuation;

/**
 * The owner of the two-argument suspend function that CollectContinuation resumes; the static
 * process is its compiled form and runs the owner's own. As the holder of the app's Android views,
 * it maps layout nodes to their holders.
 */
public abstract class Owner {
    /**
     * Dispatches to the subclass's process; the result may be the suspension marker rather than a
     * value.
     */
    public static Object process(Owner owner, Object first, Object second, Continuation continuation) {
        return owner.process(first, second, continuation);
    }

    protected abstract Object process(Object first, Object second, Continuation continuation);

    /**
     * Throws unless a subclass overrides it.
     */
    public Map getLayoutNodeToHolder() {
        throw new UnsupportedOperationException("getLayoutNodeToHolder");
    }
}
