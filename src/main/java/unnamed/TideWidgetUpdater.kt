/*
 * Fills a tide widget's RemoteViews for one location. Null data shows only the placeholder and
 * returns. Otherwise tide parameters are fetched by geohash, and the curve bitmap, constituent
 * text and trend icon are set, or an empty-curve view is shown when no parameters exist. Weather
 * for the current hour then fills the temperature, wind, wave and detail views if today's forecast
 * is present. The location name and icon are set last.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import com.garneria.tide.ui.views.TideView
import com.garneria.tide.utils.LengthUnit
import com.garneria.tide.utils.getTideParams
import com.garneria.tide.utils.getTideParamsV2
import com.brivanex.R
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class TideWidgetUpdater(
    private val views: RemoteViews,
    private val context: Context,
) {
    suspend operator fun invoke(data: Triple<Double, Double, String>?, isCollection: Boolean) {
        // Without location data nothing else is touched, so the other views keep whatever state
        // they had.
        if (data == null) {
            views.setViewVisibility(R.id.place_holder, View.VISIBLE)
            return
        }
        views.setViewVisibility(R.id.place_holder, View.GONE)

        val (lat, lng, name) = data
        // Both the tide and the weather lookups are keyed by the geohash of the coordinates.
        val key = GeoHash.encode(lat, lng)

        val mode = DatePickerUtil.getDatumMode()
        // A mode of 65537 selects getTideParams and any other value selects getTideParamsV2; the
        // same mode later chooses the datum.
        val tides = if (mode == 65537) {
            getTideParams(key)
        } else {
            getTideParamsV2(key)
        }.value

        val weather = WidgetHelper.fetchWeatherParams(key)

        // This single timestamp serves as now for the renderer, the tideAt lookup and the forecast
        // hour.
        val time = Date()
        val calendar = GregorianCalendar()
        calendar.time = time
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val monthDay = calendar.get(Calendar.DAY_OF_MONTH)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)


        // The curve, constituent and trend views are shown together with the empty view hidden, or
        // the reverse.
        if (tides == null) {
            views.setViewVisibility(R.id.curve, View.GONE)
            views.setViewVisibility(R.id.constituent, View.GONE)
            views.setViewVisibility(R.id.fish_active, View.GONE)
            views.setViewVisibility(R.id.curve_empty, View.VISIBLE)
        } else {
            views.setViewVisibility(R.id.curve, View.VISIBLE)
            views.setViewVisibility(R.id.constituent, View.VISIBLE)
            views.setViewVisibility(R.id.fish_active, View.VISIBLE)
            views.setViewVisibility(R.id.curve_empty, View.GONE)

            val date = Date()
            val multiFun = TideDataSelector::selector
            val tideList = TideCalculator.loadTides(tides, date, multiFun)
            // loadTides must return at least three entries; index 1 supplies both the curve data
            // and the hourly times.
            val now = tideList[0]
            val hourly = tideList[1]
            val next = tideList[2]

            // The + operations build new lists, so the renderer gets copies rather than the loaded
            // lists.
            val data = (emptyList<TideRate>() + hourly.first.first) to
                    ArrayList(ArrayList<Peek>() + hourly.first.second)

            val bitmap = TideCurveRenderer(
                context,
                data to (longArrayOf() + hourly.second),
                tides.datum(mode),
                time.time,
                AppSettings.getLengthUnit()
            ).renderBitmap(
                width = context.resources.getDimensionPixelSize(R.dimen.widget_tide_large_curve_width),
                height = context.resources.getDimensionPixelSize(R.dimen.widget_tide_large_curve_height),
                extraTopSpace = false
            )
            views.setImageViewBitmap(R.id.curve, bitmap)

            val hours = hourly.second
            val heightData = hourly.first.first
            val activityLevels = hourly.first.second

            // The trend and the constituent text both rely on the tide at the captured timestamp,
            // looked up from the hourly data.
            val nowTide = TideView.tideAt(hours, heightData, time.time)
            val peeks = HeightLoader.buildConstituent(
                context,
                activityLevels,
                now.first.second,
                next.first.second,
                nowTide
            )

            // Only the second component of buildConstituent's result is shown.
            views.setTextViewText(R.id.constituent, peeks.component2())
            views.setImageViewResource(
                R.id.fish_active, when (nowTide.trend) {
                    1 -> {
                        R.drawable.ic_tide_rise
                    }

                    -1 -> {
                        R.drawable.ic_tide_dive
                    }

                    else -> {
                        -1
                    }
                }
            )
        }

        val mainAtmo = weather?.atmos
        // Weather views are updated only when the forecast has atmospheric data with an entry for
        // today; otherwise they are left as they were.
        if (weather != null && mainAtmo != null) {
            val temperatureUnit = AppSettings.getTemperatureUnit()

            val newFormat = Triple(year, month, monthDay)

            // Forecast times are grouped by calendar day so that today's entries can be looked up
            // with the (year, month, day) key.
            val kMap = mainAtmo.dataset.ftime.groupBy {
                Triple(it.year, it.month, it.day)
            }

            kMap[newFormat]?.let { value ->
                val dayList = value

                // Picks the first entry at or after the current hour and falls back to the day's
                // last. With 3-hourly entries, hour 22 falls back to 21 and hour 10 gives 12.
                val findIndex = dayList.indexOfFirst {
                    it.hour >= hour
                }
                val index = if (findIndex > -1) {
                    findIndex
                } else {
                    dayList.lastIndex
                }

                // windtime.index addresses the parallel tmp, wind and wave height arrays.
                val windtime = dayList[index]
                views.setTextViewText(
                    R.id.weather,
                    TideMath.formatTemperature(
                        mainAtmo.dataset.tmp[windtime.index].toDouble(),
                        temperatureUnit
                    ) + "°"
                )

                val airV = mainAtmo.dataset.wind[windtime.index].toDouble()
                val speedUnit = AppSettings.getSpeedUnit()
                views.setTextViewText(
                    R.id.wind_speed,
                    speedUnit.display(context, TideMath.roundValue(speedUnit.unitValue(airV)).toString())
                )


                val dataset = weather.wave?.dataset
                // A missing wave dataset or index shows a dash instead.
                val waveHeight = dataset?.htsgw?.getOrNull(windtime.index)
                views.setTextViewText(
                    R.id.wave_height,
                    if (waveHeight != null) LengthUnit.M.display(context, TideMath.round(waveHeight)) else "-"
                )

                // The detail rows receive the same day key and hour.
                WidgetDetailUpdater(weather, newFormat, hour, temperatureUnit, views).invoke()

            }

        }

        // The name and icon are set for every non-null location; isCollection picks the collection
        // icon over the location one.
        views.setTextViewText(R.id.location, name)
        views.setTextViewCompoundDrawables(
            R.id.location,
            if (isCollection) R.drawable.ic_widget_collection else R.drawable.ic_widget_location,
            0,
            0,
            0
        )
    }

}
