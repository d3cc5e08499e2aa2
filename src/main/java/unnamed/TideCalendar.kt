package unnamed

import java.util.Date

/**
 * date:每天的日期
 * dayOfMonth:每天的号数
 * week:周几
 * tideType:潮汐类型
 * moonType:月亮形状
 * peek:每天的高低潮
 * sunRise:日出
 * sunDive:日落
 * moonRise:月升
 * moonDive:月落
 */
data class TideCalendar(
        val date: Date,
        val dayOfMonth: String?,
        val week: String?,
        val tideType: String,
        val moonType: Int,
        val peek: List<Any>,
        val sunRise: Double?,
        val sunDive: Double?,
        val moonRise: Double?,
        val moonDive: Double?
)
