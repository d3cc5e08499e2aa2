/*
 * Fills a widget's RemoteViews for one location and the current moment. It hides the placeholder,
 * loads tide parameters through a loader picked by datum mode, and fetches weather for the geohash
 * of the coordinates. Today's tide curve is rendered to a bitmap at the widget's dimensions, and
 * the wind speed and wave height come from the forecast entry for the current hour. Last, it sets
 * the address and picks an icon by the favorite flag. Every result is written into the views.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import com.garneria.tide.utils.LengthUnit
import com.garneria.tide.utils.getTideParams
import com.garneria.tide.utils.getTideParamsV2
import com.brivanex.R
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class WidgetUpdateLambda(
    val views: RemoteViews,
    val context: Context,
) {
    suspend fun invoke(data: Triple<Double, Double, String>?, favorite: Boolean) {
        // With null data only the placeholder is shown and the method returns, so curve, wind,
        // wave and location views keep whatever they held before.
        if (data == null) {
            views.setViewVisibility(R.id.place_holder, View.VISIBLE)
            return
        }
        views.setViewVisibility(R.id.place_holder, View.GONE)
        val (lat, lon, addr) = data
        val locationId = GeoHash.encode(lat, lon)

        val datumMode = DatePickerUtil.getDatumMode()
        // the datum mode decides which loader supplies the tide parameters
        val tideParams = if (datumMode == 65537) {
            getTideParams(locationId)
        } else {
            // The value from either loader may be null, which selects the empty-curve branch
            // below.
            getTideParamsV2(locationId)
        }.value
        val weatherParams = WidgetHelper.fetchWeatherParams(locationId)

        val now = Date()
        val calendar = GregorianCalendar()
        calendar.time = now
        val year = calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so January is 0. The day key built below compares it
        // directly with each forecast entry's month.
        val month = calendar[Calendar.MONTH]
        val date = calendar[Calendar.DAY_OF_MONTH]
        val hour = calendar[Calendar.HOUR_OF_DAY]


        if (tideParams == null) {
            views.setViewVisibility(R.id.curve, View.GONE)
            views.setViewVisibility(R.id.curve_empty, View.VISIBLE)
        } else {
            views.setViewVisibility(R.id.curve, View.VISIBLE)
            views.setViewVisibility(R.id.curve_empty, View.GONE)
            // Only today's curve (the second of the three days) is kept and rendered.
            val tides = arrayOf(TideCalculator.loadTides(tideParams, Date(), TideDataSelector::selector)[1])
            // Joining the empty initial pair with today's data gives the same rates, with the
            // peeks copied into a new ArrayList. Likewise LongArray(0) plus today's times yields a
            // fresh array of those times.
            val initial = Pair(emptyList<TideRate>(), ArrayList<Peek>())
            val first = tides[0].first
            val curves = (initial.first + first.first) to ArrayList(initial.second + first.second)
            val times = LongArray(0) + tides[0].second
            // The datum is taken with the same datum mode that chose the loader, so the curve and
            // its datum stay consistent.
            val datum = tideParams.datum(datumMode)
            val curveData = Pair(curves, times)
            // The current time in milliseconds is passed with the data, and the length unit comes
            // from the app settings.
            val bitmap = TideCurveRenderer(
                context,
                curveData,
                datum,
                now.time,
                AppSettings.getLengthUnit()
            ).renderBitmap(
                context.resources.getDimensionPixelSize(R.dimen.widget_tide_small_curve_width),
                context.resources.getDimensionPixelSize(R.dimen.widget_tide_small_curve_height),
                true
            )
            views.setImageViewBitmap(R.id.curve, bitmap)
        }

        val atmos = weatherParams?.atmos
        if (weatherParams != null && atmos != null) {
            val dayString = Triple(year, month, date)
            val ftimeDataset = atmos.dataset
            // Forecast times are grouped by a (year, month, day) key. For example, every entry of
            // today lands under Triple(year, month, date).
            val groupByDay = ftimeDataset.ftime.groupBy {
                Triple(it.year, it.month, it.day)
            }
            val fTimes = groupByDay[dayString]
            // If the forecast has no entry for today, the wind and wave texts are left unchanged.
            if (fTimes != null) {
                // The first entry at or after the current hour is chosen. At hour 22 with the last
                // entry at 21, indexOfFirst gives -1 and the last entry is used instead. A groupBy
                // group is never empty, so lastIndex is at least 0.
                var fIndex = fTimes.indexOfFirst { it.hour >= hour }
                if (fIndex <= -1) {
                    fIndex = fTimes.lastIndex
                }
                val fTime = fTimes[fIndex]
                val index = fTime.index
                // The entry's index points into the wind array directly, while the wave array is
                // read with getOrNull, so a missing wave value shows "-".
                val windDouble = ftimeDataset.wind[index]
                val speedUnit = AppSettings.getSpeedUnit()
                views.setTextViewText(
                    R.id.wind_speed,
                    speedUnit.display(context, TideMath.roundValue(speedUnit.unitValue(windDouble)).toString())
                )
                val wave = weatherParams.wave
                val waveDataset = wave?.dataset
                val htsgwString = waveDataset?.htsgw?.getOrNull(index)
                views.setTextViewText(
                    R.id.wave_height, if (htsgwString == null) "-" else {
                        // Wave height is always shown in metres, whatever length unit the settings
                        // hold.
                        LengthUnit.M.display(context, TideMath.round(htsgwString))
                    }
                )
            }
        }

        views.setTextViewText(R.id.location, addr)
        // The icon goes in the left/start slot, and 0 leaves the other three drawable slots empty.
        views.setTextViewCompoundDrawables(
            R.id.location,
            if (favorite) R.drawable.ic_widget_collection else R.drawable.ic_widget_location,
            0,
            0,
            0
        )
    }
}
