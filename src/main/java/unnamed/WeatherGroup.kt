package unnamed

import com.garneria.tide.network.WeatherParams

/**
 * This holds one set of weather readings for the forecast time fTime.
 */
data class WeatherGroup(
    val fTime: WeatherParams.FTime,
    val humidity: Double, // 相对湿度
    val temperature: Double,// 温度
    val airPressure: Double, // 气压
    val weatherIcon: Int, // 天气
    val rainfall: Double, // 雨量
    val wind : Double,// 风速
    val gust : Double,// 阵风
    val windDirection :Float,// 朝向
)
