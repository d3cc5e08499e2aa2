package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession
import com.amap.api.maps.MapsInitializer
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.garneria.tide.ui.activity.MapSearchActivity
import com.garneria.tide.ui.activity.MineActivity
import com.brivanex.R
import kotlinx.coroutines.CancellationException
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
     * Dispatch on kind with unchecked casts, so a mismatched slot throws ClassCastException. Kinds
     * 1, 2 and any kind above 4 read their first operand from arg, not first.
     */
    suspend fun run(arg: Any?): Any? = when (kind) {
        0 -> runAnimate(first as AnimationController, second as ScrollCaptureSession, third as Rect, fourth as java.util.function.Consumer<Any?>)
        1 -> runRepository(arg as AsyncScope, second as TideRepository, third as FloatAnimatable, fourth as MarkerClickHandler)
        2 -> runState(arg as StateMode, second as SuspendHandler, third as StateCell, fourth as Float?)
        3 -> runFlow(first as DisplayState, second as SuspendHandler, third as StateCell, fourth as Float?)
        4 -> runPoiSearch(third as MapSearchActivity, fourth as String)
        else -> runDialog(arg as AsyncScope, fourth as MineActivity)
    }

    private suspend fun runAnimate(animator: AnimationController, session: ScrollCaptureSession, rect: Rect, consumer: java.util.function.Consumer<Any?>) {
        val area = ScrollArea(rect.left, rect.top, rect.right, rect.bottom)
        val result = AnimationController.requestImage(animator, session, area)
        consumer.accept(LoginManager.toRect(result))
    }

    private suspend fun runRepository(scope: AsyncScope, repo: TideRepository, value: FloatAnimatable, handler: MarkerClickHandler) {
        val queue = repo.requests
        val parent = ColorResources.job(scope.context())
        repo.isAnimating = true
        // Holds the cancellation so the queue is cancelled with the same cause; it stays null on
        // normal completion.
        var cause: CancellationException? = null
        try {
            repo.scroller.runExclusive(1, TideLoadCoroutine(value, repo, handler, parent, null, 0))
            // Pending requests resume only after the exclusive run finishes without error.
            queue.resumeAll()
        } catch (ex: CancellationException) {
            cause = ex
            throw ex
        } finally {
            repo.isAnimating = false
            queue.cancel(cause)
            repo.trackingFocus = false
        }
    }

    private suspend fun runState(mode: StateMode, handler: SuspendHandler, flow: StateCell, value: Float?) {
        // 命令序号 0 时开始收集，序号 2 时重置状态
        when (mode.ordinal) {
            0 -> handler.handle(flow)
            // Any other ordinal has no effect.
            2 -> {
                // The NO_VALUE sentinel cannot be written back as a state, so this fails instead
                // of replacing.
                if ((value as Any?) === Exceptions.NO_VALUE) {
                    Logger.fail("MutableStateFlow.resetReplayCache is not supported")
                } else {
                    flow.replace(null, value)
                }
            }
        }
    }

    private suspend fun runFlow(kindValue: DisplayState, handler: SuspendHandler, flow: StateCell, value: Float?) {
        when (kindValue) {
            StartModes.IMMEDIATE -> { handler.handle(flow); return }
            StartModes.ON_FIRST_SUBSCRIBER -> {
                val subscriptions = flow.subscriptions()
                // Collection starts only once the subscriptions pass the check, not at creation.
                DatumLabels.awaitFirst(subscriptions, PositiveCheckLambda(2, null))
                handler.handle(flow)
            }
            else -> {
                val subscriptions = flow.subscriptions()
                val emitter = ReplayEmitter(kindValue, null)
                val context = kotlin.coroutines.EmptyCoroutineContext
                val commands = DatumLabels.distinctValues(DatumLabels.distinctValues(TypeUtils(
                    21,
                    TideFlowHolder(emitter, subscriptions, context, -2, OverflowMode.SUSPEND),
                    StateCheckLambda(2, null, 1)
                )))
                // Each distinct command goes to a kind-2 task sharing this handler, flow and
                // value, so command ordinals drive start and reset.
                val stateTask = MapTaskCoroutine(2, null, handler, flow, value)
                val transform = LatestBlockTransform({ command: Any? -> stateTask.run(command) }, null)
                val fused = CommonUtils.fuse(TideFlowHolder(transform, commands, context, -2, OverflowMode.SUSPEND), null, 0, OverflowMode.SUSPEND, 1)
                // Emitted values are discarded; only the side effects of each command matter.
                fused.handle(DiscardingCollector.INSTANCE)
            }
        }
    }

    private suspend fun runPoiSearch(activity: MapSearchActivity, keyword: String) {
        val vb = activity.binding() as MapSearchActivityBinding
        // The tag records the latest keyword, so results are applied below only if no newer search
        // replaced it.
        vb.resultList.tag = keyword
        val locTag = activity.searchLazy
        val point = locTag ?: doubleArrayOf(0.0, 0.0)
        // Privacy consent is set before PoiSearchV2 is constructed, as the AMap SDK requires.
        MapsInitializer.updatePrivacyShow(activity, true, true)
        MapsInitializer.updatePrivacyAgree(activity, true)
        val suggestions = suspendCancellableCoroutine<List<PoiItemV2>> { cont ->
            val query = PoiSearchV2.Query(keyword, "", "")
            // First page, up to 25 results.
            query.pageSize = 25
            query.pageNum = 0
            val search = PoiSearchV2(activity, query)
            search.setOnPoiSearchListener(PoiSearchCallback(cont))
            LatLonPoint(point[0], point[1])
            search.searchPOIAsyn()
        }
        val vb2 = activity.binding() as MapSearchActivityBinding
        // Results of a stale query are dropped.
        if (vb2.resultList.tag == keyword) {
            val adapter = if (suggestions.isEmpty()) {
                EmptyResultAdapter(0)
            } else {
                SuggestionAdapter(
                    suggestions.map { pi ->
                        val pos = pi.latLonPoint
                        PlaceSuggestion(pi.title, pi.adName, pos.latitude, pos.longitude)
                    },
                    locTag,
                    ReferenceDispatch(activity, 4)
                )
            }
            (activity.binding() as MapSearchActivityBinding).resultList.adapter = adapter
        }
    }

    private suspend fun runDialog(scope: AsyncScope, activity: MineActivity) {
        val loading = LoadingDialog(activity, R.style.ActionSheetDialogStyleSelf)
        loading.show()
        val uid = activity.loadLocation()
        activity.showLocation(uid)
        // The three loaders run concurrently, and awaitAll returns their results in list order.
        val a1 = CoroutineLauncher.launchAsync(scope, MineActivityDataLoader(activity, uid, null, 1))
        val a2 = CoroutineLauncher.launchAsync(scope, MineActivityDataLoader(activity, uid, null, 2))
        val a3 = CoroutineLauncher.launchAsync(scope, MineActivityDataLoader(activity, uid, null, 3))
        val results = AppContext.awaitAll(listOf(a1, a2, a3))
        val r1 = results[0] as TideMineData
        val r2 = results[1] as TideMineData
        val r3 = results[2] as TideMineData
        activity.applyPrimaryData(r1)
        activity.applySecondaryData(r2)
        val ad = (activity.binding() as MineActivityBinding).menuList.adapter as TideMineData
        // The menu entry at index 3 is replaced by the third result, so the list needs at least
        // four items.
        val pri = ad.currentItems()[3] as TideMineData
        val ad2 = (activity.binding() as MineActivityBinding).menuList.adapter as TideMineData
        ad2.removeItem(pri)
        ad2.itemStore.insert(3, r3)
        loading.dismiss()
    }
}
