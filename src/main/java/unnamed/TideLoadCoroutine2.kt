/*
 * Fetches every data set of one map point in parallel and hands the combined result to the home
 * activity. All fifteen requests start at once as async children of the given scope. Each is keyed
 * by the point's geohash except the fish config, which takes no key. The code then waits for each
 * result, builds the holder and stores it in the activity's pendingState, and sets up the tabs
 * only after that.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import com.brivanex.R
import com.garneria.tide.network.Collect
import com.garneria.tide.network.WaveParamsV2
import com.garneria.tide.network.WeatherParamsV2
import com.garneria.tide.ui.activity.HomeActivity
import com.garneria.tide.utils.getAirQuality
import com.garneria.tide.utils.getAloftWind
import com.garneria.tide.utils.getFishExponentConfig
import com.garneria.tide.utils.getLakesTemperature
import com.garneria.tide.utils.getSolarRadiation
import com.garneria.tide.utils.getStormSurge
import com.garneria.tide.utils.getTidalMicrobes
import com.garneria.tide.utils.getTide
import com.garneria.tide.utils.getTideParams
import com.garneria.tide.utils.getTideParamsV2
import com.garneria.tide.utils.getUvIndex
import com.garneria.tide.utils.getWave
import com.garneria.tide.utils.getWaveV2
import com.garneria.tide.utils.getWeather
import com.garneria.tide.utils.getWeatherV2
import kotlinx.coroutines.async

/**
 * Loads all data of [point] at once (TideDataLoader, by the point's geohash) into a TideDataHolder,
 * hands it to [activity] and then shows the tab [tabId] (the first tab when none was selected).
 */
class TideLoadCoroutine2(
    private val point: Collect.MapTidePoint,
    private val activity: HomeActivity,
    private val tabId: Int?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val key = GeoHash.encode(point.lat, point.lng)
        val tidesV1 = scope.async { getTideParams(key).value }
        val tidesV2 = scope.async { getTideParamsV2(key).value }
        val surge = scope.async { getStormSurge(key).value }
        val weather = scope.async { getWeather(key).value }
        val wave = scope.async { getWave(key).value }
        val wind = scope.async { getAloftWind(key).value }
        val weatherV2 = scope.async { getWeatherV2(key).value }
        val waveV2 = scope.async { getWaveV2(key).value }
        val air = scope.async { getAirQuality(key).value }
        val uv = scope.async { getUvIndex(key).value }
        val lakes = scope.async { getLakesTemperature(key).value }
        val solar = scope.async { getSolarRadiation(key).value }
        val tidal = scope.async { getTide(key).value }
        val microbes = scope.async { getTidalMicrobes(key).value }
        val fishConfig = scope.async { getFishExponentConfig().value }

        // The ECMWF weather response is awaited once and used twice below, for the converted
        // weather and for the converted wind aloft, and a null response leaves both of them null.
        val ecmwf = weatherV2.await()
        // The awaits happen in argument order, but the requests already run together, so the total
        // wait is about that of the slowest one. A failing request throws at its await and stops
        // the holder from being built, and the v2 wave is converted only when it is not null.
        val holder = TideDataHolder(
            point,
            point.latLngDoubleArray(),
            tidesV1.await(),
            tidesV2.await(),
            surge.await(),
            TideDataHolder.Forecast(weather.await(), wave.await(), wind.await()),
            TideDataHolder.Forecast(
                ecmwf?.let { WeatherParamsV2.weatherV2ToV1(it) },
                waveV2.await()?.let { WaveParamsV2.waveV2ToV1(it) },
                ecmwf?.let { WeatherParamsV2.aloftV2ToV1(it) }
            ),
            air.await(),
            uv.await(),
            lakes.await(),
            solar.await(),
            tidal.await(),
            microbes.await(),
            fishConfig.await(),
        )
        activity.pendingState.set(holder)
        // When no tab id is passed in, R.id.ic_docker_1 is the tab shown.
        HomeActivity.setupTabs(activity, tabId ?: R.id.ic_docker_1)
    }
}
