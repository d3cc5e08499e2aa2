package unnamed

import com.garneria.tide.utils.LatLngUnit
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs

/** Coordinates as text in the unit chosen in the settings ("LatLngUnit": DD, DM or DMS). */
object LatLngFormatter {

    /** [latLng] (latitude, longitude) as e.g. "30°15'30\"N 120°10'5\"E" in DMS, one line. */
    @JvmStatic
    fun format(unit: LatLngUnit.Companion, latLng: DoubleArray): CharSequence {
        val kind = AppSettings.getLatLngUnit()
        val lat = part(unit, kind, latLng[0]) + if (latLng[0] >= 0) "N" else "S"
        val lng = part(unit, kind, latLng[1]) + if (latLng[1] >= 0) "E" else "W"
        return "$lat $lng"
    }

    private fun part(unit: LatLngUnit.Companion, kind: String, value: Double): String {
        val a = abs(value)
        val degrees = a.toInt()
        val minutes = (a - degrees) * 60
        return when (kind) {
            unit.DD -> BigDecimal(a.toString()).setScale(unit.DD_SCALE, RoundingMode.DOWN).toPlainString() + "°"
            unit.DM -> "$degrees°" + BigDecimal(minutes.toString()).setScale(unit.M_SCALE, RoundingMode.DOWN).toPlainString() + "'"
            else -> {
                val m = minutes.toInt()
                val s = ((minutes - m) * 60).toInt()
                "$degrees°$m'$s\""
            }
        }
    }
}
