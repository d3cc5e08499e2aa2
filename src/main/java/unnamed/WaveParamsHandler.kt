package unnamed

import com.garneria.tide.network.WaveParams
import com.google.gson.reflect.TypeToken

/**
 * The subclass records WaveParams as TypeToken's type argument in its signature.
 */
class WaveParamsHandler : TypeToken<WaveParams>()
