package unnamed;

import java.util.List;

/** A node of the semantics tree. */
public abstract class SemanticsNode {
    public SemanticsConfigHolder unmergedConfig;

    /**
     * Returns a raw List; the two flags choose which children it includes.
     */
    public abstract List getChildren(boolean includeReplaced, boolean includeFakeNodes);

    public abstract SemanticsElement findCoordinator();

    /** Not shown: its layout is not placed or is fully transparent. */
    public abstract boolean isTransparent();

    /** Its bounds in the root (boundsInRoot). */
    public abstract Bounds getBounds();
}
