package unnamed

import com.garneria.tide.network.WaveParams
import com.google.gson.reflect.TypeToken as TypeCapture

/**
 * The subclass records WaveParams as TypeCapture's type argument in its signature.
 */
class WaveParamsHandler : TypeCapture<WaveParams>()
