/*
 * Holds one mutable int; of creates a new holder per call.
 */
package unnamed;

/** A boxed ImeAction. */
public final class ActionCode {
    public int value;

    public static ActionCode of(int value) {
        ActionCode code = new ActionCode();
        code.value = value;
        return code;
    }
}
