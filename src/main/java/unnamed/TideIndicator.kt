package unnamed

/** The weather of one place at one hour, as the Mine screen's tide row shows it (TideCalculator.weatherAt). */
class TideIndicator(
    /** The weather icon, by day or by night */
    @JvmField val iconResId: Int,
    /** Air temperature as the forecast gives it */
    @JvmField val value: Double,
    /** The wind's compass point, as text */
    @JvmField val windDirection: String,
    /** Wind speed in m/s */
    @JvmField val windSpeed: Double,
    /** Relative humidity in percent */
    @JvmField val humidity: Double
)
