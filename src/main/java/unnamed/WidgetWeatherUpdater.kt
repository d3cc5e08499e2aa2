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
        // A null location returns before anything is written, so every view keeps its previous
        // contents.
        val (lat, lon, name) = location ?: return 
        
        remoteViews.setTextViewText(R.id.location, name)
        
        val cityHash = LocationKeys.forCoordinates(lat, lon)
        val weatherParams = WidgetHelper.fetchWeatherParams(cityHash)
        val now = Date()
        val location = doubleArrayOf(lat, lon)
        val calendar = GregorianCalendar()
        calendar.time = now
        val (yr, mo, dy, hr) = arrayOf(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), calendar.get(
            Calendar.HOUR_OF_DAY))
        val atmo = weatherParams?.atmos
        // Without weather data, atmos, or entries for today, the weather views keep their old
        // values, but the location icon below is still set.
        if (weatherParams != null && atmo != null) {
            val dateKey = ChannelFactory.dateKey(yr, mo, dy) as String
            val hours = atmo.dataset.ftime.groupBy { ChannelFactory.dateKey(it.year, it.month, it.day) as String
            }
            val dayHours = hours[dateKey]
            if (dayHours != null) {
                // Takes the first forecast hour at or after the current hour, falling back to the
                // day's last entry. With hours 0, 3 … 21 and hr 22, the 21 entry is used.
                val closestIdx = dayHours.indexOfFirst { it.hour >= hr }.let { if (it > -1) it else dayHours.lastIndex }
                val hour = dayHours[closestIdx]
                val idx = hour.index
                val unit = AppSettings.getTemperatureUnit()
                
                val temp = atmo.dataset.tmp[idx].toDouble()
                // Mode 0 reads the daily maximum and minimum from series 4 and 5; any other mode
                // reads them from 6 and 7.
                val maxTempIdx = if (mode == 0) 4 else 6
                val minTempIdx = if (mode == 0) 5 else 7
                val maxTemp = (ForecastSeriesExtractor(atmo.dataset, maxTempIdx)(dayHours) as Number).toDouble()
                val minTemp = (ForecastSeriesExtractor(atmo.dataset, minTempIdx)(dayHours) as Number).toDouble()
                val condition = TideMath.weatherCondition(atmo.dataset, idx)
                
                // Picks the day or night icon from the sun times at these coordinates and the
                // current hour.
                val icon = if (GradientColors.isDaytime(SunMoonCalculator.sunTimes(location, now), hr)) {
                    condition.dayIcon
                } else {
                    condition.nightIcon
                }
                
                remoteViews.setImageViewResource(R.id.weather_icon, icon)
                // One dp in pixels. The spans scale it, so the temperature is 24 dp and the
                // description 14 dp.
                val textSize = ChannelFactory.dpToPx(context, 1)
                val tempBuilder = SpannableString(TideMath.formatTemperature(temp, unit) + "°")
                tempBuilder.setSpan(AbsoluteSizeSpan(textSize * 24), 0, tempBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val descBuilder = SpannableString(context.getString(condition.textRes))
                descBuilder.setSpan(AbsoluteSizeSpan(textSize * 14), 0, descBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Mode 0 keeps the temperature and description on one line; other modes stack
                // them.
                val separator = if (mode == 0) " " else "\n"
                remoteViews.setTextViewText(R.id.weather_text, TextUtils.concat(tempBuilder, separator, descBuilder))
                val tempRange = context.getString(R.string.temperature_max_min_format, TideMath.formatTemperature(maxTemp, unit) + "°", TideMath.formatTemperature(minTemp, unit) + "°")
                remoteViews.setTextViewText(R.id.temperature_peek, tempRange)
            }
        }
        
        // Set outside the weather branch, so it applies even when no forecast was found.
        val iconRes = if (isCurrent) R.drawable.ic_widget_collection else R.drawable.ic_widget_location
        remoteViews.setTextViewCompoundDrawables(R.id.location, iconRes, 0, 0, 0)
    }
}
