package unnamed

import com.garneria.tide.ui.activity.TideCalendarActivity
import com.garneria.tide.utils.TidesIMPL
import com.garneria.tide.utils.getTideParams
import com.garneria.tide.utils.getTideParamsV2
import kotlinx.coroutines.runBlocking

/**
 * The tide calendar's lazy values, by kind: 0 the place from the intent ("TAG1"), 1 its tide
 * model (null when none can be had), 2 the datum offset added to the shown heights.
 */
class CalendarLazyInit(private val activity: TideCalendarActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> TideCalendarActivity.getMapTidePoint(activity)
        1 -> {
            // First read by the month loader on its background thread, so waiting here for the
            // cache or the network does not hold the screen. The datum mode picks the model
            // version, as for the widgets.
            val point = TideCalendarActivity.getMapTidePoint(activity)
            if (point == null) {
                null
            } else {
                val key = GeoHash.encode(point.lat, point.lng)
                runBlocking {
                    if (DatePickerUtil.getDatumMode() == 65537) getTideParams(key).value else getTideParamsV2(key).value
                }
            }
        }
        else -> (activity.adapterLazy.value as TidesIMPL?)?.datum(DatePickerUtil.getDatumMode()) ?: 0.0
    }
}
