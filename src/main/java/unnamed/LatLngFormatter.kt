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

    /**
     * [latLng] (latitude, longitude) with each part written by [mapHelper], joined by [splitStr];
     * with [format] each part ends in its hemisphere (N/S, E/W), else it keeps its sign.
     */
    @JvmStatic
    fun formatLatLng(latLng: DoubleArray, mapHelper: DegreeFormatter, splitStr: String, format: Boolean): String {
        val lat = mapHelper(latLng[0])
        val lng = mapHelper(latLng[1])
        return if (format) {
            lat + (if (latLng[0] >= 0) "N" else "S") + splitStr + lng + (if (latLng[1] >= 0) "E" else "W")
        } else {
            (if (latLng[0] < 0) "-" else "") + lat + splitStr + (if (latLng[1] < 0) "-" else "") + lng
        }
    }

    internal fun part(unit: LatLngUnit.Companion, kind: String, value: Double): String {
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

/**
 * Writes one coordinate's absolute value in one unit: mode 21 degrees (DD), 20 degrees and
 * minutes (DM), any other degrees, minutes and seconds (DMS).
 */
class DegreeFormatter(val mode: Int) : (Double) -> String {
    override fun invoke(value: Double): String {
        val kind = when (mode) {
            21 -> LatLngUnit.DD
            20 -> LatLngUnit.DM
            else -> LatLngUnit.DMS
        }
        return LatLngFormatter.part(LatLngUnit.Companion, kind, value)
    }
}
