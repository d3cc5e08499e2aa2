package com.garneria.tide.ui.fragment

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivanex.R
import com.garneria.tide.network.LakesParam
import com.garneria.tide.network.WeatherParams
import unnamed.AppSettings
import unnamed.BaseAdapter2
import unnamed.IndexedItem2
import unnamed.TemperatureConverter
import unnamed.TideDataHolder
import unnamed.TideMath
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * The weather page's detail grid before a day is picked: the current hour's air quality ([air]),
 * UV index ([uv]) and freshwater temperature ([lakes], in the user's unit) at [latLng], each row
 * only when its forecast has the hour. The rows are drawn as GridInfoAdapter draws them and are
 * built once the grid is attached, when a context is at hand.
 */
class PressureAdapter(
    private val latLng: DoubleArray,
    private val air: WeatherParams.Air?,
    private val uv: WeatherParams.Uv?,
    private val lakes: LakesParam?,
    private val data: TideDataHolder
) : BaseAdapter2() {
    private var grid = GridInfoAdapter(emptyList())

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        grid = GridInfoAdapter(rows(recyclerView.context))
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = grid.itemCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexedItem2 = grid.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: IndexedItem2, position: Int) = grid.onBindViewHolder(holder, position)

    private fun rows(context: Context): List<GridInfo> {
        val rows = ArrayList<GridInfo>()
        val aqi = air?.dataset?.let { now(it.ftime, it.aqi) }
        if (aqi != null) {
            val level = context.getString(TemperatureConverter.getAqiLevel(aqi).first)
            rows.add(GridInfo(R.drawable.ic_air_quality, context.getString(R.string.Weather_Weather_AirQuality), StringText(TideMath.roundValue(aqi).toString() + " " + level)))
        }
        val uvIndex = uv?.dataset?.let { now(it.ftime, it.uvi) }
        if (uvIndex != null) {
            rows.add(GridInfo(R.drawable.ic_uv_index, context.getString(R.string.uv_index), StringText(TideMath.roundValue(uvIndex).toString())))
        }
        val lake = lakes?.dataset?.let { now(it.ftime, it.ltlt) }
        if (lake != null) {
            val text = TideMath.formatTemperature(lake, AppSettings.getTemperatureUnit()) + "°"
            rows.add(GridInfo(R.drawable.ic_water_temperature_fresh, context.getString(R.string.freshwater_temperature), StringText(text)))
        }
        return rows
    }

    /** The value of today's first step at or after the current hour, else today's last step. */
    private fun now(times: List<WeatherParams.FTime>, values: List<Double>): Double? {
        val calendar = GregorianCalendar()
        val today = times.filter {
            it.year == calendar.get(Calendar.YEAR) && it.month == calendar.get(Calendar.MONTH) && it.day == calendar.get(Calendar.DAY_OF_MONTH)
        }
        val step = today.firstOrNull { it.hour >= calendar.get(Calendar.HOUR_OF_DAY) } ?: today.lastOrNull() ?: return null
        return values.getOrNull(step.index)
    }
}
