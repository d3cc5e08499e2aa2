package com.garneria.tide.utils

import com.garneria.tide.network.TideV1Params
import kotlinx.parcelize.Parcelize
import kotlin.math.PI
import kotlin.math.absoluteValue
import kotlin.math.cos

/** V1 constants: hc rows [speed deg/h, amplitude m, phase deg] summed over hours since 1970 UTC. */
@Parcelize
internal data class TideV1IMPL(
    private val params: TideV1Params
) : TidesIMPL {

    override val ofDays: List<Int?> get() = params.ofDays.orEmpty()

    /** These constants serve the classic table (mode 65537) alone: its heights stand on their datum. */
    override fun datum(mode: Int): Double = params.datum

    override suspend fun heights(timestamps: LongArray): DoubleArray = DoubleArray(timestamps.size) { i ->
        val hours = timestamps[i] / 3_600_000.0
        params.hc.sumOf { it[1] * cos((it[0] * hours - it[2]) * PI / 180.0) }
    }

    override suspend fun all(
        timestamps: LongArray
    ): Pair<DoubleArray, List<Triple<Double, Double, Double?>>> {
        val ts = longArrayOf(*timestamps, timestamps.last() + (timestamps[1] - timestamps[0]).absoluteValue)
        val heights = heights(ts)
        return heights to calcOtherSpeeds(ts, heights, null)
    }
}
