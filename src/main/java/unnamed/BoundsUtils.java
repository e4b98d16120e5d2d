package unnamed;

/** Rounds bounds to whole pixels. */
public final class BoundsUtils {
    private BoundsUtils() {
    }

    public static Bounds toBounds(Bounds bounds) {
        return new Bounds(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right), Math.round(bounds.bottom));
    }
}
