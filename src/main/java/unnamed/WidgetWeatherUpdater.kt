/*
 * Fills a weather widget's RemoteViews for one location. It writes the name, fetches forecast data
 * keyed by the location's geohash, and picks today's hourly entry at or after the current hour.
 * From that entry it sets the condition icon, the temperature with its description, and today's
 * max/min range. If there is no data for today, only the name and the trailing drawable change.
 */
package unnamed

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.widget.RemoteViews
import com.brivanex.R
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class WidgetWeatherUpdater(
    private val mode: Int,
    private val remoteViews: RemoteViews,
    private val context: Context
) {

    suspend fun update(location: Triple<Double, Double, String>?, isCurrent: Boolean) {
        // A null location returns before any view is touched, so even the location drawable stays
        // unset.
        val (lat, lon, name) = location ?: return 
        
        remoteViews.setTextViewText(R.id.location, name)
        
        val cityHash = GeoHash.encode(lat, lon)
        val weatherParams = WidgetHelper.fetchWeatherParams(cityHash)
        val now = Date()
        val location = doubleArrayOf(lat, lon)
        val calendar = GregorianCalendar()
        calendar.time = now
        // Arrays provide component1 through component5, so four values can be taken this way.
        val (yr, mo, dy, hr) = arrayOf(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), calendar.get(
            Calendar.HOUR_OF_DAY))
        val atmo = weatherParams?.atmos
        if (weatherParams != null && atmo != null) {
            val dateKey = Triple(yr, mo, dy)
            val hours = atmo.dataset.ftime.groupBy { Triple(it.year, it.month, it.day) }
            val dayHours = hours[dateKey]
            if (dayHours != null) {
                // Takes the first hour not before now, else the day's last entry. For example,
                // with entries every 3 hours, 10:00 picks 12:00 and 22:00 falls back to 21:00.
                val closestIdx = dayHours.indexOfFirst { it.hour >= hr }.let { if (it > -1) it else dayHours.lastIndex }
                val hour = dayHours[closestIdx]
                // This index addresses the parallel arrays tmp, apcp, tcdc and snod.
                val idx = hour.index
                val unit = AppSettings.getTemperatureUnit()
                
                val temp = atmo.dataset.tmp[idx].toDouble()
                // The day's highest and lowest temperature.
                val maxTemp = dayHours.maxOf { atmo.dataset.tmp[it.index] }
                val minTemp = dayHours.minOf { atmo.dataset.tmp[it.index] }
                val condition = CommonUtils.classifyWeather(atmo.dataset.apcp[idx], atmo.dataset.tcdc[idx], atmo.dataset.snod[idx])
                
                // The day or night icon depends on sun times computed for these coordinates at the
                // current moment, together with the hour.
                val icon = if (GradientColors.isDay(SunMoonCalculator.calculate(location, now), hr)) {
                    condition.dayIcon
                } else {
                    condition.nightIcon
                }
                
                remoteViews.setImageViewResource(R.id.weather_icon, icon)
                // The temperature is 24 dp and the description 14 dp.
                val tempBuilder = SpannableString(TideMath.formatTemperature(temp, unit) + "°")
                tempBuilder.setSpan(AbsoluteSizeSpan(24, true), 0, tempBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val descBuilder = SpannableString(context.getString(condition.textRes))
                descBuilder.setSpan(AbsoluteSizeSpan(14, true), 0, descBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Mode 0 keeps temperature and description on one line, and every other mode
                // stacks them.
                val separator = if (mode == 0) " " else "\n"
                remoteViews.setTextViewText(R.id.weather_text, TextUtils.concat(tempBuilder, separator, descBuilder))
                // The format string receives the maximum first, then the minimum, each with a
                // degree sign.
                val tempRange = context.getString(R.string.temperature_max_min_format, TideMath.formatTemperature(maxTemp, unit) + "°", TideMath.formatTemperature(minTemp, unit) + "°")
                remoteViews.setTextViewText(R.id.temperature_peek, tempRange)
            }
        }
        
        // The icon goes on the start side, and the zeros leave the other three sides without a
        // drawable.
        val iconRes = if (isCurrent) R.drawable.ic_widget_collection else R.drawable.ic_widget_location
        remoteViews.setTextViewCompoundDrawables(R.id.location, iconRes, 0, 0, 0)
    }
}
