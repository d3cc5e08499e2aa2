package unnamed

import com.garneria.tide.utils.TideDataLoader

// Runs the loader selected by methodId for the given parameter.
suspend fun utilsCallContinuation(methodId: Int, param: String) = when (methodId) {
    // Ids 0 to 8 return the loader result as is, while 9 and above return its value.
    0 -> TideDataLoader.getStormSurge(param)
    1 -> TideDataLoader.getSolarRadiation(param)
    2 -> TideDataLoader.getWeatherV2(param)
    3 -> TideDataLoader.getWaveV2(param)
    4 -> TideDataLoader.loadTideParamsV1(param)
    5 -> TideDataLoader.loadTideParamsV2(param)
    6 -> TideDataLoader.getWave(param)
    7 -> TideDataLoader.loadWeather(param)
    8 -> TideDataLoader.getLakesTemperature(param)
    // Datum mode 65537 selects the V1 loader; any other mode uses V2.
    9 -> if (DatePickerUtil.getDatumMode() == 65537) TideDataLoader.loadTideParamsV1(param).value else TideDataLoader.loadTideParamsV2(param).value
    10 -> TideDataLoader.loadWeather(param).value
    // Any other id, including negative ones, falls back to getWeather.
    11 -> if (DatePickerUtil.getDatumMode() == 65537) TideDataLoader.getTideParams(param).value else TideDataLoader.getTideParamsV2(param).value
    else -> TideDataLoader.getWeather(param).value
}
