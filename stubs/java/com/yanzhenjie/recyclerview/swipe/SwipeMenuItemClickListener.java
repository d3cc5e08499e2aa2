/*
 * Stand-in for yanzhenjie SwipeRecyclerView (not served by a registry): a tap on a swipe menu item.
 */
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
