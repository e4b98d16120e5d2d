/*
 * A Function2 over Object arguments and result, under another name.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ValueAction extends Function2<Object, Object, Object> {
}
