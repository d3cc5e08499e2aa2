package unnamed

import com.garneria.tide.network.WeatherParams
import java.util.Date
import java.util.LinkedHashMap

/**
 * A wind and waves page (table or curve) that takes the loaded forecast: the range from..to, the
 * place's data, the forecast times by day key (monthly: the waves', when loaded; current: the weather's), and the wave and
 * weather datasets.
 */
interface WeatherLoadListener {
    fun onWeatherLoaded(
        from: Date,
        to: Date,
        mapDate: TideDataHolder,
        monthly: Map<String, List<WeatherParams.FTime>>?,
        current: LinkedHashMap<String, List<WeatherParams.FTime>>,
        wave: WeatherParams.Wave.Dataset,
        wind: WeatherParams.Atmo.Dataset
    )
}
