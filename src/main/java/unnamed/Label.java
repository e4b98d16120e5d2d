package unnamed;

/** A layout node's semantics id. */
public class Label {
    /**
     * Zero until the node's semantics id is assigned.
     */
    public int semanticsId;
}
