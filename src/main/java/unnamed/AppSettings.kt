/*
 * Reads and writes the display-unit choices as strings in the shared preferences; each typed
 * getter turns the stored name back into its enum and falls back to a fixed default when nothing
 * is stored.
 */
package unnamed

import com.garneria.tide.utils.AirPressureUnit
import com.garneria.tide.utils.DistanceUnit
import com.garneria.tide.utils.LengthUnit
import com.garneria.tide.utils.SpeedUnit
import com.garneria.tide.utils.TemperatureUnit

/**
 * The display-unit settings, kept in the app's preferences under the unit kind's name
 * ("LengthUnit", "SpeedUnit", ...) as the chosen enum's name.
 */
object AppSettings {

    @JvmStatic
    fun getString(key: String): String? = AppPreferences.getPrefs().getString(key, null)

    @JvmStatic
    fun putString(key: String, value: String) {
        // apply updates the in-memory value at once and writes to disk in the background.
        AppPreferences.getPrefs().edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getLatLngUnit(): String = getString("LatLngUnit") ?: "DMS"

    @JvmStatic
    fun getLengthUnit(): LengthUnit =
        getString("LengthUnit")?.let { name -> LengthUnit.valueOf(name) } ?: LengthUnit.M

    @JvmStatic
    fun getAirPressureUnit(): AirPressureUnit =
        getString("AirPressureUnit")?.let { name -> AirPressureUnit.valueOf(name) } ?: AirPressureUnit.HPA

    @JvmStatic
    fun getTemperatureUnit(): TemperatureUnit =
        getString("TemperatureUnit")?.let { name -> TemperatureUnit.valueOf(name) } ?: TemperatureUnit.C

    @JvmStatic
    fun getSpeedUnit(): SpeedUnit = getString("SpeedUnit")?.let { name -> SpeedUnit.valueOf(name) } ?: SpeedUnit.M_S

    @JvmStatic
    fun getDistanceUnit(): DistanceUnit =
        getString("DistanceUnit")?.let { name -> DistanceUnit.valueOf(name) } ?: DistanceUnit.KM
}
