package unnamed;

import kotlin.jvm.functions.Function1;

/** A system bar's style: its light and dark scrims and how dark mode is detected. */
public class ThemeSet {
    public int lightColor;
    public int darkColor;
    /**
     * Raw Function1 deciding dark mode. Null until assigned.
     */
    public Function1 resolver;
}
