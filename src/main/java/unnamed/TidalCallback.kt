package unnamed

import com.garneria.tide.network.TidalMicrobes
import com.google.gson.reflect.TypeToken

/**
 * 以 [TidalMicrobes.Tidal] 为泛型参数的 [TypeToken] 子类
 */
class TidalCallback : TypeToken<TidalMicrobes.Tidal>()
