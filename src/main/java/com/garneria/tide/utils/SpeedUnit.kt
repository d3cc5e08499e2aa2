package com.garneria.tide.utils

import android.content.Context
import com.brivanex.R

/** Units for wind and current speeds; values come in metres per second. Stored by enum name under "SpeedUnit". */
enum class SpeedUnit(private val factor: Double, private val label: Int) {
    KTS(1 / 0.514444, R.string.Home_Settings_Knot),
    M_S(1.0, R.string.Home_Settings_MS),
    KM_H(3.6, R.string.Home_Settings_KmH),
    MPH(3.6 / 1.609344, R.string.Home_Settings_mph);

    /** The m/s value [ms] in this unit. */
    fun unitValue(ms: Double): Double = ms * factor

    fun unit(context: Context): String = context.getString(label)

    /** [value] followed by this unit's label. */
    fun display(context: Context, value: Any?): String = "$value${unit(context)}"
}
