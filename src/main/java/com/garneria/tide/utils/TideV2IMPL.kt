/*
 * Predicts tide heights and current speed and direction from a 93-value harmonic parameter list.
 * It builds the model once, predicting series "z" for heights and "u" and "v" for currents.
 * `all()` runs heights and currents concurrently on the IO dispatcher, then hands both to
 * `calcOtherSpeeds`.
 */
package com.garneria.tide.utils

import com.garneria.tide.network.TideV2Params
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import unnamed.Phasor
import unnamed.TidePredictor
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.atan2
import kotlin.math.sqrt

@Parcelize
internal data class TideV2IMPL(
    private val params: TideV2Params
) : TidesIMPL {

    // tideHc 依次为 z、u、v 三组，每组为 1 个常数项加 15 对分潮参数
    @IgnoredOnParcel
    private val model = TidePredictor().apply {
        run {
            // Each block of 31 is one constant plus 15 real/imaginary pairs, so 3 × 31 = 93; any
            // other size throws during construction.
            if(params.tideHc.size != 93) {
                throw IllegalArgumentException("参数数量必须为93个")
            }
        }
        zFactor = params.tideHc.first()
        // Indices are: z constant 0 with pairs 1..30, u constant 31 with pairs 32..61, v constant
        // 62 with pairs 63..92. For example, the second u pair (it = 1) reads indices 33 and 34.
        uFactor = params.tideHc[1 + 15 * 2]
        vFactor = params.tideHc[1 + 15 * 2 + 1 + 15 * 2]
        zConstituents = Array(15) {
            Phasor(real = params.tideHc[1 + it * 2] , imag = params.tideHc[1 + it * 2 + 1])
        }
        uConstituents = Array(15) {
            Phasor(real = params.tideHc[1 + 15 * 2 + 1 + it * 2] , imag = params.tideHc[1 + 15 * 2 + 1 + it * 2 + 1])
        }
        vConstituents = Array(15) {
            Phasor(real = params.tideHc[1 + 15 * 2 + 1 + 15 * 2 + 1 + it * 2] , imag = params.tideHc[1 + 15 * 2 + 1 + 15 * 2 + 1 + it * 2 + 1])
        }
    }

    override val ofDays: List<Int?> get() {
        return params.ofDays.orEmpty()
    }

    override fun datum(mode: Int): Double {
        return when(mode) {
            3 -> params.mllw
            2 -> params.datum
            else -> 0.0
        }
    }

    override suspend fun all(
        timestamps: LongArray
    ): Pair<DoubleArray, List<Triple<Double, Double, Double?>>> {
        // Appends one time a step past the last, the step being the gap between the first two
        // times. For example, [0, 600, 1200] becomes [0, 600, 1200, 1800]; at least two timestamps
        // are required.
        val ts = longArrayOf(*timestamps, timestamps.last() + (timestamps[1] - timestamps[0]).absoluteValue)
        return withContext(Dispatchers.IO) {
            Pair(
                async { heights(ts) },
                async { speedAndAngles(timestamps) },
            ).let { it.first.await() to it.second.await() }
        }.run {
            first to calcOtherSpeeds(ts, first, second)
        }
    }

    override suspend fun heights(timestamps: LongArray): DoubleArray {
        return model.predict(timestamps, "z")
    }

    /**
     * 计算各时刻的流速与流向（角度）
     */
    private suspend fun speedAndAngles(timestamps: LongArray): List<Pair<Double, Double>> {
        val (us, vs) = withContext(Dispatchers.IO) {
            Pair(
                async { model.predict(timestamps, "u") },
                async { model.predict(timestamps, "v") },
            ).let { it.first.await() to it.second.await() }
        }
        return timestamps.mapIndexed { index, _ ->
            val u = us[index]
            val v = vs[index]
            val speed = sqrt(v * v + u * u)
            // 流速过小时流向无意义，记为 0
            val angle = if (abs(speed) < 1e-05) 0.0 else (atan2(u, v) * 180.0 / PI + 180.0) % 360.0
            Pair(speed / 100.0, angle)
        }
    }

}
