package unnamed

import com.garneria.tide.network.WeatherParams

/**
 * Binds CharSequenceHolder to nullable WeatherParams; it adds no members.
 */
class WeatherParamsHolder : CharSequenceHolder<WeatherParams?>()
