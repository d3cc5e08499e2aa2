/*
 * Gson TypeToken that carries the generic type LakesParam at runtime.
 */
package unnamed

import com.garneria.tide.network.LakesParam
import com.google.gson.reflect.TypeToken

class LakesParamTypeToken : TypeToken<LakesParam>()
