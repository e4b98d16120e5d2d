package unnamed;

/**
 * The outlined step of a data class's hashCode: adds value (or its hash) to acc, then multiplies by factor.
 */
public final class Hashing {
    public static int combine(int value, int acc, int factor) {
        // Int overflow wraps silently. Example: combine(5, 2, 31) is (2 + 5) * 31 = 217.
        return (acc + value) * factor;
    }

    public static int combine(float value, int acc, int factor) {
        return combine(Float.hashCode(value), acc, factor);
    }
}
