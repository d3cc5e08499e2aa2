/*
 * Turns a decoded weather payload into the WeatherParams shape: atmosphere and sea data in Ifs
 * become an Atmo and an Sst, wave data in Wam becomes a Wave, and the 100 m and 200 m winds become
 * a separate WeatherParams.Wind. The nested data classes mirror the JSON, and Gson adapters turn
 * time strings into FTime lists and a Long update time. During the mapping, humidity and
 * feels-like are derived for each forecast time, and temperatures are shifted from Celsius to
 * Kelvin.
 */
package com.garneria.tide.network

import com.garneria.tide.network.WeatherParams.Atmo
import com.garneria.tide.network.WeatherParams.FTime
import com.garneria.tide.network.WeatherParams.Sst
import com.garneria.tide.network.WeatherParams.Wave
import kotlin.math.exp
import kotlin.math.roundToInt
import com.google.gson.annotations.JsonAdapter

data class WeatherParamsV2(
    val ifs: Ifs?,
    val wam: Wam?,
    val ofDays: List<Int>?,
) {
    companion object {
        fun weatherV2ToV1(weatherV2: WeatherParamsV2): WeatherParams {
            // Destructures into an Atmo/Sst pair; when ifs is null, both halves become null
            // together.
            val (atmoV1, sstV1) = weatherV2.ifs?.let { ifs ->
                with(ifs.dataset) {
                    // Each FTime's index is looked up in three parallel lists, and any time
                    // missing a value is dropped. So with three times but only two temperatures,
                    // humidity2m ends up with two entries while ftime keeps three.
                    val humidityList = ftime.mapNotNull { time ->
                        val index = time.index
                        val t = temperature_2m.getOrNull(index)
                        val dp = dew_point_2m.getOrNull(index)
                        val ws = wind_10m_speed.getOrNull(index)
                        if (t != null && dp != null && ws != null) {
                            // Both values are computed from the Celsius inputs, before any Kelvin
                            // shift.
                            calculateHumidity(t, dp) to calculateFeelsLike(t, dp, ws)
                        } else {
                            null
                        }
                    }
                    val humidity2m = humidityList.map { it.first }
                    val feelsLikeHumidity2m = humidityList.map { it.second }
                    // Any positive depth counts as snow; 0.0 gives false.
                    val snowLevel = snow_depth.map { it > 0 }
                    val visibilityV1 =
                        visibility
                    // Celsius to Kelvin
                    val feelsLikeV1 =
                        feelsLikeHumidity2m.map { it + 273.15 }
                    // Arguments are positional, so their order must match Atmo.Dataset's
                    // constructor. Only temperature, dew point, feels-like and sea temperature get
                    // the +273.15 shift.
                    Atmo(
                        ifs.lat,
                        ifs.lng,
                        Atmo.Dataset(
                            ftime,
                            visibilityV1,
                            feelsLikeV1,
                            wind_gusts_10m,
                            pressure_msl,
                            snow_depth,
                            temperature_2m.map { it + 273.15 },
                            dew_point_2m.map { it + 273.15 },
                            humidity2m,
                            snowLevel,
                            cloud_cover,
                            wind_10m_speed,
                            wind_10m_direction,
                            precipitation
                        ),
                        ifs.updateTime
                    ) to Sst(
                        ifs.lat,
                        ifs.lng,
                        Sst.Dataset(ftime, sea_surface_temperature.map { it + 273.15 })
                    )
                }
            } ?: (null to null)
            // If waveDatesetV2ToV1 returns null, return@let makes the whole Wave null instead of
            // building one with no dataset.
            val waveV1 = weatherV2.wam?.let { Wave(it.lat, it.lng, waveDatesetV2ToV1(it.dataset) ?: return@let null) }
            return WeatherParams(atmoV1, waveV1, sstV1, weatherV2.ofDays)
        }

        /**
         * Yields null when ftime is null. wave_peak_period is not carried over, and the twelve
         * trailing fields are filled with empty lists.
         */
        fun waveDatesetV2ToV1(wamDataset: Wam.Dataset): Wave.Dataset? {
            return wamDataset.ftime?.let {
                Wave.Dataset(
                    it,
                    wamDataset.wave_height,
                    wamDataset.wave_period,
                    wamDataset.wave_direction,
                    listOf(),
                    listOf(),
                    listOf(),
                    listOf(),
                    listOf(),
                    listOf(),
                    listOf(),
                    listOf(),
                    listOf(),
                    listOf(),
                    listOf(),
                    listOf(),
                )
            }
        }

        /**
         * Dew-point vapour pressure (emsat) adds a third of its value, and each unit of wind
         * subtracts 0.7, then a further 4 is subtracted, and the result is rounded to one decimal.
         * Example: t=20, dp=10, ws=5 gives emsat≈12.26, vp≈4.05, and 20+4.05−3.5−4≈16.55, which
         * becomes 165 tenths, so 16.5.
         */
        fun calculateFeelsLike(temperature: Double, dewPoint: Double, windSpeed: Double): Double {
            val emsat = 6.105 * exp((17.27 * dewPoint) / (dewPoint + 237.7))
            val vp = emsat * 0.33
            val feelsLikeTemperature = temperature + vp - windSpeed * 0.7  - 4
            return (feelsLikeTemperature * 10).roundToInt() / 10.0
        }

        /**
         * Takes the ratio of vapour pressure at the dew point to that at the air temperature, as a
         * percentage. Equal inputs give 100, and a dew point above the temperature would exceed
         * 100, so it is clamped.
         */
        fun calculateHumidity(temperature: Double, dewPoint: Double): Double {
            val saturationVaporPressure100 =
                6.112 * exp((17.67 * temperature) / (temperature + 243.5))
            val actualVaporPressure =
                6.112 * exp((17.67 * dewPoint) / (dewPoint + 243.5))
            val relativeHumidity = (actualVaporPressure / saturationVaporPressure100) * 100
            return relativeHumidity.coerceIn(0.0, 100.0)
        }

        /**
         * The bare return null exits the whole function when any of the four aloft lists is null.
         * The dataset passed is this class's own Wind.Dataset, which implements IWindDataset.
         */
        fun aloftV2ToV1(weatherV2: WeatherParamsV2): WeatherParams.Wind? {
            return weatherV2.ifs?.let { ifs ->
                val ifsData = ifs.dataset
                val wind100Speed = ifsData.wind_100m_speed ?: return null
                val wind100Direction = ifsData.wind_100m_direction ?: return null
                val wind200Speed = ifsData.wind_200m_speed ?: return null
                val wind200Direction = ifsData.wind_200m_direction ?: return null
                WeatherParams.Wind(
                    ifs.lat,
                    ifs.lng,
                    Wind.Dataset(
                        ftime = ifsData.ftime,
                        wind_100m_speed = wind100Speed,
                        wind_100m_direction = wind100Direction,
                        wind_200m_speed = wind200Speed,
                        wind_200m_direction = wind200Direction
                    )
                )
            }
        }
    }

    /**
     * updateTime arrives as a string and is turned into a Long by its adapter.
     */
    data class Ifs(
        val lat: Double,
        val lng: Double,
        val dataset: Dataset,
        @JsonAdapter(StringTimeToLongAdapter::class)
        val updateTime: Long,
    ) {
        /**
         * The value lists run parallel to ftime and are read by FTime.index. weatherV2ToV1 does
         * not read cloud_cover_high or the 100 m and 200 m winds.
         */
        data class Dataset(
            @JsonAdapter(StringTimeArrayToFtTimeArrayAdapter::class)
            val ftime: List<FTime>,
            val temperature_2m: List<Double>,
            val dew_point_2m: List<Double>,
            val precipitation: List<Double>,
            val snow_depth: List<Double>,
            val cloud_cover: List<Double>,
            val cloud_cover_high: List<Double>,
            val visibility: List<Double>,
            val pressure_msl: List<Double>,
            val sea_surface_temperature: List<Double>,
            val wind_10m_speed: List<Double>,
            val wind_10m_direction: List<Double>,
            val wind_gusts_10m: List<Double>,
            val wind_100m_speed: List<Double>,
            val wind_100m_direction: List<Double>,
            val wind_200m_speed: List<Double>,
            val wind_200m_direction: List<Double>,
        )
    }

    data class Wam(
        val lat: Double,
        val lng: Double,
        val dataset: Dataset,
    ) {
        data class Dataset(
            @JsonAdapter(StringTimeArrayToFtTimeArrayAdapter::class)
            val ftime: List<FTime>,
            val wave_direction: List<Double>,
            val wave_height: List<Double>,
            val wave_peak_period: List<Double>,
            val wave_period: List<Double>
        )
    }

    /**
     * Only the nested Dataset is built in this file; t is never read here.
     */
    data class Wind(
        val t: Long,
    ) {
        data class Dataset(
            @JsonAdapter(StringTimeArrayToFtTimeArrayAdapter::class)
            val ftime: List<FTime>,
            val wind_100m_speed: List<Double>,
            val wind_100m_direction: List<Double>,
            val wind_200m_speed: List<Double>,
            val wind_200m_direction: List<Double>,
        ) : IWindDataset
    }
}
