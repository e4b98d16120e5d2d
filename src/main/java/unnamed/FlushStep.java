/*
 * Paints the given layer into the drawer with a final argument of 0, then flushes that drawer;
 * INSTANCE is the one shared object for this step.
 */
package unnamed;

public final class FlushStep extends DrawStep {

    public static final FlushStep INSTANCE = new FlushStep(0, 0, 3);

    @Override
    public final void apply(Scope mlScope, Layer layer, Drawer drawer, Transform matrix4x4, Options renderOptions) {
        Painters.paint(drawer, layer, 0);
        drawer.flush();
    }

    public FlushStep(int first, int second, int third) {
        super(first, second, third);
    }
}
