package unnamed

/** One part of the sea at an hour: height (m), period (s) and direction (degrees); null where the forecast has none. */
class ForecastPart(
    @JvmField val height: Double?,
    @JvmField val period: Double?,
    @JvmField val direction: Double?,
) {
    /** The part as the wind-wave chart draws it (period as "8.5s"), or null without height or direction. */
    fun value(): WaveSample? {
        val h = height ?: return null
        val d = direction ?: return null
        return WaveSample(h, period?.let { TideMath.formatNumber(it) + "s" } ?: "-", d)
    }
}
