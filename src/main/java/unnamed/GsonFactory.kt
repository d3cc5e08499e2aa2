package unnamed

import com.google.gson.Gson

/**
 * The app's one Gson: the entities bring their own adapters through @JsonAdapter.
 */
object GsonFactory {
    val gson: Gson by lazy { Gson() }

    fun create(): Gson = gson
}

fun gson(): Gson = GsonFactory.gson
