package com.garneria.tide.utils

import android.content.Context

/** Units for temperatures; the forecast data holds kelvin. Stored by enum name under "TemperatureUnit". */
enum class TemperatureUnit(private val label: String) {
    C("℃"),
    F("℉");

    /** The kelvin value [kelvin] in this unit: 293.15 K is 20 ℃ or 68 ℉. */
    fun unitValue(kelvin: Double): Double = (kelvin - 273.15).let { if (this == F) it * 9 / 5 + 32 else it }

    @Suppress("UNUSED_PARAMETER")
    fun unit(context: Context): String = label

    /** [value] followed by this unit's label. */
    fun display(context: Context, value: Any?): String = "$value${unit(context)}"
}
