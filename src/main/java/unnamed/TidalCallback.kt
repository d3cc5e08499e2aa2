package unnamed

import com.garneria.tide.network.TidalMicrobes
import com.google.gson.reflect.TypeToken as w73

/**
 * 以 [TidalMicrobes.Tidal] 为泛型参数的 [w73] 子类
 */
class TidalCallback : w73<TidalMicrobes.Tidal>()
