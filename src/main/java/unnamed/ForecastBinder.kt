package unnamed

import com.brivanex.R
import com.garneria.tide.network.LakesParam
import com.garneria.tide.network.WeatherParams
import com.garneria.tide.ui.fragment.GridInfo
import com.garneria.tide.ui.fragment.HomeFragment3
import com.garneria.tide.ui.fragment.StringText

/**
 * A weather-page step at hour [hour] of the day [dayKey] (DateKeys.dayKey), chosen by kind:
 * 0: appends the UV index row to the grid list [target] from the UV forecast [source] ("-" when
 * the day has no UV data);
 * 1: shows the water temperature card when the day has a sea-surface forecast in [source]
 * (WeatherParams) or a lake forecast in [target] (LakesParam), and hides it otherwise.
 */
class ForecastBinder(
    private val source: Any?,
    private val dayKey: String,
    private val hour: Int,
    private val target: Any?,
    private val fragment: HomeFragment3.HomeFragment3Child,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val dataset = (source as WeatherParams.Uv).dataset
                val value = pick(dataset.ftime, dataset.uvi)
                @Suppress("UNCHECKED_CAST")
                (target as MutableList<GridInfo>).add(
                    GridInfo(R.drawable.ic_uv_index, fragment.getString(R.string.uv_index), StringText(value?.let { TideMath.roundValue(it).toString() } ?: "-"))
                )
            }
            1 -> {
                val card = (fragment.binding as WeatherLayoutBinding).waterTemperature.root
                val sst = (source as WeatherParams).sst?.dataset
                val lakes = (target as LakesParam?)?.dataset
                val value = (if (sst != null) pick(sst.ftime, sst.tmp) else null)
                    ?: if (lakes != null) pick(lakes.ftime, lakes.ltlt) else null
                card.visibility = if (value != null) android.view.View.VISIBLE else android.view.View.GONE
            }
        }
    }

    /** The value of the first step of the day at or after the hour, else the day's last step. */
    private fun pick(times: List<WeatherParams.FTime>, values: List<Double>): Double? {
        val day = times.filter { DateKeys.dayKey(it.year, it.month, it.day) == dayKey }
        val time = day.firstOrNull { it.hour >= hour } ?: day.lastOrNull() ?: return null
        return values.getOrNull(time.index)
    }
}
