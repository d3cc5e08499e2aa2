package unnamed

import com.garneria.tide.network.Collect
import com.garneria.tide.network.FishExponent
import com.garneria.tide.network.LakesParam
import com.garneria.tide.network.SolarRadiation
import com.garneria.tide.network.StormSurge
import com.garneria.tide.network.TidalMicrobes
import com.garneria.tide.network.WaveParams
import com.garneria.tide.network.WeatherParams
import com.garneria.tide.utils.TidesIMPL

/**
 * All data of one place that HomeActivity loads (TideLoadCoroutine2) and its tabs read. A part the
 * server could not give is null.
 */
class TideDataHolder(
    @JvmField val point: Collect.MapTidePoint,
    /** Latitude and longitude of the place */
    @JvmField val latLng: DoubleArray,
    /** Tide constants for datum mode 65537 (v1/tidal/old) */
    @JvmField val primaryTides: TidesIMPL?,
    /** Tide constants for datum modes 1 to 3 (v1/tidal) */
    @JvmField val secondaryTides: TidesIMPL?,
    @JvmField val stormSurge: StormSurge?,
    /** Weather, waves and wind aloft of weather model 0 */
    @JvmField val primaryModel: Forecast,
    /** Weather model 1 (ECMWF), converted to the shapes of model 0 */
    @JvmField val secondaryModel: Forecast,
    @JvmField val air: WeatherParams.Air?,
    @JvmField val uv: WeatherParams.Uv?,
    @JvmField val lakes: LakesParam?,
    @JvmField val solarRadiation: SolarRadiation?,
    /** Tidal currents */
    @JvmField val tidal: TidalMicrobes.Tidal?,
    @JvmField val microbes: TidalMicrobes.Microbes?,
    @JvmField val fishExponentConfig: FishExponent.DefaultConfig?,
) {

    /** One weather model's forecast. */
    class Forecast(
        @JvmField val weather: WeatherParams?,
        @JvmField val wave: WaveParams?,
        @JvmField val wind: WeatherParams.Wind?,
    )

    /** The forecast of the weather model ("weather_model" / "model_conversion": 1 is ECMWF, else model 0). */
    fun forModel(model: Int): Forecast = if (model == 1) secondaryModel else primaryModel

}
