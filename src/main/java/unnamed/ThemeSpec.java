package unnamed;

/** MainActivity's name for a system bar style. */
public final class ThemeSpec extends ThemeSet {
}
