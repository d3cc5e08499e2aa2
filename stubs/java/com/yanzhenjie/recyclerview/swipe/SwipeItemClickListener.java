/*
 * Stand-in for yanzhenjie SwipeRecyclerView (not served by a registry): a tap on an item of a
 * SwipeMenuRecyclerView, with the item's position in the wrapped adapter (header views not counted).
 */
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;

public interface SwipeItemClickListener {
    void onItemClick(View itemView, int position);
}
