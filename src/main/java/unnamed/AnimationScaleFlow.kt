/*
 * Builds a tide height series and a storm-surge detail series for one time range, and streams the
 * global animator duration scale. surgeSeries shifts timestamps and heights by the config offsets,
 * then starts both computations before awaiting them together. observeScale keeps a content
 * observer registered while it emits one scale reading per runner step.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import com.garneria.tide.network.StormSurge
import kotlin.time.Duration.Companion.minutes

object AnimationScaleFlow {

    suspend fun surgeSeries(
        scope: rx,
        config: SurgeConfig,
        pair: Pair<DoubleArray, List<Any?>>,
        surge: StormSurge,
        request: SurgeRequest
    ): Any? {
        // The range includes both ends, so start 0, end 120 and step 60 give three times: 0, 60
        // and 120.
        val times = (request.start..request.end step request.step).toList()
        val offsetMinutes = config.timeOffsetMinutes
        // Minutes become milliseconds, so an offset of 30 shifts every timestamp by 1,800,000.
        val offset = offsetMinutes.minutes.inWholeMilliseconds
        var timestampArray = times.toLongArray()
        val millis = offset
        if (millis != 0L) {
            timestampArray = timestampArray.map { it + millis }.toLongArray()
        }
        // heightOffset is in tenths, so 5 adds 0.5 to each height; a zero offset keeps the
        // original pair.
        val effectivePair = if ((config.heightOffset / 10.0) == 0.0) pair else Pair(pair.first.map { it + config.heightOffset / 10.0 }.toDoubleArray(), pair.second)
        val deferredHeights = CoroutineLauncher.async(scope, TideSeriesLambda(effectivePair, timestampArray, null, 2))
        val deferredDetail = CoroutineLauncher.async(scope, TideCoroutineLambda(surge, effectivePair, timestampArray, null, 15))
        // Both jobs are started before this await, so they run concurrently.
        return AppUtils.awaitPair(Pair(deferredHeights, deferredDetail))
    }

    suspend fun observeScale(
        resolver: ContentResolver,
        uri: Uri,
        observer: yj3,
        source: StateSource,
        context: Context,
        collector: vf0<Float>
    ) {
        resolver.registerContentObserver(uri, false, observer)
        try {
            val runner = TideSequenceRunner(source)
            while (runner.hasNext()) {
                runner.next()
                // The setting is read again on every step, and 1.0f is used when it is unset.
                val scale = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
                collector.emit(scale)
            }
        } finally {
            // The observer is removed even when emit throws or the coroutine is cancelled.
            resolver.unregisterContentObserver(observer)
        }
    }
}
