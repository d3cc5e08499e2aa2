/*
 * List of menu items that tracks which item the pointer hovers over and reports hover exits and
 * enters to a listener. It also maps the horizontal arrow keys to opening a submenu or closing the
 * menu, with the expand direction following the layout direction. Both handlers look through a
 * HeaderViewListAdapter, when one is present, to reach the MenuItemAdapter.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class MenuListView extends MenuDropDownList {
    public final int collapseKeyCode;
    public MenuItemModel hoveredItem;

    public final int expandKeyCode;

    public ItemHoverCallback hoverListener;
    public MenuListView(Context context, boolean hijackFocus) {
        super(context, hijackFocus);

        // Layout direction 1 is right-to-left: there KEYCODE_DPAD_LEFT (21) expands and
        // KEYCODE_DPAD_RIGHT (22) collapses. Left-to-right swaps them.
        if (1 == context.getResources().getConfiguration().getLayoutDirection()) {
            this.expandKeyCode = 21;
            this.collapseKeyCode = 22;
        } else {
            this.expandKeyCode = 22;
            this.collapseKeyCode = 21;
        }
    }

    @Override
    public final boolean onHoverEvent(MotionEvent event) {
        if (this.hoverListener != null) {
            int headerCount;
            MenuItemAdapter directlyMenuAdapter;
            ListAdapter listAdapter = getAdapter();

            if (listAdapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter)listAdapter;
                headerCount = headerViewListAdapter.getHeadersCount();
                directlyMenuAdapter = (MenuItemAdapter) headerViewListAdapter.getWrappedAdapter();
            } else {
                directlyMenuAdapter = (MenuItemAdapter) listAdapter;
                headerCount = 0;
            }

            MenuItemModel targetItem = null;

            int p;
            // ACTION_HOVER_EXIT (10) or a point off any row leaves the target null. Header rows
            // are subtracted: with 2 headers, list position 3 maps to item 1, and header positions
            // go negative and are skipped.
            if (event.getAction() != 10 && (p = pointToPosition((int)event.getX(), (int)event.getY())) != -1 && (p -= headerCount) >= 0 && p < directlyMenuAdapter.getCount()) {
                targetItem = directlyMenuAdapter.getItem(p);
            }

            MenuItemModel previousItem = this.hoveredItem;
            // Listener calls happen only when the hovered item changes, with the exit reported
            // before the enter.
            if (previousItem != targetItem) {
                MenuModel menuBuilder = directlyMenuAdapter.menu;
                if (previousItem != null) {
                    this.hoverListener.onHoverExit(menuBuilder, previousItem);
                }

                this.hoveredItem = targetItem;
                if (targetItem != null) {
                    this.hoverListener.onHoverEnter(menuBuilder, targetItem);
                }
            }
        }

        // The event always reaches the superclass, whether or not a listener is set.
        return super.onHoverEvent(event);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        ListAdapter listAdapter;
        MenuItemAdapter menuAdapter;
        ListMenuItemView listMenuItemView = (ListMenuItemView) getSelectedView();
        // The expand key is consumed even when the selected row is disabled or has no submenu;
        // only an enabled row with a submenu is clicked.
        if (listMenuItemView != null && keyCode == this.expandKeyCode) {
            if (listMenuItemView.isEnabled() && listMenuItemView.getItemData().hasSubMenu()) {
                performItemClick(listMenuItemView, getSelectedItemPosition(), getSelectedItemId());
            }
            return true;
        }
        if (listMenuItemView != null && keyCode == this.collapseKeyCode) {
            // Clears the selection before closing the menu.
            setSelection(-1);

            listAdapter = getAdapter();

            if (listAdapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter)listAdapter;
                menuAdapter = (MenuItemAdapter) headerViewListAdapter.getWrappedAdapter();
            } else {
                menuAdapter = (MenuItemAdapter) listAdapter;
            }

            menuAdapter.menu.close(false);
            return true;
        }
        // Without a selected row, both arrow keys fall through to the superclass.
        return super.onKeyDown(keyCode, event);
    }

    public void setHoverListener(ItemHoverCallback hoverListener) {
        this.hoverListener = hoverListener;
    }
}
