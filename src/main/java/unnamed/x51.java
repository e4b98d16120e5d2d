package unnamed;

/** kotlin.Pair under its obfuscated name (first a, second b). */
public final class x51 {
    public final Object a;
    public final Object b;

    public x51(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
