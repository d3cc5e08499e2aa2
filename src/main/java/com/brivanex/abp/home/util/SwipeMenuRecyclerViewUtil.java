/*
 * Supplies one shared swipe-menu creator that gives each list row a right-side menu with an edit
 * button followed by a delete button. getSwipeMenuCreator creates it lazily on the first call and
 * then returns the same instance. Each onCreateMenu call builds both buttons anew from
 * Global.CONTEXT, with width 70 passed through DensityUtils.dip2px and text size 14.
 */
package com.brivanex.abp.home.util;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.brivanex.R;
import com.brivanex.util.Global;
import com.brivanex.util.system.DensityUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;

public class SwipeMenuRecyclerViewUtil {
    public static final int SWIPE_MENU_WIDTH = 70;
    public static final int SWIPE_MENU_TEXT_SIZE = 14;

    /**
     * Null until the first getSwipeMenuCreator call.
     */
    private static FishPointSwipeMenuCreator swipeMenuCreator;

    public static FishPointSwipeMenuCreator getSwipeMenuCreator() {
        if (swipeMenuCreator == null) {
            swipeMenuCreator = new FishPointSwipeMenuCreator();
        }

        return swipeMenuCreator;
    }

    public static class FishPointSwipeMenuCreator implements SwipeMenuCreator {
        /**
         * Hold the items made by the most recent onCreateMenu call, so after several rows are
         * built they refer to the last row's buttons; both are null before any menu is created.
         */
        private com.yanzhenjie.recyclerview.swipe.SwipeMenuItem editItem;
        private com.yanzhenjie.recyclerview.swipe.SwipeMenuItem deleteItem;

        public com.yanzhenjie.recyclerview.swipe.SwipeMenuItem getEditItem() {
            return editItem;
        }

        public com.yanzhenjie.recyclerview.swipe.SwipeMenuItem getDeleteItem() {
            return deleteItem;
        }

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            editItem = new com.yanzhenjie.recyclerview.swipe.SwipeMenuItem(Global.CONTEXT)
                    .setBackgroundColor(ContextCompat.getColor(Global.CONTEXT, R.color.swipe_menu_gray))
                    .setText(R.string.Home_LocationList_Edit)
                    .setTextColor(Color.WHITE)
                    .setTextSize(SWIPE_MENU_TEXT_SIZE)
                    .setWidth(DensityUtils.dip2px(Global.CONTEXT, SWIPE_MENU_WIDTH)) // 菜单宽度
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 菜单高度和RecyclerView 匹配高度

            deleteItem = new com.yanzhenjie.recyclerview.swipe.SwipeMenuItem(Global.CONTEXT)
                    .setBackgroundColor(ContextCompat.getColor(Global.CONTEXT, R.color.swipe_menu_red))
                    .setText(R.string.Home_LocationList_Delete)
                    .setTextColor(Color.WHITE)
                    .setTextSize(SWIPE_MENU_TEXT_SIZE)
                    .setWidth(DensityUtils.dip2px(Global.CONTEXT, SWIPE_MENU_WIDTH)) // 菜单宽度
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 菜单高度和RecyclerView 匹配高度

            // The order of adding sets the order in the menu, with edit before delete.
            rightMenu.addMenuItem(editItem);
            rightMenu.addMenuItem(deleteItem);
        }
    }
}
