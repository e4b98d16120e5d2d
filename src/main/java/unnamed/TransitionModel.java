package unnamed;

/** A text field's offset mapping. */
public interface TransitionModel {
}
