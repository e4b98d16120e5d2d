/*
 * Routes one callback argument into sink, choosing the handling by the variant fixed at
 * construction, and always returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

public final class FlowCollectWrapper implements StateLambda {

    public final int variant;
    /**
     * Not set by the constructor; k dereferences it, so it must be assigned before the first call.
     */
    public fy1 sink;

    @Override
    public final Object k(Object p1) {
        // Variant 0 expects an a21; every other value, 1 included, takes the same p91 path.
        switch (this.variant) {
            case 0:
                a21 p = (a21) p1;
                sink.d(p.a, LayoutKeys.K);
                break;
            case 1:
                p91 measurePolicy = (p91) p1;
                sink.e(MathUtils.U(measurePolicy, false));
                measurePolicy.a();
                break;
            default:
                p91 layoutCoordinates = (p91) p1;
                sink.e(MathUtils.U(layoutCoordinates, false));
                layoutCoordinates.a();
                break;
        }
        return Unit.INSTANCE;
    }

    public FlowCollectWrapper(int variant) {
        this.variant = variant;
    }
}
