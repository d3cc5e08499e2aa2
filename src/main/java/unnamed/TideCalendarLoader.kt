/*
 * Loads one month of the tide calendar into the activity's list. It first locks the navigation
 * controls and dims the previous and next month arrows according to the activity's range check for
 * the current user. It then titles the month and runs CalendarLoadCoroutine on the
 * AppDefaults.DEFAULT_OPTIONS context. The resulting rows go into an adapter built from the
 * display preferences. Finally it may scroll to today and unlocks the controls.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import com.garneria.tide.network.User
import com.garneria.tide.network.getCurrentUserInfo
import com.garneria.tide.ui.activity.TideCalendarActivity
import com.brivanex.R
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.withContext

class TideCalendarLoader(
    private val activity: TideCalendarActivity,
    private val date: Date,
    private val scrollToCurrent: Boolean,
    private val tideHeights: DoubleArray
) : suspend (CoroutineScope) -> Unit {

    /**
     * Lets an instance serve as a suspend (CoroutineScope) -> Unit block, and the scope itself is
     * ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // Throws ClassCastException if the activity holds a different binding type.
        val binding = activity.binding as TideDetailBinding
        val viewsDisabled = arrayOf(binding.moreButton, binding.dateLeftLayer, binding.dateRightLayer)
        for (view in viewsDisabled) {
            view.isClickable = false
        }
        val calendar = GregorianCalendar()
        calendar.time = date
        // Adding one month to a 31st that has no matching day clamps to the target month's last
        // day.
        calendar.add(Calendar.MONTH, -1)
        val dateLeft = calendar.time

        calendar.time = date
        calendar.add(Calendar.MONTH, 1)
        val dateRight = calendar.time

        val user: User.UserInfo? = getCurrentUserInfo()
        val userCheckDateLeft = activity.checkDateRange(dateLeft, user)
        val userCheckDateRight = activity.checkDateRange(dateRight, user)
        // An arrow stays fully opaque if either flag of its pair is true, otherwise it is dimmed
        // to 0.3 but still clickable.
        binding.dateLeftArrow.alpha = if (userCheckDateLeft.first || userCheckDateLeft.second) 1.0f else 0.3f
        binding.dateRightArrow.alpha = if (userCheckDateRight.first || userCheckDateRight.second) 1.0f else 0.3f

        val dateToSet = GregorianCalendar()
        dateToSet.time = date
        dateToSet.clearTime()
        val months = activity.resources.getStringArray(R.array.months)
        val weeks = activity.resources.getStringArray(R.array.weeks)

        val year = dateToSet.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so January reads months[0] and the array needs twelve
        // entries.
        val month = months[dateToSet.get(Calendar.MONTH)]
        binding.dateView.text = activity.getString(R.string.tide_calendar_year_month_format, year.toString(), month)
        binding.dateView.tag = dateToSet.time

        // The number of days in the month, for example 29 for a leap-year February.
        val end = dateToSet.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Five minutes, which is 300000 ms.
        val maxWaterLength = 5.minutes.inWholeMilliseconds
        val offset = TimeZoneOffsets.getUtcOffsetHours()

        val loader = CalendarLoadCoroutine(
            activity,
            end,
            dateToSet,
            maxWaterLength,
            tideHeights,
            offset,
            weeks
        )

        @Suppress("UNCHECKED_CAST")
        val models = withContext(AppDefaults.DEFAULT_OPTIONS) { with(loader) { load() } } as List<TideCalendar>?

        val prefs = AppPreferences.prefs()
        val adapter =
            TideCalendarAdapter(models.orEmpty(),
                CalendarState(
                    prefs.getBoolean("sun_moon", false),
                    prefs.getBoolean("tide_time", true),
                    prefs.getBoolean("tide_time_different", false)
                ),
                AppSettings.getLengthUnit(),
                activity.headerLazy.value as Double
            )
        binding.recyclerView.adapter = adapter
        if (scrollToCurrent) {
            val today = Calendar.getInstance()
            today.setTime(activity.today)
            val c = Calendar.getInstance()
            c.setTime(date)
            // Today's day is used only when it falls in the same year and month as date. Position
            // is day minus one, so day 10 scrolls to 9.
            val curr = if (today.get(Calendar.YEAR) == c.get(Calendar.YEAR) &&
                today.get(Calendar.MONTH) == c.get(Calendar.MONTH)
            ) today.get(Calendar.DAY_OF_MONTH) else -1
            if (curr > -1) binding.recyclerView.scrollToPosition(curr - 1)
        }
        //Normal behavior after loading
        for (view in viewsDisabled) {
            // Controls unlock only after the adapter is set.
            view.isClickable = true
        }
    }
}
