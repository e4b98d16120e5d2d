package unnamed;

/** The window metrics calculator (androidx.window's compat one): layoutKey is its density helper. */
public final class AppConfig {
    /**
     * Null until assigned, so it must be set before use.
     */
    public LayoutKeys layoutKey;
}
