/*
 * Each constant pairs a day and a night drawable with a name string, so callers pick the icon by
 * time of day and the label from the same value.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.brivanex.R

/**
 * The weather of one forecast step (CommonUtils.classifyWeather): its icon by day and by night
 * and its name.
 */
enum class WeatherCondition(
    @JvmField @DrawableRes val dayIcon: Int,
    @JvmField @DrawableRes val nightIcon: Int,
    @JvmField @StringRes val textRes: Int
) {
    /**
     * The constants follow the drawable numbering 1 to 14. Sunny, Cloudy, PartlyCloudy, Shower and
     * SnowShower have a separate night drawable; every other constant repeats its day drawable.
     */
    Sunny(R.drawable.ic_weather_type_1, R.drawable.ic_weather_type_1_night, R.string.Home_General_Sunny),
    Overcast(R.drawable.ic_weather_type_2, R.drawable.ic_weather_type_2, R.string.Home_General_Overcast),
    Cloudy(R.drawable.ic_weather_type_3, R.drawable.ic_weather_type_3_night, R.string.Home_General_Cloudy),
    PartlyCloudy(R.drawable.ic_weather_type_4, R.drawable.ic_weather_type_4_night, R.string.Home_General_PartlyCloudy),
    LightRain(R.drawable.ic_weather_type_5, R.drawable.ic_weather_type_5, R.string.Home_General_LightRain),
    ModerateRain(R.drawable.ic_weather_type_6, R.drawable.ic_weather_type_6, R.string.Home_General_ModerateRain),
    HeavyRain(R.drawable.ic_weather_type_7, R.drawable.ic_weather_type_7, R.string.Home_General_HeavyRain),
    /**
     * HardRain shows the Rainstorm string and HardSnow the Snowstorm string, so the label a user
     * sees does not match the constant's name.
     */
    HardRain(R.drawable.ic_weather_type_8, R.drawable.ic_weather_type_8, R.string.Home_General_Rainstorm),
    Shower(R.drawable.ic_weather_type_9, R.drawable.ic_weather_type_9_night, R.string.Home_General_Shower),
    LightSnow(R.drawable.ic_weather_type_10, R.drawable.ic_weather_type_10, R.string.Home_General_LightSnow),
    ModerateSnow(R.drawable.ic_weather_type_11, R.drawable.ic_weather_type_11, R.string.Home_General_ModerateSnow),
    HeavySnow(R.drawable.ic_weather_type_12, R.drawable.ic_weather_type_12, R.string.Home_General_HeavySnow),
    HardSnow(R.drawable.ic_weather_type_13, R.drawable.ic_weather_type_13, R.string.Home_General_Snowstorm),
    SnowShower(R.drawable.ic_weather_type_14, R.drawable.ic_weather_type_14_night, R.string.Home_General_SnowShower)
}
