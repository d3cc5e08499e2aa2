package unnamed

/**
 * The sun and moon of one day at one place, as the sun-moon charts draw it: the events of the day
 * and the altitude of each body over the day.
 *
 * @param sun altitude of the sun in degrees (negative below the horizon) at times across [times].range
 * @param moon altitude of the moon in degrees at times across [times].range
 */
data class SunMoonData(
    val times: SunMoonTimes,
    val sun: List<Pair<Long, Double>>,
    val moon: List<Pair<Long, Double>>
)

/**
 * The day shown ([range], epoch millis) and the rise, set, upper transit and lower transit
 * ("underfoot") of the sun and moon within it, in epoch millis; null when the event does not
 * happen that day (polar day or night, or a moon that rises after midnight).
 */
data class SunMoonTimes(
    val range: LongRange,
    val sunrise: Long?,
    val sunset: Long?,
    val moonrise: Long?,
    val moonset: Long?,
    val moonTransit: Long?,
    val moonUnderfoot: Long?
)
