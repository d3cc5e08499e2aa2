/*
 * Selects the view set keyed by the given index, showing its check, and deselects every other set.
 */
package unnamed

import android.view.View

data class DatumSelector(val viewMaps: Map<Int, DatumViews>) {

    /**
     * An index not in the map leaves every set deselected.
     */
    fun select(i: Int) {
        viewMaps.forEach { (index, views) ->
            if (index == i) {
                views.wrapper.isSelected = true
                views.check.visibility = View.VISIBLE
            } else {
                views.wrapper.isSelected = false
                views.check.visibility = View.GONE
            }
        }
    }
}
