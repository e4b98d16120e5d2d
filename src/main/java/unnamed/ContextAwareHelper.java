package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/** androidx ContextAwareHelper's state: its listeners and the context once available. */
public final class ContextAwareHelper {
    /**
     * A copy-on-write set, so listeners can be added or removed while it is being iterated.
     */
    public CopyOnWriteArraySet listeners;
    public ComponentActivity context;
}
