/*
 * Stand-in for yanzhenjie SwipeRecyclerView (not served by a registry): what a menu tap hands the
 * listener: the item's position in the wrapped adapter, the tapped menu item's type and a way to
 * close the menu.
 */
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {
    private final SwipeMenuLayout layout;
    private final int adapterPosition;
    private final int position;
    private final int type;

    SwipeMenuBridge(SwipeMenuLayout layout, int adapterPosition, int position, int type) {
        this.layout = layout;
        this.adapterPosition = adapterPosition;
        this.position = position;
        this.type = type;
    }

    /** The item's position in the wrapped adapter. */
    public int getAdapterPosition() {
        return adapterPosition;
    }

    /** The index of the tapped item in its menu. */
    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public void closeMenu() {
        layout.closeMenu();
    }
}
