/*
 * Stand-in for yanzhenjie SwipeRecyclerView (not served by a registry): fills the left and right
 * menus of an item of the given view type.
 */
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
