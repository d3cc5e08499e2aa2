package unnamed

import com.garneria.tide.network.WeatherParams
import com.google.gson.reflect.TypeToken

/**
 * Binds TypeToken to nullable WeatherParams; it adds no members.
 */
class WeatherParamsHolder : TypeToken<WeatherParams?>()
