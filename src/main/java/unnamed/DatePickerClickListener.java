/*
 * Handles three click actions chosen by kind. Kinds 0 and 1 step a MaterialCalendar one position
 * forward or back from its layout manager's reported position. Kind 2 forwards a prebuilt menu
 * item to a window callback. The first constructor pairs a calendar with its pager. The second
 * builds the menu item once, so every click sends that same item.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.datepicker.MaterialCalendar;

public final class DatePickerClickListener implements View.OnClickListener {
    /**
     * onClick casts target and state according to kind, so a kind paired with the wrong objects
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object state;

    public DatePickerClickListener(MaterialCalendar calendar, com.google.android.material.datepicker.s pager, int kind) {
        this.kind = kind;
        this.target = calendar;
        this.state = pager;
    }

    /**
     * Fixes kind 2 and copies the target's title and toolbar context into the item, so later
     * changes to the target's title field do not reach it.
     */
    public DatePickerClickListener(VisibilityTarget target) {
        this.kind = 2;
        this.target = target;
        Context context = target.toolbar.getContext();
        CharSequence title = target.title;
        MenuItemImpl item = new MenuItemImpl();
        item.numericModifiers = 4096;
        item.alphabeticModifiers = 4096;
        item.iconTintList = null;
        item.iconTintMode = null;
        item.hasIconTint = false;
        item.hasIconTintMode = false;
        item.flags = 16;
        item.context = context;
        item.title = title;
        this.state = item;
    }

    @Override
    public final void onClick(View view) {
        Object state = this.state;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                MaterialCalendar calendar = (MaterialCalendar) target;
                // Kind 0 starts from V0 and moves one position past it, while kind 1 starts from
                // W0 and moves one back. Each first sets the pager's k to 2 or 1.
                int position = ((LinearLayoutManager) calendar.j.getLayoutManager()).V0();
                com.google.android.material.datepicker.s pager = (com.google.android.material.datepicker.s) state;
                pager.k = 2;
                calendar.m(pager.s(position + 1));
                return;
            }
            case 1: {
                MaterialCalendar calendar = (MaterialCalendar) target;
                int position = ((LinearLayoutManager) calendar.j.getLayoutManager()).W0();
                com.google.android.material.datepicker.s pager = (com.google.android.material.datepicker.s) state;
                pager.k = 1;
                calendar.m(pager.s(position - 1));
                return;
            }
            default: {
                VisibilityTarget visibilityTarget = (VisibilityTarget) target;
                Window.Callback callback = visibilityTarget.windowCallback;
                // Nothing is sent until a callback exists and the menu has been prepared.
                if (callback != null && visibilityTarget.menuPrepared) {
                    callback.onMenuItemSelected(0, (MenuItemImpl) state);
                }
                return;
            }
        }
    }
}
