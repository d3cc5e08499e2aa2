package unnamed

/**
 * One hour of the tidal current list: the hour, the water temperature (℃), salinity and sea level
 * texts, and the two currents as (direction in degrees, label).
 */
data class TidalRow(
    @JvmField val title: CharSequence?,
    @JvmField val temperature: Double?,
    @JvmField val subtitle: CharSequence?,
    @JvmField val description: CharSequence?,
    @JvmField val primaryDirection: Pair<Double?, Any?>,
    @JvmField val secondaryDirection: Pair<Double?, Any?>
)
