package unnamed;

/** Composer.Empty under the main screen's name: {@code Sentinels.empty}. */
public final class Sentinels extends EmptySentinel {
}
