package unnamed

import com.garneria.tide.network.WaveParams

/**
 * The subclass records WaveParams as TypeCapture's type argument in its signature.
 */
class WaveParamsHandler : TypeCapture<WaveParams>()
