/*
 * Lets a three-argument function be written by overriding f: invoke forwards to f, and calling an
 * instance that overrides neither throws AbstractMethodError.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

// Function3; implementers may name the body f.
public interface ContentLambda extends Function3<Object, Object, Object, Object> {
    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return f(p1, p2, p3);
    }

    default Object f(Object p1, Object p2, Object p3) {
        throw new AbstractMethodError();
    }
}
