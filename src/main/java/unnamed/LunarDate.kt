package unnamed

import kotlin.math.PI
import kotlin.math.floor
import kotlin.math.sin

/**
 * A day of the Chinese lunar calendar (China time, UTC+8), computed from the true new moons and
 * the sun's longitude: a month starts on the day of a new moon, the month holding the winter
 * solstice is the 11th, and in a year of 13 months the first month without a principal solar
 * term is the leap month.
 */
class LunarDate private constructor(private val dayNumber: Int) {

    var lunarYear = 0
        private set
    var lunarMonth = 0
        private set
    var lunarDay = 0
        private set
    var isLeap = false
        private set
    private var computed = false

    /** Names of the twelve months, by month number - 1 */
    val monthNames: List<String> get() = MONTH_NAMES

    /** Names of the thirty days, by day number - 1 */
    val dayNames: List<String> get() = DAY_NAMES

    init {
        ensureComputed()
    }

    fun ensureComputed() {
        if (computed) return
        val year = yearOf(dayNumber)
        val k = floor((dayNumber - 2415021.076998695) / SYNODIC).toInt()
        var monthStart = newMoonDay(k + 1)
        if (monthStart > dayNumber) monthStart = newMoonDay(k)
        var a11 = month11(year)
        var b11 = a11
        var lYear: Int
        if (a11 >= monthStart) {
            lYear = year
            a11 = month11(year - 1)
        } else {
            lYear = year + 1
            b11 = month11(year + 1)
        }
        val diff = floor((monthStart - a11) / 29.0).toInt()
        var month = diff + 11
        var leap = false
        if (b11 - a11 > 365) {
            val leapDiff = leapMonthOffset(a11)
            if (diff >= leapDiff) {
                month = diff + 10
                leap = diff == leapDiff
            }
        }
        if (month > 12) month -= 12
        if (month >= 11 && diff < 4) lYear -= 1
        lunarYear = lYear
        lunarMonth = month
        lunarDay = dayNumber - monthStart + 1
        isLeap = leap
        computed = true
    }

    companion object {
        private const val SYNODIC = 29.530588853
        private const val TIME_ZONE = 8.0

        private val MONTH_NAMES = listOf("正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月")
        private val DAY_NAMES = List(30) { i ->
            val d = i + 1
            val digits = "一二三四五六七八九十"
            when {
                d <= 10 -> "初" + digits[d - 1]
                d < 20 -> "十" + digits[d - 11]
                d == 20 -> "二十"
                d < 30 -> "廿" + digits[d - 21]
                else -> "三十"
            }
        }

        /** The lunar date of the Gregorian day [year]-[month]-[day] (month 1 to 12). */
        @JvmStatic
        fun fromGregorian(year: Int, month: Int, day: Int) = LunarDate(julianDay(year, month, day))

        /** Julian day number of a Gregorian date */
        private fun julianDay(year: Int, month: Int, day: Int): Int {
            val a = (14 - month) / 12
            val y = year + 4800 - a
            val m = month + 12 * a - 3
            return day + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045
        }

        private fun yearOf(dayNumber: Int): Int {
            // Inverse of julianDay, year only
            val a = dayNumber + 32044
            val b = (4 * a + 3) / 146097
            val c = a - 146097 * b / 4
            val d = (4 * c + 3) / 1461
            val e = c - 1461 * d / 4
            val m = (5 * e + 2) / 153
            return 100 * b + d - 4800 + m / 10
        }

        /** Julian day (UT) of the k-th new moon after 1900-01-01, with the main periodic terms */
        private fun newMoon(k: Int): Double {
            val t = k / 1236.85
            val t2 = t * t
            val t3 = t2 * t
            val dr = PI / 180
            var jd1 = 2415020.75933 + SYNODIC * k + 0.0001178 * t2 - 0.000000155 * t3
            jd1 += 0.00033 * sin((166.56 + 132.87 * t - 0.009173 * t2) * dr)
            val m = 359.2242 + 29.10535608 * k - 0.0000333 * t2 - 0.00000347 * t3
            val mpr = 306.0253 + 385.81691806 * k + 0.0107306 * t2 + 0.00001236 * t3
            val f = 21.2964 + 390.67050646 * k - 0.0016528 * t2 - 0.00000239 * t3
            var c1 = (0.1734 - 0.000393 * t) * sin(m * dr) + 0.0021 * sin(2 * dr * m)
            c1 = c1 - 0.4068 * sin(mpr * dr) + 0.0161 * sin(dr * 2 * mpr)
            c1 -= 0.0004 * sin(dr * 3 * mpr)
            c1 = c1 + 0.0104 * sin(dr * 2 * f) - 0.0051 * sin(dr * (m + mpr))
            c1 = c1 - 0.0074 * sin(dr * (m - mpr)) + 0.0004 * sin(dr * (2 * f + m))
            c1 = c1 - 0.0004 * sin(dr * (2 * f - m)) - 0.0006 * sin(dr * (2 * f + mpr))
            c1 = c1 + 0.0010 * sin(dr * (2 * f - mpr)) + 0.0005 * sin(dr * (2 * mpr + m))
            // Terrestrial minus universal time
            val deltaT = if (t < -11) {
                0.001 + 0.000839 * t + 0.0002261 * t2 - 0.00000845 * t3 - 0.000000081 * t * t3
            } else {
                -0.000278 + 0.000265 * t + 0.000262 * t2
            }
            return jd1 + c1 - deltaT
        }

        /** The local day number on which the k-th new moon falls */
        private fun newMoonDay(k: Int) = floor(newMoon(k) + 0.5 + TIME_ZONE / 24).toInt()

        /** The sun's apparent longitude in degrees at Julian day [jdn] (UT) */
        private fun sunLongitude(jdn: Double): Double {
            val t = (jdn - 2451545.0) / 36525
            val t2 = t * t
            val dr = PI / 180
            val m = 357.52910 + 35999.05030 * t - 0.0001559 * t2 - 0.00000048 * t * t2
            val l0 = 280.46645 + 36000.76983 * t + 0.0003032 * t2
            var dl = (1.914600 - 0.004817 * t - 0.000014 * t2) * sin(dr * m)
            dl += (0.019993 - 0.000101 * t) * sin(dr * 2 * m) + 0.000290 * sin(dr * 3 * m)
            var l = (l0 + dl) * dr
            l -= PI * 2 * floor(l / (PI * 2))
            return l / dr
        }

        /** Which 30-degree sector (0 to 11) the sun is in at the start of the local day */
        private fun sunSector(dayNumber: Int) = (sunLongitude(dayNumber - 0.5 - TIME_ZONE / 24) / 30).toInt()

        /** The first day of the month that holds the winter solstice of [year] */
        private fun month11(year: Int): Int {
            val off = julianDay(year, 12, 31) - 2415021
            val k = floor(off / SYNODIC).toInt()
            val nm = newMoonDay(k)
            return if (sunSector(nm) >= 9) newMoonDay(k - 1) else nm
        }

        /** Months after [a11] until the first month without a principal term (the leap month) */
        private fun leapMonthOffset(a11: Int): Int {
            val k = floor((a11 - 2415021.076998695) / SYNODIC + 0.5).toInt()
            var i = 1
            var arc = sunSector(newMoonDay(k + i))
            var last: Int
            do {
                last = arc
                i++
                arc = sunSector(newMoonDay(k + i))
            } while (arc != last && i < 14)
            return i - 1
        }
    }
}
