package unnamed;

import kotlin.jvm.functions.Function0;

/** kotlin.jvm.functions.Function0 under its obfuscated name. */
public interface ta0 extends Function0<Object> {
}
