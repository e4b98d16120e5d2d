package unnamed;

/** A resolved text direction. */
public enum Selection {
    /**
     * Ltr is ordinal 0 and Rtl 1; reordering changes any ordinal-based use.
     */
    Ltr, Rtl
}
