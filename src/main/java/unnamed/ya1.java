package unnamed;

/** R8 outlines: one step of a hash code, and a StringBuilder started from five strings. */
public final class ya1 {
    private ya1() {
    }

    public static int a(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static StringBuilder p(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
