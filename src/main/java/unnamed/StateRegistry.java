package unnamed;

/** A saveable-state registry. */
public interface StateRegistry {
}
