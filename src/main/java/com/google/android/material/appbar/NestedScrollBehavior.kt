/*
 * An AppBarLayout behavior that installs a NestedScrollDragCallback at construction to govern
 * dragging the bar.
 */
package com.google.android.material.appbar

import android.content.Context
import android.util.AttributeSet

class NestedScrollBehavior(
    context: Context,
    attributeSet: AttributeSet?
) : AppBarLayout.Behavior(context, attributeSet){



    init {
        setDragCallback(NestedScrollDragCallback())
    }
}
