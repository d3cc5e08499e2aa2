/*
 * On every change of the checked tab, asks the fragment to show the lists for the day the calendar
 * holds, passing the checked id and both maps.
 */
package unnamed

import android.widget.RadioGroup
import com.garneria.tide.ui.fragment.HomeFragment4
import java.util.GregorianCalendar
import java.util.LinkedHashMap

/** The tidal/microbes tabs of HomeFragment4: a checked tab shows its list for the picked day. */
class CheckListener(
    private val fragment: HomeFragment4,
    private val calendar: GregorianCalendar,
    private val tidalMap: LinkedHashMap<String, out List<*>>,
    private val microbesMap: LinkedHashMap<String, out List<*>>
) : RadioGroup.OnCheckedChangeListener {
    @Suppress("UNCHECKED_CAST")
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // The calendar is read when the tab changes, not when the listener is made, so a day set
        // on it later is used.
        fragment.showFragmentForDate(
            calendar.time, checkedId,
            tidalMap as LinkedHashMap<String, List<*>>, microbesMap as LinkedHashMap<String, List<*>>
        )
    }
}
