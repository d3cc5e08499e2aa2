package unnamed

import android.content.Context
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.garneria.tide.network.WeatherParams
import com.brivanex.R
import java.util.Locale
import kotlinx.coroutines.runBlocking

/**
 * The rows of the large weather widget: one per forecast day of the place the weather widgets show
 * (the favourite chosen in the widget settings, else the saved location), with its date and its
 * highest and lowest temperature.
 */
class WeatherLargeViewsFactory(private val context: Context) : RemoteViewsService.RemoteViewsFactory {
    private var days: List<Triple<WeatherParams.FTime, Double, Double>> = emptyList()

    override fun onCreate() {}

    /** Runs on a binder thread, which may wait for the forecast to load. */
    override fun onDataSetChanged() {
        val place = WidgetHelper.loadCollectionMarker(context, WidgetSettingPrefs::tideCollectionId).first
        val dataset = place?.let {
            runBlocking { WidgetHelper.fetchWeatherParams(GeoHash.encode(it.first, it.second)) }
        }?.atmos?.dataset
        days = if (dataset == null) emptyList() else {
            dataset.ftime.groupBy { Triple(it.year, it.month, it.day) }.values.map { slots ->
                Triple(slots.first(), slots.maxOf { dataset.tmp[it.index] }, slots.minOf { dataset.tmp[it.index] })
            }
        }
    }

    override fun onDestroy() {
        days = emptyList()
    }

    override fun getCount(): Int = days.size

    override fun getViewAt(position: Int): RemoteViews {
        val (slot, max, min) = days[position]
        val unit = AppSettings.getTemperatureUnit()
        return RemoteViews(context.packageName, R.layout.widget_weather_large_item).apply {
            // MONTH is zero-based.
            setTextViewText(R.id.date, String.format(Locale.US, "%02d-%02d", slot.month + 1, slot.day))
            setTextViewText(
                R.id.temperature_peek,
                context.getString(
                    R.string.temperature_max_min_format,
                    TideMath.formatTemperature(max, unit) + "°",
                    TideMath.formatTemperature(min, unit) + "°"
                )
            )
        }
    }

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    override fun getItemId(position: Int): Long = position.toLong()

    override fun hasStableIds(): Boolean = true
}
