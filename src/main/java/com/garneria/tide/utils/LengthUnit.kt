package com.garneria.tide.utils

import android.content.Context
import com.brivanex.R

/** Units for heights (tides, waves); values come in metres. The setting is stored by enum name under "LengthUnit". */
enum class LengthUnit(private val factor: Double, private val label: Int) {
    M(1.0, R.string.Home_Settings_Meter),
    FT(3.28083989501, R.string.Home_Settings_Feet);

    /** The metre value [m] in this unit. */
    fun unitValue(m: Double): Double = m * factor

    fun unit(context: Context): String = context.getString(label)

    /** [value] followed by this unit's label. */
    fun display(context: Context, value: Any?): String = "$value${unit(context)}"
}
