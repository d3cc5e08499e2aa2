package unnamed

/** Turns a tide series (TidesIMPL.all) into per-instant rates and the highs and lows between. */
object PairLongsResolver {

    /**
     * [series] holds the heights at [times] plus one step past the last, and per time the rate of
     * rise, current speed and direction. Gives one TideRate per time and the peaks found: a high
     * (state 1) where the height stops rising, a low (state -1) where it stops falling, its time
     * and height from the parabola through the sample and its two neighbours.
     */
    @JvmStatic
    fun resolve(series: Pair<*, *>, times: LongArray): Pair<List<TideRate>, List<Peek>> {
        val heights = series.first as DoubleArray
        val others = series.second as List<*>
        val rates = ArrayList<TideRate>(times.size)
        for (i in times.indices) {
            val (rate, speed, direction) = others[i] as Triple<*, *, *>
            val r = (rate as Number).toDouble()
            val trend = if (r > 0) 1 else if (r < 0) -1 else 0
            val d = (direction as Number?)?.toDouble()
            rates += TideRate(
                times[i], heights[i], trend, r,
                if (d == null) TideRate.NO_DATA else (speed as Number).toDouble(),
                d ?: TideRate.NO_DATA
            )
        }
        val peeks = ArrayList<Peek>()
        for (i in 1 until times.size) {
            val before = heights[i] - heights[i - 1]
            val after = heights[i + 1] - heights[i]
            val state = when {
                before > 0 && after <= 0 -> 1
                before < 0 && after >= 0 -> -1
                else -> continue
            }
            // Vertex of the parabola through (-1, h[i-1]), (0, h[i]), (1, h[i+1])
            val curve = after - before
            val offset = if (curve == 0.0) 0.0 else -(before + after) / (2 * curve)
            val step = (times[i] - times[i - 1]).toDouble()
            val height = heights[i] + (after + before) / 2 * offset + curve / 2 * offset * offset
            peeks += Peek(height, state, times[i] + (offset * step).toLong())
        }
        return rates to peeks
    }
}
