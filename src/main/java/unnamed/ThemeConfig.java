package unnamed;

import androidx.activity.EdgeToEdge;

/** The platform's default navigation bar scrims, and the bar applier chosen once per process. */
public final class ThemeConfig {
    public static final int lightColor = EdgeToEdge.getDefaultLightScrim();
    public static final int darkColor = EdgeToEdge.getDefaultDarkScrim();
    /**
     * Null until chosen, then reused for the rest of the process.
     */
    public static ThemeApplier applier;
}
