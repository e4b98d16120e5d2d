package unnamed;

/** An emoji's rasterizer state; bit 4 of flags marks it excluded. */
public final class MatchState {
    /**
     * Callers read and write the bits directly; no accessor guards them.
     */
    public int flags;
}
