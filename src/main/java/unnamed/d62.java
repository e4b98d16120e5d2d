package unnamed;

public final class d62 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private d62() {
    }
}
