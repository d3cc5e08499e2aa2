package unnamed

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.brivanex.R
import kotlin.math.abs

/**
 * Swipe-to-reveal for the rows of [list] that have one (a favourite: its "main" part slides left
 * to show the edit and delete buttons under it, as wide as its "slide" part). One row is open at a
 * time; touching another row or scrolling the list closes it. [callback] is kept for the screen.
 */
class RecyclerScrollHelper(val list: RecyclerView, val callback: Any?) {

    private val touchSlop = ViewConfiguration.get(list.context).scaledTouchSlop
    private var openRow: View? = null
    private var dragged: View? = null
    private var downX = 0f
    private var downY = 0f
    private var startTranslation = 0f

    val touchListener = object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    val row = rv.findChildViewUnder(e.x, e.y)
                    if (openRow != null && openRow != row) close()
                    dragged = row?.findViewById(R.id.main)
                    downX = e.x
                    downY = e.y
                    startTranslation = dragged?.translationX ?: 0f
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - downX
                    // A drag that is more sideways than up or down belongs to the row.
                    return dragged != null && abs(dx) > touchSlop && abs(dx) > abs(e.y - downY)
                }
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            val main = dragged ?: return
            val width = revealWidth(main)
            when (e.actionMasked) {
                MotionEvent.ACTION_MOVE -> main.translationX = (startTranslation + e.x - downX).coerceIn(-width, 0f)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Past half the buttons' width the row stays open, else it closes.
                    val open = main.translationX < -width / 2
                    main.animate().translationX(if (open) -width else 0f).start()
                    openRow = if (open) main.parent as? View else null
                    dragged = null
                }
            }
        }
    }

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) close()
        }
    }

    private fun revealWidth(main: View): Float =
        ((main.parent as? View)?.findViewById<View>(R.id.slide)?.width ?: 0).toFloat()

    /** Slides the open row back. */
    fun close() {
        openRow?.findViewById<View>(R.id.main)?.animate()?.translationX(0f)?.start()
        openRow = null
    }
}
