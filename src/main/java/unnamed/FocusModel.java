package unnamed;

/** The text input service a text field's session starts on. */
public interface FocusModel {
}
