package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/** Readout of a solar radiation value (W/m²) as its number and unit. */
object RadiationFormat {

    /**
     * Below 1000 the value is shown in whole W/m², from 1000 up in kW/m² with one decimal: 640.4
     * gives ("640", "W/m²"), 1260.0 gives ("1.3", "kW/m²").
     */
    @JvmStatic
    fun toValueAndUnit(value: Double): Pair<String, String> =
        if (value < 1000.0) {
            TideMath.roundValue(value).toString() to "W/m²"
        } else {
            BigDecimal((value / 1000.0).toString()).setScale(1, RoundingMode.HALF_UP).toPlainString() to "kW/m²"
        }
}
