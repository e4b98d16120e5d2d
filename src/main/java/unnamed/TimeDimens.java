package unnamed;

/** The time picker's clock dial size in dp (read for class init only). */
public final class TimeDimens {
    /**
     * 256 dp.
     */
    public static final float size = 256f;

    private TimeDimens() {
    }
}
