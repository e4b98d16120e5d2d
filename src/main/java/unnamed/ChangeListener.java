/*
 * Two-method callback: one takes a position and payload, the other takes no arguments.
 */
package unnamed;

public interface ChangeListener {
    void onItemChanged(int position, Object payload);
    void onChanged();
}
