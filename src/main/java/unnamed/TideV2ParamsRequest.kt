package unnamed

import com.garneria.tide.network.TideV2Params
import unnamed.TypeToken

/**
 * Through this subclass, TideV2Params stays readable at runtime from its generic superclass.
 */
class TideV2ParamsTypeToken : TypeToken<TideV2Params>()
