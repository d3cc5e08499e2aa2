package com.garneria.tide.utils

import android.content.Context

/** Units for temperatures; values come in degrees Celsius. Stored by enum name under "TemperatureUnit". */
enum class TemperatureUnit(private val label: String) {
    C("℃"),
    F("℉");

    /** The Celsius value [celsius] in this unit: 20 ℃ is 68 ℉. */
    fun unitValue(celsius: Double): Double = if (this == F) celsius * 9 / 5 + 32 else celsius

    @Suppress("UNUSED_PARAMETER")
    fun unit(context: Context): String = label

    /** [value] followed by this unit's label. */
    fun display(context: Context, value: Any?): String = "$value${unit(context)}"
}
