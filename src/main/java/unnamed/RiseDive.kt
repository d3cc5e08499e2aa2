/*
 * Holds two nullable Long values, rise and dive, compared by value.
 */
package unnamed

data class RiseDive(
    @JvmField val rise: Long?,
    @JvmField val dive: Long?
)
