/*
 * Extends the bottom sheet's scrolling-child lookup to ViewPager2. The search runs depth-first
 * over visible views, returns the first one ViewHelper reports scrollable, and inside a ViewPager2
 * follows only the page at the current index.
 */
package com.google.android.material.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import unnamed.ChildViews
import unnamed.ViewHelper

class BottomSheetMultiBehavior<V : View> : BottomSheetBehavior<V> {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor() : super()

    override fun findScrollingChild(view: View): View? {
        if (view.visibility != View.VISIBLE) return null
        // A scrollable view is returned before its children are examined, so an outer scroller
        // wins over one nested inside it.
        if (ViewHelper.isScrollable(view)) return view
        when (view) {
            // Only search the page that is currently shown
            is ViewPager2 -> {
                // ViewPager2 keeps its pages in an internal RecyclerView at child index 0, so the
                // page is looked up there by adapter position.
                val currentItem = view.currentItem
                // If no page is laid out at the current index, there is no page to search, so
                // this returns null.
                val recyclerView = view.getChildAt(0) as? RecyclerView
                val page = recyclerView?.layoutManager?.findViewByPosition(currentItem)
                return if (page != null) page.let {
                    findScrollingChild(
                        it
                    )
                } else null
            }
            is ViewGroup -> {
                // Children are tried in index order and the first hit returns, so the
                // lowest-indexed branch holding a scrollable view wins.
                for (i in 0 until view.childCount) {
                    val nestedScrollingChild = findScrollingChild(view.getChildAt(i))
                    if (nestedScrollingChild != null) return nestedScrollingChild
                }
            }
        }
        return null
    }
}
