package unnamed;

/** A text field's value (TextFieldValue). */
public interface GestureState {
}
