package unnamed;

/** A text field's IME options. */
public interface SheetModel {
}
