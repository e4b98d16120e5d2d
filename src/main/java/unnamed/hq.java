package unnamed;

/** Composer.Empty under its obfuscated name: {@code hq.a}. */
public final class hq extends EmptySentinel {
}
