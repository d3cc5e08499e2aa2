package unnamed

import com.garneria.tide.network.WeatherParams
import java.util.Date
import java.util.LinkedHashMap

/**
 * A wind and waves page (table or curve) that takes the loaded forecast: the range from..to, the
 * place's data, the forecast days by day key (monthly, when loaded, else current), and the wave and
 * weather datasets.
 */
interface WeatherLoadListener {
    fun onWeatherLoaded(
        from: Date,
        to: Date,
        mapDate: TideDataHolder,
        monthly: Map<String, List<ForecastDay>>?,
        current: LinkedHashMap<String, MutableList<ForecastDay>>,
        wave: WeatherParams.Wave.Dataset,
        wind: WeatherParams.Atmo.Dataset
    )
}
