package unnamed

import com.brivanex.R

/**
 * The eight compass points, each covering 45° centred on its bearing.
 */
enum class CompassDirection(val nameRes: Int) {
    N(R.string.Weather_Details_N),
    NE(R.string.Weather_Details_NE),
    E(R.string.Weather_Details_E),
    SE(R.string.Weather_Details_SE),
    S(R.string.Weather_Details_S),
    SW(R.string.Weather_Details_SW),
    W(R.string.Weather_Details_W),
    NW(R.string.Weather_Details_NW);

    companion object {
        /** 350° and 10° are N, 45° is NE, 200° is S. */
        fun fromDegree(degree: Double): CompassDirection {
            val normalized = ((degree % 360.0) + 360.0) % 360.0
            return values()[((normalized + 22.5) / 45.0).toInt() % 8]
        }
    }
}
