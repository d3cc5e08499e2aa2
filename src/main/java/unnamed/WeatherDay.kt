package unnamed

import androidx.annotation.DrawableRes

/** One day of the weather calendar (WeatherCalendarAdapter): its offset in days, selection and icon. */
data class WeatherDay(@JvmField val offset: Int, @JvmField val selected: Boolean, @JvmField @DrawableRes val iconRes: Int) {
    companion object {
        @JvmStatic
        fun withSelected(day: WeatherDay, selected: Boolean): WeatherDay = day.copy(selected = selected)
    }
}
