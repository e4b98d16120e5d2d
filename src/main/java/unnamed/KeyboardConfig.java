package unnamed;

/** KeyboardOptions as BasicTextField reads it: only its keyboard type. */
public final class KeyboardConfig {
    /**
     * The keyboard type as a raw int; zero until assigned.
     */
    public int type;
}
