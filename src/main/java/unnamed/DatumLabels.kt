package unnamed

import com.brivanex.R

/** Names of the tide datum modes ("datum_mode"). */
object DatumLabels {

    private val LABELS = mapOf(
        65537 to R.string.datum_classic,
        1 to R.string.datum_mean_sea_level,
        2 to R.string.datum_station,
        3 to R.string.datum_mllw
    )

    /** String resource of each datum mode */
    @JvmStatic
    fun labels(): Map<Int, Int> = LABELS
}
