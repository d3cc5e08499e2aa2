/*
 * Pairs SunMoonData with a Date as a value that is compared and hashed by both fields; its text is
 * labelled CurveParams.
 */
package unnamed

import java.util.Date

class CurveParams2(
    val times: SunMoonData,
    val current: Date
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CurveParams2) {
            return false
        }
        if (times != other.times) {
            return false
        }
        if (current != other.current) {
            return false
        }
        return true
    }

    /**
     * Combines the two field hashes with the usual 31 multiplier, so instances that are equal also
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = times.hashCode()
        result = 31 * result + current.hashCode()
        return result
    }

    override fun toString(): String {
        return "CurveParams(times=$times, current=$current)"
    }
}
