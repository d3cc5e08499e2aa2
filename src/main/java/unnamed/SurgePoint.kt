package unnamed

/**
 * A tide point with the storm surge in (TideSuspendLambda): its position [index] in the times
 * asked for, the [time], the water [level] with the surge added, and the [surge] itself.
 */
data class SurgePoint(
    @JvmField val index: Int,
    @JvmField val time: Long,
    @JvmField val level: Double,
    @JvmField val surge: Double
)
