package unnamed

import com.garneria.tide.network.WeatherParams
import com.google.gson.reflect.TypeToken as CharSequenceHolder

/**
 * Binds CharSequenceHolder to nullable WeatherParams; it adds no members.
 */
class WeatherParamsHolder : CharSequenceHolder<WeatherParams?>()
