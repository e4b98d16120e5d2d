package unnamed;

import kotlin.jvm.functions.Function0;

/** kotlin.jvm.functions.Function0 under the name the decompiled files use. */
public interface Action extends Function0<Object> {
}
