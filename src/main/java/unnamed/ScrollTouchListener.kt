/*
 * Forwards a RecyclerView's touch stream to a SwipeTouchHelper, which holds the active pointer,
 * anchor coordinates and the last and current swiping holders. On ACTION_DOWN it records anchors
 * from the touched child's horizontal scroll and either resets the previously swiped holder or
 * stops its scroller. Up and cancel end the swipe, and other events may start one. Interception is
 * reported only while a holder is swiping, and from then on onTouchEvent receives the moves that
 * update the swipe.
 */
package unnamed

import android.view.MotionEvent
import android.widget.Scroller
import androidx.recyclerview.widget.RecyclerView

class ScrollTouchListener(val helper: SwipeTouchHelper) : RecyclerView.OnItemTouchListener{

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val action = e.actionMasked
        val helper = this.helper

        if (action == MotionEvent.ACTION_DOWN) {
            // Find the new active pointer
            helper.activePointerId = e.getPointerId(MotionEvent.ACTION_DOWN)

            // Holder that was swiped last
            val lastView = helper.lastHolder.get()

            // Store selected view if exist
            val selectedView = helper.findChildView(e)
            val selectedViewHolder = selectedView?.let { helper.recyclerView.N(it) }
            // The pair holds the negated scrollX read through the touched holder, with y fixed at
            // 0; it is (0, 0) when no child or holder is found.
            val selectedViewScrollPosition = selectedViewHolder?.let { -it.a.scrollX.toFloat() to 0f } ?: 0f to 0f

            // Set anchor points (used by events)
            val (scrollX, scrollY) = selectedViewScrollPosition
            helper.downX = e.x
            helper.downY = e.y
            // Negating again adds the view's own scroll to the touch. For example, a view scrolled
            // by 40 and touched at x = 100 gives anchorX = 140.
            helper.anchorX = scrollX.unaryMinus() + e.x
            helper.anchorY = scrollY.unaryMinus() + e.y

            // Touching a different holder resets the one swiped last.
            if (lastView != null && lastView != selectedViewHolder) {
                helper.resetHolder(lastView)
            } else if (lastView != null && lastView == selectedViewHolder) {
                // The touched holder is the last swiped one: stop its running scroll
                with(lastView) {
                    // The scroller is kept as a view tag under scrollerTagKey, and the safe cast
                    // leaves it null when no Scroller is stored. forceFinished(true) stops it at
                    // its current position.
                    val scroller = a.getTag(helper.scrollerTagKey) as? Scroller
                    scroller?.forceFinished(true)
                }
            }
        } else if (listOf(MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP).contains(action)) {
            SwipeTouchHelper.endSwipe(helper)
        } else {
            val activePointerId = helper.activePointerId
            // -1 means no active pointer, so events arriving before a down are ignored.
            if (activePointerId != -1) {
                val pointerIndex = e.findPointerIndex(activePointerId)
                if (pointerIndex >= 0) {
                    SwipeTouchHelper.checkSelectForSwipe(helper, action, e, pointerIndex)
                }
            }
        }

        // The rest of the gesture is claimed only while swipingHolder is set, which routes later
        // events to onTouchEvent.
        return helper.swipingHolder.get() != null
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        val helper = this.helper
        // NO_POSITION is -1, the same "no active pointer" marker that onInterceptTouchEvent
        // checks.
        if (helper.activePointerId == RecyclerView.NO_POSITION) {
            return
        }

        val action = e.actionMasked
        val pointerIndex = e.findPointerIndex(helper.activePointerId)

        if (pointerIndex >= 0) {
            SwipeTouchHelper.checkSelectForSwipe(helper, action, e, pointerIndex)
        }

        when (action) {
            MotionEvent.ACTION_MOVE -> {
                 if (pointerIndex >= 0) {
                     SwipeTouchHelper.updateSwipe(helper, e, pointerIndex)
                     rv.invalidate()
                 }
            }
            MotionEvent.ACTION_CANCEL -> {
                SwipeTouchHelper.endSwipe(helper)
            }
            MotionEvent.ACTION_UP -> {
                SwipeTouchHelper.endSwipe(helper)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val pointerIndex = e.actionIndex
                val pointerId = e.getPointerId(pointerIndex)
                if (pointerId == helper.activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    helper.activePointerId = e.getPointerId(newPointerIndex)
                    SwipeTouchHelper.updateSwipe(helper, e, pointerIndex)
                }
            }
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Once interception is disallowed, reset the last swiped holder
        if (disallowIntercept) {
            val activeView = helper.lastHolder.get()
            helper.resetHolder(activeView)
        }


    }
}
