package com.garneria.tide.utils

import android.content.Context

/** Units for air pressure; values come in hectopascals. Stored by enum name under "AirPressureUnit". */
enum class AirPressureUnit(private val factor: Double, private val label: String) {
    HPA(1.0, "hPa"),
    KPA(0.1, "kPa"),
    M_BAR(1.0, "mbar"),
    BAR(0.001, "bar"),
    MM_HG(0.7500617, "mmHg");

    /** The hPa value [hpa] in this unit. */
    fun unitValue(hpa: Double): Double = hpa * factor

    @Suppress("UNUSED_PARAMETER")
    fun unit(context: Context): String = label

    /** [value] followed by this unit's label. */
    fun display(context: Context, value: Any?): String = "$value${unit(context)}"
}
