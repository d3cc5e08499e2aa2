/*
 * Measures in pixels how far a ScrollView, ListView or RecyclerView is from its top or bottom
 * edge. For lists it estimates, taking one visible row's height as the height of every row.
 */
package com.brivanex.abp.home.view;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollableViewHelper {

    /**
     * 获取滚动视图滚动内容的竖直距离
     * 补充：包含RecyclerView的计算
     *
     * @param scrollView 滚动视图
     * @param isTop      true:获取滚动位置到顶部的距离,false:获取滚动位置到底部的距离
     * @return 返回的距离值 单位：px （像素）
     */
    public int getScrollableViewScrollPosition(View scrollView, boolean isTop) {
        // A null view, a list with no children or no adapter, and any other view type all give 0.
        if (scrollView == null) {
            return 0;
        } else {
            int scrolledY = 0;
            if (scrollView instanceof ScrollView) {
                if (isTop) {
                    scrolledY = scrollView.getScrollY();
                } else {
                    // This is the content bottom minus the bottom of the visible area. With a 2000
                    // px child, an 800 px view and scrollY 500, 2000 - (800 + 500) = 700 px
                    // remain.
                    scrolledY = ((ScrollView) scrollView).getChildAt(0).getBottom()
                            - (((ScrollView) scrollView).getHeight() + scrollView.getScrollY());
                }
            } else if (scrollView instanceof ListView && ((ListView) scrollView).getChildCount() > 0) {

                ListView listView = (ListView) scrollView;
                if (listView.getAdapter() == null) {
                    return 0;
                }
                if (isTop) {
                    final View child = listView.getChildAt(0);
                    // Rows above are multiplied by the first child's height, plus how far that
                    // child sits above the top. Position 3, height 100 and top -40 give 300 + 40 =
                    // 340.
                    scrolledY = listView.getFirstVisiblePosition() * child.getHeight() - child.getTop();
                } else {
                    final View child = listView.getChildAt(listView.getChildCount() - 1);
                    // Rows after the last visible one are multiplied by its height, plus the part
                    // of that child lying past the list's bottom coordinate.
                    scrolledY = (listView.getAdapter().getCount() - listView.getLastVisiblePosition() - 1) * child.getHeight() + child.getBottom() - listView.getBottom();
                }

            } else if (scrollView instanceof RecyclerView && ((RecyclerView) scrollView).getChildCount() > 0) {
                RecyclerView mRecycler = (RecyclerView) scrollView;
                int top = 0;
                RecyclerView.LayoutManager mLayoutManager = mRecycler.getLayoutManager();
                if (mRecycler.getAdapter() == null) {
                    return 0;
                }
                if (isTop) {
                    View child = mRecycler.getChildAt(0);
                    top = mRecycler.getChildLayoutPosition(child);
                    // This repeats the ListView estimate with decorated sizes, so item decorations
                    // count toward each row's height.
                    scrolledY = mLayoutManager.getDecoratedMeasuredHeight(child) * top - mLayoutManager.getDecoratedTop(child);
                } else {
                    View child = mRecycler.getChildAt(mRecycler.getChildCount() - 1);
                    scrolledY = mLayoutManager.getDecoratedMeasuredHeight(child) * (mRecycler.getAdapter().getItemCount() - mRecycler.getChildLayoutPosition(child) - 1)
                            + mLayoutManager.getDecoratedBottom(child) - mRecycler.getBottom();
                }
            } else {
                scrolledY = 0;
            }
            return scrolledY;
        }
    }
}
