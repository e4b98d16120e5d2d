package unnamed;

import kotlin.jvm.functions.Function4;

/** kotlin.jvm.functions.Function4 (a navigation destination's content: scope, entry, composer, changed). */
public interface QuadFunction extends Function4<Object, Object, Object, Object, Object> {
}
