package unnamed

import com.google.gson.Gson

/** The app's JSON codec. */
object JsonUtils {
    @JvmStatic
    val codec: Gson
        get() = GsonFactory.gson
}

