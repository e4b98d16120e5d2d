package unnamed;

import kotlin.jvm.functions.Function1;

// Function1; implementers may name the body k.
public interface StateLambda extends Function1<Object, Object> {
    @Override
    default Object invoke(Object p1) {
        return k(p1);
    }

    default Object k(Object p1) {
        // Reached only when an implementer overrides neither invoke nor k.
        throw new AbstractMethodError();
    }
}
