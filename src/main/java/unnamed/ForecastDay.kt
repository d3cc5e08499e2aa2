package unnamed

/** The waves of one hour in the wind and wave table: the sea as a whole, then three of its parts. */
class ForecastDay(
    @JvmField val primary: ForecastPart,
    @JvmField val secondary: ForecastPart,
    @JvmField val tertiary: ForecastPart,
    @JvmField val quaternary: ForecastPart,
)
