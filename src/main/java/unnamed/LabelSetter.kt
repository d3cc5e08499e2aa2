package unnamed

import android.content.Context
import android.widget.TextView
import com.garneria.tide.ui.activity.TideDatumActivity
import com.garneria.tide.utils.LengthUnit
import java.util.Locale

/**
 * Two-argument setters, picked by [kind]. 1: writes a height in metres (the second argument; null
 * shows "-") into a TextView, in the length unit [first] with the context [second]. 2: picks the
 * datum row at the given index on TideDatumActivity ([second]) through its selector ([first]).
 */
class LabelSetter(val kind: Int, val first: Any?, val second: Any?) : (Any?, Any?) -> Unit {

    override fun invoke(target: Any?, value: Any?) {
        when (kind) {
            1 -> {
                val unit = first as LengthUnit
                val height = value as Double?
                (target as TextView).text = if (height == null) "-"
                else unit.display(second as Context, String.format(Locale.ROOT, "%.1f", unit.unitValue(height)))
            }
            else -> {
                val selector = first as DatumSelector
                // The rows are in the selector's key order, so the index picks the mode.
                val mode = selector.viewMaps.keys.elementAt(value as Int)
                selector.select(mode)
                (second as TideDatumActivity).selectedDatumMode.set(mode)
            }
        }
    }
}
