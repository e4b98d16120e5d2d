package unnamed;

/** A text field's selection manager; onValue is deselect(position). */
public interface ValueListener {
    /**
     * position is untyped; the implementation decides what it accepts.
     */
    void onValue(Object position);
}
