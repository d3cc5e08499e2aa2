/*
 * Loads a run of calendar days concurrently. load starts one DayLoadTask per day offset, using
 * CoroutineLauncher.async in the receiver scope. It then waits for all of them and returns their
 * results in offset order; a days value of 0 gives an empty list.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import com.garneria.tide.ui.activity.TideCalendarActivity
import java.util.GregorianCalendar
import kotlinx.coroutines.awaitAll

class CalendarLoadCoroutine(
    private val activity: TideCalendarActivity,
    private val days: Int,
    private val calendar: GregorianCalendar,
    private val startTime: Long,
    private val heights: DoubleArray,
    private val zoom: Float,
    private val labels: Array<String>,
) {

    suspend fun CoroutineScope.load(): Any? {
        val adapter = activity.adapterLazy.value
        // With no adapter, load logs a failure and returns null without starting any task.
        if (adapter == null) {
            Logger2.fail("Required value was null.")
            return null
        }

        val deferred = (0 until days).map { offset ->
            CoroutineLauncher.async(
                this,
                DayLoadTask(calendar, offset, startTime, adapter, heights, zoom, activity, labels, null)
            )
        }

        return deferred.awaitAll()
    }
}
