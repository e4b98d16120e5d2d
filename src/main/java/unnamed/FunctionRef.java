package unnamed;

import java.util.Objects;

/**
 * A bound method reference (kotlin.jvm.internal.FunctionReference): equal when it names the same
 * method on the same receiver, so a remembered one is kept.
 */
public abstract class FunctionRef {
    protected final Object receiver;
    private final String name;
    private final String signature;

    /**
     * Arity, owner and flags are not kept, so they play no part in equality.
     */
    protected FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object other) {
        // The receiver is compared by identity: two equal but distinct receivers give unequal
        // references. A null name or signature throws here.
        return other instanceof FunctionRef && ((FunctionRef) other).receiver == receiver
                && name.equals(((FunctionRef) other).name) && signature.equals(((FunctionRef) other).signature);
    }

    @Override
    public int hashCode() {
        // Uses the identity hash to match equals' identity check, so equal references hash alike.
        return Objects.hash(System.identityHashCode(receiver), name, signature);
    }
}
