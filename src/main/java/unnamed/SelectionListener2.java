/*
 * Callback pair notified when a SelectionItem becomes selected or deselected.
 */
package unnamed;

public interface SelectionListener2 {

    void onSelected(SelectionItem item);

    void onDeselected(SelectionItem item);

}
