package unnamed

import com.brivanex.R

/** The eight points of the compass; NONE (label -1) for a heading that is no angle of the circle. */
enum class CompassRose(val labelRes: Int) {
    NORTH(R.string.compass_north),
    NORTHEAST(R.string.compass_northeast),
    EAST(R.string.compass_east),
    SOUTHEAST(R.string.compass_southeast),
    SOUTH(R.string.compass_south),
    SOUTHWEST(R.string.compass_southwest),
    WEST(R.string.compass_west),
    NORTHWEST(R.string.compass_northwest),
    NONE(-1);

    companion object {
        /** The point nearest the heading [degrees] (0 north, clockwise), e.g. 30 gives NORTHEAST. */
        @JvmStatic
        fun of(degrees: Float): CompassRose {
            if (degrees.isNaN() || degrees < 0f || degrees > 360f) return NONE
            return entries[((degrees + 22.5f) / 45f).toInt() % 8]
        }
    }
}
