package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The widgets' own settings: the id of the favourite each kind of widget shows. No id stored means
 * the widget shows the saved location.
 */
object WidgetSettingPrefs {
    /** Favourite chosen for the tide (and weather) widgets. */
    const val TIDE_COLLECTION_ID = "WIDGET_COLLECTION_ID"

    /** Favourite chosen for the wind widgets. */
    const val WIND_COLLECTION_ID = "WIDGET_COLLECTION_ID_2"

    @JvmStatic
    val prefs: SharedPreferences
        get() = AppContext.get().getSharedPreferences("widget_settings", Context.MODE_PRIVATE)

    @JvmStatic
    fun tideCollectionId(): String? = prefs.getString(TIDE_COLLECTION_ID, null)

    @JvmStatic
    fun windCollectionId(): String? = prefs.getString(WIND_COLLECTION_ID, null)
}
