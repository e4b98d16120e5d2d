package unnamed;

/**
 * The outlined step of a data class's hashCode: adds value to acc, then multiplies by factor.
 */
public final class Hashing {
    public static int combine(int value, int acc, int factor) {
        return (acc + value) * factor;
    }
}
