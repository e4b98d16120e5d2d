package unnamed;

import kotlin.jvm.functions.Function0;

// Function0; implementers may name the body commit.
public interface Action extends Function0<Object> {
    @Override
    default Object invoke() {
        // Kotlin calls invoke(), and implementers may override commit instead.
        return commit();
    }

    default Object commit() {
        // An implementer overriding neither invoke nor commit throws on its first call.
        throw new AbstractMethodError();
    }
}
