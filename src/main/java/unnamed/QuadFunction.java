/*
 * Fixes Kotlin's Function4 to Object parameters and an Object result.
 */
package unnamed;

import kotlin.jvm.functions.Function4;

public interface QuadFunction extends Function4<Object, Object, Object, Object, Object> {
}
