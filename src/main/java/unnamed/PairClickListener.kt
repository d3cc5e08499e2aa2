package unnamed

import android.view.View
import android.widget.PopupWindow
import com.garneria.tide.ui.fragment.WeatherCurvePresenter

/**
 * A click listener over a pair of values, the kind saying what they are. Kind 5 is a row of the
 * weather curve types popup (ClickHandler type 7): [first] is the popup, [second] the curve
 * presenter; the click closes the popup and shows the row's curve, whose icon drawable the row
 * carries as its tag (the key the presenter draws and saves by).
 */
class PairClickListener(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        (first as PopupWindow).dismiss()
        val presenter = second as WeatherCurvePresenter
        val curve = view.tag as Int
        presenter.saveCurveSelection(curve)
        presenter.showCurve(curve)
    }
}
