package unnamed

import kotlinx.coroutines.CoroutineScope
import com.garneria.tide.ui.activity.TideCalendarActivity
import com.garneria.tide.ui.fragment.HomeFragment1
import java.util.Date
import java.util.GregorianCalendar

/**
 * Loads the place's tide into the tide tab for datum mode [datum]: the v1 constants for 65537, the
 * v2 ones for the others, with the storm surge. The tab's day picker is bound over seven days, as the
 * fishing tab's, those that the constants' ofDays leaves out showing the VIP placeholder (its first
 * bind, or the day already picked, is shown at once through DateSelectionHandler and
 * TideSelectionCallback, which compute the day's curve and fill the summary and lists).
 * Without constants the tab stays empty.
 */
class TideCoroutineLambda(
    private val holder: TideDataHolder,
    private val datum: Int,
    private val fragment: HomeFragment1,
    private val latLng: DoubleArray,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val tides = (if (datum == 65537) holder.primaryTides else holder.secondaryTides) ?: return
        val date = Date()
        fragment.updateMonthYear(date, false)
        // The calendar button opens the month of tides of this place and datum (RadiationFunction 1).
        fragment.binding.tideCalendar.setOnClickListener {
            it.context.startActivity(ScreenHelper.createIntent(it.context, TideCalendarActivity::class.java,
                RadiationFunction(holder.point, tides, fragment, 1), 2))
        }
        DatePickerUtil.bindDatePicker(fragment.binding.calendar, date, 0..6,
            DateSelectionHandler(fragment, GregorianCalendar(), tides.ofDays, tides, holder.stormSurge, latLng))
    }
}
