package unnamed;

public abstract class SizeDefaults {

    public static final SizeSpec PRIMARY = new SizeSpec(3, null, 0);

    public static final SizeSpec SECONDARY = new SizeSpec(3, null, 1);

    // Replaces NaN components of a packed point with zero
    public static final long replaceNaNWithZero(long j) {
        // For example, (NaN, 2.5) becomes (0, 2.5); infinities are not NaN and pass through.
        return PointPacker.pack(Float.isNaN(PointUnpacker.x(j)) ? 0.0f : PointUnpacker.x(j), !Float.isNaN(PointUnpacker.y(j)) ? PointUnpacker.y(j) : 0.0f);
    }
}
