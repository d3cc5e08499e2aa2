/*
 * One class runs six different suspend tasks, chosen by the constructor's kind, with the four
 * slots first to fourth cast to that task's inputs when run dispatches. invoke lets an instance be
 * launched as a suspend lambda and passes the launching scope as run's argument, which kind 1 and
 * the default branch read as their scope. Kind 3 builds a kind 2 instance and feeds it each
 * distinct sharing command, so together they drive a MutableStateFlow from an upstream flow. Kind
 * 4 searches places for MapSearchActivity, and the default branch loads three MineActivity
 * sections behind a loading dialog.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import android.graphics.Rect
import android.view.ScrollCaptureSession
import com.amap.api.maps.MapsInitializer
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.garneria.tide.ui.activity.MapSearchActivity
import com.garneria.tide.ui.activity.MineActivity
import com.brivanex.R
import androidx.compose.ui.unit.IntRect
import androidx.recyclerview.widget.ConcatAdapter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.suspendCancellableCoroutine

// 按 kind 分派的协程任务的通用实现
class MapTaskCoroutine(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The place search of MapSearchActivity for [keyword] (kind 4), as its listeners start it. */
    constructor(activity: MapSearchActivity, keyword: String, @Suppress("UNUSED_PARAMETER") completion: Any?) :
        this(4, null, null, activity, keyword)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        run(scope)
    }

    /**
     * A slot that does not match its kind fails here with ClassCastException, and any kind outside
     * 0 to 4 falls through to the dialog task.
     */
    suspend fun run(arg: Any?): Any? = when (kind) {
        0 -> runAnimate(first as AnimationController, second as ScrollCaptureSession, third as Rect, fourth as java.util.function.Consumer<Any?>)
        1 -> runRepository(arg as CoroutineScope, second as TideRepository, third as FloatAnimatable, fourth as MarkerClickHandler)
        2 -> runState(arg as SharingCommand, second as Flow<Any?>, third as MutableStateFlow<Any?>, fourth as Float?)
        3 -> runFlow(first as SharingStarted, second as Flow<Any?>, third as MutableStateFlow<Any?>, fourth as Float?)
        4 -> runPoiSearch(third as MapSearchActivity, fourth as String)
        else -> runDialog(arg as CoroutineScope, fourth as MineActivity)
    }

    private suspend fun runAnimate(animator: AnimationController, session: ScrollCaptureSession, rect: Rect, consumer: java.util.function.Consumer<Any?>) {
        // The edges are copied as they are, so Rect(10, 20, 110, 220) becomes IntRect(10, 20, 110,
        // 220).
        val area = IntRect(rect.left, rect.top, rect.right, rect.bottom)
        val result = AnimationController.requestImage(animator, session, area)
        consumer.accept(LoginManager.toRect(result))
    }

    private suspend fun runRepository(scope: CoroutineScope, repo: TideRepository, value: FloatAnimatable, handler: MarkerClickHandler) {
        val queue = repo.requests
        val parent = scope.coroutineContext.job
        // isAnimating stays true for the whole exclusive run and is cleared in finally whatever
        // the outcome.
        repo.isAnimating = true
        var cause: CancellationException? = null
        try {
            // TideLoadCoroutine gets the caller's job as its parent, and the queued requests are
            // resumed only after runExclusive returns normally.
            repo.scroller.runExclusive(1, TideLoadCoroutine(value, repo, handler, parent, null, 0))
            queue.resumeAll()
        } catch (ex: CancellationException) {
            // The cause is kept so the finally block cancels the queue with it; on success or any
            // other exception it stays null.
            cause = ex
            throw ex
        } finally {
            repo.isAnimating = false
            queue.cancel(cause)
            repo.trackingFocus = false
        }
    }

    private suspend fun runState(mode: SharingCommand, handler: Flow<Any?>, flow: MutableStateFlow<Any?>, value: Float?) {
        // 命令序号 0 时开始收集，序号 2 时重置状态
        when (mode.ordinal) {
            // Ordinal 0 forwards every upstream value into the state flow until this collect is
            // cancelled, which is how a later command stops it.
            0 -> handler.collect(flow)
            2 -> {
                // A reset value identical to Exceptions.NO_VALUE goes to Logger.fail instead of
                // being stored, while any other value, null included, replaces the current state.
                if ((value as Any?) === Exceptions.NO_VALUE) {
                    Logger.fail("MutableStateFlow.resetReplayCache is not supported")
                } else {
                    flow.value = value
                }
            }
        }
    }

    private suspend fun runFlow(kindValue: SharingStarted, handler: Flow<Any?>, flow: MutableStateFlow<Any?>, value: Float?) {
        when (kindValue) {
            // Eagerly starts collecting at once and never waits for subscribers.
            SharingStarted.Eagerly -> { handler.collect(flow); return }
            SharingStarted.Lazily -> {
                val subscriptions = flow.subscriptionCount
                // Lazily suspends until the first subscriber appears, then keeps collecting even
                // after all subscribers leave.
                subscriptions.first { it > 0 }
                handler.collect(flow)
            }
            else -> {
                val subscriptions = flow.subscriptionCount
                // The library's own commands of kindValue for these subscriptions, each only once
                // in a row.
                val commands = kindValue.command(subscriptions).distinctUntilChanged()
                val stateTask = MapTaskCoroutine(2, null, handler, flow, value)
                // A newer command cancels the work of the one before; only the side effects of
                // each command matter.
                commands.collectLatest { command -> stateTask.run(command) }
            }
        }
    }

    private suspend fun runPoiSearch(activity: MapSearchActivity, keyword: String) {
        // The keyword is stored as the list's tag so that results from an older search can be
        // recognised when they arrive.
        val vb = activity.binding() as MapSearchActivityBinding
        vb.resultList.tag = keyword
        val locTag = activity.searchLazy
        // With no location the zero pair is never read, because the query location is set only
        // when locTag is non-null.
        val point = locTag ?: doubleArrayOf(0.0, 0.0)
        // Privacy consent is set before the PoiSearchV2 is built, because the AMap SDK requires
        // these calls first.
        MapsInitializer.updatePrivacyShow(activity, true, true)
        MapsInitializer.updatePrivacyAgree(activity, true)
        // Suspends until PoiSearchCallback resumes with the found items; each request asks for
        // page 0 with at most 25 items.
        val suggestions = suspendCancellableCoroutine<List<PoiItemV2>> { cont ->
            val query = PoiSearchV2.Query(keyword, "", "")
            query.pageSize = 25
            query.pageNum = 0
            val search = PoiSearchV2(activity, query)
            search.setOnPoiSearchListener(PoiSearchCallback(cont))
            if (locTag != null) query.location = LatLonPoint(point[0], point[1])
            search.searchPOIAsyn()
        }
        val vb2 = activity.binding() as MapSearchActivityBinding
        // Only the newest search is shown: if another keyword was searched meanwhile, the tag
        // differs and these results are dropped.
        if (vb2.resultList.tag == keyword) {
            val adapter = if (suggestions.isEmpty()) {
                EmptyResultAdapter(0)
            } else {
                SuggestionAdapter(
                    suggestions.map { pi ->
                        val pos = pi.latLonPoint
                        // Each item keeps its title, area name and coordinates.
                        PlaceSuggestion(pi.title, pi.adName, pos.latitude, pos.longitude)
                    },
                    locTag,
                    ReferenceDispatch(activity, 4)
                )
            }
            (activity.binding() as MapSearchActivityBinding).resultList.adapter = adapter
        }
    }

    private suspend fun runDialog(scope: CoroutineScope, activity: MineActivity) {
        // The dialog is shown before any work starts and is dismissed in finally, even when
        // loading fails or is cancelled.
        val loading = LoadingDialog(activity, R.style.ActionSheetDialogStyleSelf)
        loading.show()
        try {
        val uid = MineActivity.locateUser(activity)
        activity.bindMapClickListener(uid)
        // The three loaders run concurrently in scope, and awaitAll throws as soon as any one of
        // them fails.
        val a1 = CoroutineLauncher.async(scope) { MineActivityDataLoader(activity, uid, 1)() }
        val a2 = CoroutineLauncher.async(scope) { MineActivityDataLoader(activity, uid, 2)() }
        val a3 = CoroutineLauncher.async(scope) { MineActivityDataLoader(activity, uid, 3)() }
        val results = listOf(a1, a2, a3).awaitAll()
        val r1 = results[0] as ConcatAdapter
        val r2 = results[1] as ConcatAdapter
        val r3 = results[2] as ConcatAdapter
        MineActivity.setSecondSection(activity, r1)
        MineActivity.setThirdSection(activity, r2)
        val ad = (activity.binding() as MineActivityBinding).list.adapter as ConcatAdapter
        // This needs the list's ConcatAdapter to have at least four children, because the child at
        // index 3 is swapped for the third result in the same position.
        val pri = ad.adapters[3] as ConcatAdapter
        val ad2 = (activity.binding() as MineActivityBinding).list.adapter as ConcatAdapter
        ad2.removeAdapter(pri)
        ad2.addAdapter(3, r3)
        } finally {
            loading.dismiss()
        }
    }
}
