package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivanex.R
import com.garneria.tide.network.Collect

/**
 * The location section's row when the device's position has weather but no tides: the weather
 * icon and temperature (in the chosen unit) of [tideState], the alarm label when [alerts] holds
 * any; a tap opens the forecast of the position [offsets] (latitude, longitude) through [onClick].
 */
class CurrentPointHandler(
    val tideState: TideIndicator,
    val alerts: List<*>?,
    val offsets: DoubleArray,
    val onClick: (Collect.MapTidePoint) -> Unit
) : BaseAdapter2() {

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexedItem2 =
        BindingViewHolder(
            BindingInflater.inflate<FavoriteItemBinding>(
                LayoutInflater.from(parent.context), R.layout.layout_mine_weather_item, parent, false
            )
        )

    override fun onBindViewHolder(holder: IndexedItem2, position: Int) {
        val binding = (holder as BindingViewHolder).binding as FavoriteItemBinding
        val context = AppUtils.getHostContext(binding)
        binding.weather.setImageResource(tideState.iconResId)
        binding.temperature.text = TideMath.formatTemperature(tideState.value, AppSettings.getTemperatureUnit()) + "°"
        binding.alarm.visibility = if (alerts.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.root.setOnClickListener {
            onClick(Collect.MapTidePoint(title = context.getString(R.string.widget_saved_location), lat = offsets[0], lng = offsets[1]))
        }
    }
}
