/*
 * Base for messages that hash into a HashInput and serialize to a MessageWriter.
 */
package unnamed;

public abstract class HashableMessage {
    protected int memoizedHashCode = 0;

    public abstract int computeHash(HashInput hasher);

    public abstract void writeTo(MessageWriter output);
}
