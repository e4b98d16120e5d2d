/*
 * An immutable pixel size whose equality compares width and height.
 */
package unnamed;

/** An image size in pixels. */
public final class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Size && ((Size) other).width == width && ((Size) other).height == height;
    }

    @Override
    public int hashCode() {
        // Consistent with equals. For example, Size(2, 3) hashes to 31*2+3 = 65, the same as
        // Size(0, 65).
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return "Size(" + width + "x" + height + ")";
    }
}
