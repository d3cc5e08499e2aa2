package unnamed

import com.brivanex.R
import kotlin.math.roundToInt

/** Where the tide stands between the last high or low and the next one. */
object DelayHelper {

    /** The highs and lows in [peeks] (in time order) just before and just after [time]. */
    @JvmStatic
    fun index(peeks: List<Peek>, time: Long): Pair<Peek?, Peek?> {
        val next = peeks.indexOfFirst { it.time > time }
        return when (next) {
            -1 -> peeks.lastOrNull() to null
            else -> peeks.getOrNull(next - 1) to peeks[next]
        }
    }

    /**
     * How far the tide [tide] has come from the previous high or low towards the next one, in
     * tenths of that range: the text and the format resource that takes it. Without a high or low
     * on both sides the text is "--".
     */
    @JvmStatic
    fun resolve(around: Pair<Peek?, Peek?>, tide: TideRate): Pair<String, Int> {
        val (before, after) = around
        if (before == null || after == null) return "--" to R.string.constituent_tide_type_format
        val tenths = if (after.height == before.height) 0
        else (((tide.height - before.height) / (after.height - before.height)) * 10).roundToInt().coerceIn(0, 10)
        return tenths.toString() to R.string.constituent_tide_type_format
    }

    /**
     * Runs the gesture step [block] on [scope]; the R8-merged gesture load of MineLoadLambda.kt
     * calls it.
     */
    @JvmStatic
    suspend fun execute(scope: CoroutineScopeHolder, block: suspend (CoroutineScopeHolder) -> Unit) = block(scope)

    /**
     * The tenths of [resolve] signed by the flow: positive while the tide rises from a low,
     * negative while it falls from a high; 0 without a high or low on both sides.
     */
    @JvmStatic
    fun flowLevel(around: Pair<Peek?, Peek?>, tide: TideRate): Int {
        val (before, after) = around
        val tenths = resolve(around, tide).first.toIntOrNull() ?: return 0
        return if (before != null && after != null && after.height < before.height) -tenths else tenths
    }
}
