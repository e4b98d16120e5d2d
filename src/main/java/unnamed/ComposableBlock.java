package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.TypeIntrinsics;

/**
 * A first-commit composable lambda as Compose calls it: the composer it gets is the adapter, in
 * the second-to-last place for (composer, changed), (p1, composer, changed) and
 * (p1, p2, composer, changed); its arity is the block's, which Compose checks before the call.
 */
public final class ComposableBlock implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
        Function4<Object, Object, Object, Object, Object>, FunctionBase<Object> {
    public final Object block;

    public ComposableBlock(Object block) {
        this.block = block;
    }

    public static Object of(Object block) {
        // A block that is already wrapped is returned as it is, so it is never wrapped twice and
        // its composer is adapted only once.
        return block instanceof ComposableBlock ? block : new ComposableBlock(block);
    }

    @Override
    public int getArity() {
        return TypeIntrinsics.getFunctionArity(block);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object composer, Object changed) {
        // The cast throws ClassCastException if the block is not a two-argument function. The
        // other invoke overloads follow the same rule for their arities.
        return ((Function2<Object, Object, Object>) block).invoke(Composer.wrap(composer), changed);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object p1, Object composer, Object changed) {
        return ((Function3<Object, Object, Object, Object>) block).invoke(p1, Composer.wrap(composer), changed);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return ((Function4<Object, Object, Object, Object, Object>) block).invoke(p1, p2, Composer.wrap(composer), changed);
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash follow the wrapped block. Two wrappers of one block therefore compare
        // equal, and a remembered lambda is not seen as changed.
        return other instanceof ComposableBlock && ((ComposableBlock) other).block.equals(block);
    }

    @Override
    public int hashCode() {
        return block.hashCode();
    }
}
