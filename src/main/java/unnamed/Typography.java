package unnamed;

/** SliderDefaults, as the lux slider reads it: defaultStyle is SliderDefaults.colors(). */
public final class Typography {
    public static final Typography INSTANCE = new Typography();

    private Typography() {
    }

    /**
     * Returns the default slider colors read from the current composition; changed flags are 0.
     */
    public static TypographyStyle defaultStyle(androidx.compose.runtime.Composer composer) {
        return ComposeHelpersParts.sliderColors(composer, 0);
    }
}
