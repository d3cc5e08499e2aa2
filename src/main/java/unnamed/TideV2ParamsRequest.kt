/*
 * The subclass captures TideV2Params as a Gson type token for deserialization.
 */
package unnamed

import com.garneria.tide.network.TideV2Params
import com.google.gson.reflect.TypeToken

class TideV2ParamsTypeToken : TypeToken<TideV2Params>()
