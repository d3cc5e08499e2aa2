package unnamed

import android.view.View
import android.widget.HorizontalScrollView

/*
 * The helpers that ModelCompareTableBuilder (the model comparison table of ModelCompareDialog)
 * hands its rows and columns to.
 */

/** The value of a forecast series (a List) at an index; null when either is missing or the index is outside it. */
class TideViewKey(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(series: Any?, index: Any?): Any? =
        if (index == null) null else (series as List<*>?)?.getOrNull(index as Int)
}

/**
 * The tap on the mask cell of [hour]: that column becomes the table's selected one and the
 * builder's onHourSelected hears of it (the dialog then taps the same hour in the other table).
 * A tap on the column already selected does nothing, so the two tables don't echo each other.
 */
class HourClickListener(val hour: Int, val kind: Int, val builder: ModelCompareTableBuilder) : View.OnClickListener {
    override fun onClick(view: View) {
        if (view.isSelected) return
        for (cell in ChildViewSequence(builder.binding.mask, 0)) {
            cell.isSelected = cell === view
        }
        builder.onHourSelected.invoke(builder.binding, hour)
    }
}

/** Once the table is laid out, scrolls it to the selected hour's column ([columnWidth] pixels each). */
class ColumnLayoutListener(val columnWidth: Int, val kind: Int, val builder: ModelCompareTableBuilder) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        (v as HorizontalScrollView).scrollTo(columnWidth * builder.selectedHour, 0)
    }
}
