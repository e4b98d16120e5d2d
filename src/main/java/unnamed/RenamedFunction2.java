package unnamed;

import kotlin.jvm.functions.Function2;

// Function2 whose body is named g.
public interface RenamedFunction2 extends Function2<Object, Object, Object> {
    Object g(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        // invoke forwards to g, so implementers supply only g.
        return g(p1, p2);
    }
}
