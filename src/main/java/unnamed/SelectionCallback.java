/*
 * Callback told when a SelectableItem becomes selected or deselected.
 */
package unnamed;

public interface SelectionCallback {
    void onSelected(SelectableItem item);
    void onDeselected(SelectableItem item);
}
