/*
 * Holds two coroutine loaders for the mine screen. Built with the secondary constructor, the
 * object acts as a suspend function of a CoroutineScope: invoke runs loadRecent, which passes the
 * callbacks to DelayHelper and turns cancellation into an error event. Built with the primary
 * constructor, it feeds loadRecent6 instead. That method runs three lookups for the same key at
 * once, then builds an adapter array from whichever results arrived. The two paths use separate
 * state, so each object serves only the path its constructor set up.
 */
package unnamed

import com.garneria.tide.ui.activity.MineActivity
import com.garneria.tide.utils.TidesIMPL
import com.garneria.tide.network.WeatherParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class MineLoadLambda(
    val activity: MineActivity?,
    val ds: DoubleArray?,
    val date: Date?,
    val s: String?,
) : suspend (CoroutineScope) -> Unit {
    // Set by the second constructor: the gesture load run by invoke.
    private var load: (suspend (CoroutineScope) -> Unit)? = null

    constructor(
        holder: ActivityHolder, scopeHolder: CoroutineScopeHolder, step: Function<*>, callback: CallbackLambda,
        first: Function<*>, second: Function<*>, dispatch: DispatchLambda2, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
    ) : this(null, null, null, null) {
        load = { loadRecent(it, holder, scopeHolder, step, callback, first, second, dispatch) }
    }

    /**
     * checkNotNull throws IllegalStateException if the primary constructor was used, because only
     * the secondary constructor assigns load.
     */
    override suspend fun invoke(scope: CoroutineScope) = checkNotNull(load)(scope)

    suspend fun loadRecent(
        scope: CoroutineScope,
        uKey: ActivityHolder,
        sKey: CoroutineScopeHolder,
        callback: Function<*>,
        callback2: CallbackLambda,
        callback3: Function<*>,
        callback4: Function<*>,
        callback5: DispatchLambda2,
    ) {
        try {
            val p = uKey.config
            // The LongRef starts at 0 and is handed to LoadStepLambda as a mutable long that the
            // load steps can share.
            val ref = Ref.LongRef()
            DelayHelper.execute(
                sKey,
                LoadStepLambda(callback4, ref, p, callback, callback5, callback3, callback2, null)
            )
        } catch (e: CancellationException) {
            // On cancellation, ErrorState is offered to the event sink without suspending. A
            // missing sink skips this step.
            val t = uKey.eventSink
            t?.trySend(ErrorState)
            // the cancellation is only passed on once the surrounding job is no longer active
            val job = scope.coroutineContext[Job]
            // If the job is still active, the cancellation came from inside the load rather than
            // from the scope, so it is swallowed and loadRecent returns normally.
            if (job != null && !job.isActive) {
                throw e
            }
        }
    }


    suspend fun loadRecent6(
        sKey: CoroutineScope,
    ): Array<BaseAdapter2> {
        // These throw NullPointerException on an object built by the secondary constructor, which
        // passes null for all four fields.
        val activity = activity!!; val ds = ds!!; val date = date!!; val s = s!!
        @Suppress("UNCHECKED_CAST")
        val getOrCreate = Triple(sKey.async { utilsCallContinuation(11, s) } as Deferred<Any>,
            sKey.async { utilsCallContinuation(12, s) } as Deferred<Any>,
            sKey.async(block = ListLoadLambda(s, null)) as Deferred<Any>)
        val k = AppUtils.awaitTriple(getOrCreate)
        // The results are read by position: first the tides, second the weather, third the point
        // list. Any of them may be null, and a value of another type throws ClassCastException.
        val tides = k.first as TidesIMPL?
        val weather = k.second as WeatherParams?
        val points = k.third as List<*>?

        val dayTides = if (tides == null) null else TideCalculator.buildDayTides(activity, ds, tides, date)

        val invoke = if (weather != null) TideCalculator.weatherAt(activity, weather, ds, date) else null
        // Weather decides what is shown. With tides and weather, the array holds a
        // TideInfoAdapter. With weather only, it holds a CurrentPointHandler. With tides but no
        // weather, or with neither, it is empty.
        return if (dayTides != null && invoke != null) {
            arrayOf(
                TideInfoAdapter(dayTides, invoke, points, checkNotNull(tides), ds, activity::clickItem)
            )
        } else if (invoke != null) {
            arrayOf(
                CurrentPointHandler(
                    invoke,
                    points,
                    ds,
                    activity::clickItem
                )
            )
        } else {
            arrayOf()
        }
    }
}
