/*
 * Builds a debug string with the hash in hex, the bounds' current bounds and the continuation, but
 * only when the continuation's context has no element key; otherwise it calls ErrorUtils.fail and
 * returns null.
 */
package unnamed;

public final class RequestInfo {
    public ApplyAdjustmentBounds bounds;
    public PendingContinuation continuation;

    @Override
    public final String toString() {
        PendingContinuation continuation = this.continuation;
        if (continuation.getContext().get(ContextKeys.elementKey) == null) {
            int hashCode = hashCode();
            CommonComposables.checkRadix(16);
            String hex = Integer.toString(hashCode, 16);
            return "Request@" + hex + "(currentBounds()=" + bounds.currentBounds() + ", continuation=" + continuation + ")";
        }
        ErrorUtils.fail();
        return null;
    }
}
