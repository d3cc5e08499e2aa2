package unnamed

import android.content.Context
import com.brivanex.R

/** The tide-stage text of the tide widget. */
object HeightLoader {

    /**
     * Where [tide] stands between the high or low before it and the one after, found among the
     * day's [peeks] and those of the day [before] and the day [after]: the tenths of the way and
     * the text, "Rising, tide 3/10" while rising and "Falling, tide 3/10" while falling.
     */
    @JvmStatic
    fun buildConstituent(
        context: Context,
        peeks: List<Peek>,
        before: List<Peek>,
        after: List<Peek>,
        tide: TideRate
    ): Pair<String, String> {
        val (tenths, format) = DelayHelper.resolve(DelayHelper.index(before + peeks + after, tide.time), tide)
        val text = if (format != R.string.constituent_tide_type_format) {
            context.getString(format)
        } else {
            when (tide.trend) {
                1 -> context.getString(R.string.rise_constituent_tide_format, tenths)
                -1 -> context.getString(R.string.dive_constituent_tide_format, tenths)
                else -> context.getString(format, tenths)
            }
        }
        return tenths to text
    }
}
