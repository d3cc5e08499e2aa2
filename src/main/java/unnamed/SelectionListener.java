/*
 * Callback that decides whether a menu can be selected and receives changes to its selected state.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

public interface SelectionListener {
    boolean canSelect(MenuBuilder menuBuilder);

    void setSelected(MenuBuilder menuBuilder, boolean selected);
}
