package unnamed;

/** The representation behind an InsetsWrapper. */
public interface InsetsImpl {
}
