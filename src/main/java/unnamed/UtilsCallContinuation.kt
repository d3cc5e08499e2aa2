/*
 * Dispatches a numeric id to one loader, passing the same parameter. Ids 0 to 8 return the
 * loader's result as is, while 9 and above return its value.
 */
package unnamed

import com.garneria.tide.utils.*

// Runs the loader selected by methodId for the given parameter.
suspend fun utilsCallContinuation(methodId: Int, param: String) = when (methodId) {
    0 -> getStormSurge(param)
    1 -> getSolarRadiation(param)
    2 -> getWeatherV2(param)
    3 -> getWaveV2(param)
    4 -> loadTideParamsV1(param)
    5 -> loadTideParamsV2(param)
    6 -> getWave(param)
    7 -> loadWeather(param)
    8 -> getLakesTemperature(param)
    // A datum mode of 65537 selects the V1 loader.
    9 -> if (DatePickerUtil.getDatumMode() == 65537) loadTideParamsV1(param).value else loadTideParamsV2(param).value
    10 -> loadWeather(param).value
    11 -> if (DatePickerUtil.getDatumMode() == 65537) getTideParams(param).value else getTideParamsV2(param).value
    else -> getWeather(param).value
}
