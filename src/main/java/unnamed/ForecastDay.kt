package unnamed

import com.garneria.tide.network.WeatherParams

/**
 * The waves of one hour in the wind and wave table: the forecast time, the sea as a whole, then
 * three of its parts.
 */
class ForecastDay(
    @JvmField val time: WeatherParams.FTime,
    @JvmField val primary: ForecastPart,
    @JvmField val secondary: ForecastPart,
    @JvmField val tertiary: ForecastPart,
    @JvmField val quaternary: ForecastPart,
) {
    companion object {
        /**
         * The wave forecast at [time]: the combined sea (htsgw, perpw, dirpw), the wind sea (wvhgt,
         * wvper, wvdir) and the first two swells; a value the dataset lacks at that step is null.
         */
        @JvmStatic
        fun of(time: WeatherParams.FTime, dataset: WeatherParams.Wave.Dataset): ForecastDay {
            val i = time.index
            return with(dataset) {
                ForecastDay(
                    time,
                    ForecastPart(htsgw.getOrNull(i), perpw.getOrNull(i), dirpw.getOrNull(i)),
                    ForecastPart(wvhgt.getOrNull(i), wvper.getOrNull(i), wvdir.getOrNull(i)),
                    ForecastPart(swell1.getOrNull(i), swper1.getOrNull(i), swdir1.getOrNull(i)),
                    ForecastPart(swell2.getOrNull(i), swper2.getOrNull(i), swdir2.getOrNull(i)),
                )
            }
        }
    }
}
