package unnamed

/**
 * The tide at one instant of a series: height in metres about mean sea level, trend (1 rising,
 * -1 falling, 0 slack), rate of rise in metres an hour, current speed (m/s) and direction
 * (degrees); speed and direction are [NO_DATA] where the place has no current. stormSurge is the
 * surge height in metres where a surge forecast covers the instant, else null.
 */
data class TideRate(
    @JvmField val time: Long,
    @JvmField val height: Double,
    @JvmField val trend: Int,
    @JvmField val rate: Double,
    @JvmField val currentSpeed: Double,
    @JvmField val direction: Double,
    @JvmField val stormSurge: Double? = null
) {
    companion object {
        /** Below the -1000000 that the screens read as "no data". */
        const val NO_DATA = -1000001.0
    }
}
