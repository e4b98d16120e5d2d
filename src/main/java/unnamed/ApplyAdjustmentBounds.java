/*
 * currentBounds forwards to invoke, so implementers supply only the lambda body.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A request's currentBounds: () -> Rect?. */
public interface ApplyAdjustmentBounds extends Function0<Object> {
    default Object currentBounds() {
        return invoke();
    }
}
