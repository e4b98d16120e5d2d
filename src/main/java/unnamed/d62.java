package unnamed;

/** kotlin.Unit under its obfuscated name: a. */
public final class d62 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
