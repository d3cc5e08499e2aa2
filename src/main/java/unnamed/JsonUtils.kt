package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The app's JSON codec. */
object JsonUtils {
    @JvmStatic
    val codec: Gson
        get() = GsonFactory.gson
}

/** The type token of [type], for JsonUtils.codec.fromJson. */
fun JsonType(type: Class<*>): TypeToken<*> = TypeToken.get(type)
