package com.garneria.tide.utils

import android.content.Context
import com.brivanex.R

/** Units for distances between places; values come in metres. Stored by enum name under "DistanceUnit". */
enum class DistanceUnit(private val metres: Double, private val label: Int) {
    KM(1000.0, R.string.Home_Settings_Kilometre),
    MI(1609.344, R.string.Home_Settings_Mile),
    NM(1852.0, R.string.Home_Settings_N_Mile);

    /** The metre value [m] in this unit. */
    fun unitValue(m: Double): Double = m / metres

    fun unit(context: Context): String = context.getString(label)

    /** [value] followed by this unit's label. */
    fun display(context: Context, value: Any?): String = "$value${unit(context)}"
}
