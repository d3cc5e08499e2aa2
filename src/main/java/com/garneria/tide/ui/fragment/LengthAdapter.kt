package com.garneria.tide.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brivanex.R
import com.garneria.tide.network.WeatherParams
import unnamed.AppSettings
import unnamed.BaseAdapter2
import unnamed.BindingInflater
import unnamed.BindingViewHolder
import unnamed.CurvePathHelper
import unnamed.IndexedItem2
import unnamed.TideMath
import unnamed.WeatherHorizontalItemBinding
import java.util.Date

/**
 * The weather page's hourly strip before a day is picked: one item per forecast step of [params]
 * from [start] to [end], with its hour, weather icon and temperature in the user's unit (read at
 * bind time, so a unit change only needs a refresh). [wind] is the wind forecast of the same model.
 */
class LengthAdapter(
    private val params: WeatherParams?,
    private val wind: WeatherParams.Wind?,
    start: Date,
    end: Date
) : BaseAdapter2() {
    private val steps = params?.atmos?.dataset?.ftime.orEmpty().filter { it.time in start.time..end.time }

    override fun getItemCount(): Int = steps.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexedItem2 =
        BindingViewHolder(
            BindingInflater.inflate<WeatherHorizontalItemBinding>(
                LayoutInflater.from(parent.context), R.layout.layout_weather_today_horizontal_item, parent, false
            )
        )

    override fun onBindViewHolder(holder: IndexedItem2, position: Int) {
        val binding = (holder as BindingViewHolder).binding as WeatherHorizontalItemBinding
        val dataset = params!!.atmos!!.dataset
        val step = steps[position]
        binding.hourText.text = CurvePathHelper.padZero(step.hour) + ":00"
        binding.iconImage.setImageResource(TideMath.weatherCondition(dataset, step.index).dayIcon)
        val temperature = dataset.tmp.getOrNull(step.index)
        binding.temperatureText.text = if (temperature != null) TideMath.formatTemperature(temperature, AppSettings.getTemperatureUnit()) + "°" else "-"
    }
}
