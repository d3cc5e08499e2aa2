package unnamed

/** One part of the sea at an hour: height (m), period (s) and direction (degrees); null where the forecast has none. */
class ForecastPart(
    @JvmField val height: Double?,
    @JvmField val period: Double?,
    @JvmField val direction: Double?,
)
