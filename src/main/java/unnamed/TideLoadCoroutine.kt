/*
 * Gathers suspend steps for tide loading and recomposition. invoke dispatches on kind to loadStage
 * or runAll, casting the four stored operands; other kinds do nothing. runRecomposer claims a
 * recomposer, publishes its key in a shared ordered set, invalidates its compositions and runs a
 * frame loop. Its finally block then releases the claim. loadCurve hands tide data to the
 * binding's tide view.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import com.garneria.tide.network.StormSurge
import com.garneria.tide.utils.TidesIMPL
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.Recomposer.State as RecomposerState
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import java.util.Date
import kotlin.coroutines.Continuation

/**
 * The suspend block that [kind] picks, on the receiver it is run with: 0 the bring-into-view
 * animation of MapTaskCoroutine (a scroll scope), 3 the press gesture of MultiCaseSuspendLambda
 * (a coroutine scope). The operands are cast without checks.
 */
class TideLoadCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Unit {

    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            0 -> (receiver as TideStateFlow).loadStage(first as FloatAnimatable, second as TideRepository, third as MarkerClickHandler?, fourth as Job)
            3 -> (receiver as CoroutineScope).runAll(first as CoroutineScopeHolder, second as SessionTask, third as MultiCaseLambda, fourth as DensityDelegate)
        }
    }

    suspend fun TideStateFlow.loadStage(
        animatable: FloatAnimatable, repository: TideRepository, request: MarkerClickHandler?, scopedJob: Job
    ) {
        // The animatable first takes a value built from repository and request, then animates to
        // zero with the case 0 and case 1 callbacks.
        animatable.value = TideRepository.createValue(repository, request)
        val onCancel = TideLoadAction(repository, scopedJob, this, 0)
        val onAbort = LocationUpdate(repository, animatable, request, 1)
        animatable.animateToZero(onCancel, onAbort)
    }


    /**
     * Casts trip.binding and trip.surge without checks, so other types throw ClassCastException.
     */
    suspend fun loadCurve(
        trip: CurveTriple,
        time: DoubleArray,
        imp: TidesIMPL,
        config: TideSettings,
        date: Date
    ) {
        (trip.binding as TideFragmentBinding).tide.loadTideData(
            time, imp, trip.surge as StormSurge, date
        )
    }

    suspend fun CoroutineScope.runRecomposer(
        recomposer: RecomposerCore,
        transformer: TideTransformer,
        runner: MonotonicFrameClock
    ) {
        // The caller's Job becomes runJob, so the finally block can clear runJob only while it
        // still belongs to this run.
        val job: Job = coroutineContext.job

        // The checks and the runJob claim share one lock hold, so two concurrent calls cannot both
        // pass the already-running check.
        synchronized(recomposer.lock) {
            val closeCause = recomposer.closeCause
            if (closeCause != null) {
                throw closeCause
            }
            // Enum states ordered at or below ShuttingDown count as shut down.
            if (recomposer.state.value <= RecomposerState.ShuttingDown) {
                throw IllegalStateException("Recomposer shut down")
            }
            if (recomposer.runJob != null) {
                throw IllegalStateException("Recomposer already running")
            }
            recomposer.runJob = job
            recomposer.updateState()
        }
        val uiConfigurationMapper = DispatchLambda(recomposer, 5)
        TideGlobalLock.acquire(TideGlobalLock.lock)
        // The read and replace of the listeners happen under the lock, so concurrent
        // registrations do not drop each other's entries.
        synchronized(TideGlobalLock.lock) {
            TideGlobalLock.listeners = TideGlobalLock.listeners + uiConfigurationMapper
        }
        val multiCallback = MultiCallback(
            uiConfigurationMapper, 11
        )
        val key = recomposer.key
        // Appends this recomposer's key to the shared running set, retrying until the swap succeeds
        do {
            val states = RecomposerCore.runningStates
            val value = states.value as RecomposerMapState
            val map = value.map
            // A key already present leaves the state as it is, which ends the loop without a swap
            // because value !== inserted is false.
            val inserted = if (map.containsKey(key)) {
                value
            } else if (value.isEmpty()) {
                // An empty set gets the key as both first and last, with ChainEnd on both sides.
                RecomposerMapState(
                    key,
                    key, map.put(key, MapEntryValue(ChainEnd, ChainEnd))
                )
            } else {
                // Otherwise the old last entry keeps its previous link and gains key as next, and
                // key is added with the old last as previous and ChainEnd as next. For example,
                // set A plus B gives first A, last B, A→(ChainEnd, B) and B→(A, ChainEnd).
                val prevKey = value.last
                val prevValue = map.get(prevKey)!! as MapEntryValue
                val prevKey2 = prevValue.previous
                RecomposerMapState(
                    value.first,
                    key,
                    map.put(
                        prevKey,
                        MapEntryValue(
                            prevKey2,
                            key
                        )
                    )
                        .put(
                            key,
                            MapEntryValue(prevKey, ChainEnd)
                        )
                )
            }
        } while (value !== inserted && !states.compareAndSet(value, inserted))

        try {
            // Compositions are read under the lock and invalidated after it is released, so this
            // run recomposes all of their content.
            val compositions = synchronized(recomposer.lock) {
                recomposer.knownCompositions()
            }
            for (i in 0 until compositions.size) {
                (compositions[i] as ControlledComposition).invalidateAll()
            }
            // Suspends until the frame-loop block and its children finish or are cancelled; the
            // finally block runs in both cases.
            coroutineScope(SuspendBlock(transformer, runner, null, 11))
        } finally {
            multiCallback.updateListeners()
            synchronized(recomposer.lock) {
                // runJob is cleared only if no other run has replaced it; updateState then
                // recomputes the state either way.
                if (recomposer.runJob === job) {
                    recomposer.runJob = null
                }
                recomposer.updateState()
            }
            KeyRegistry.release(recomposer.key)
        }
    }


    suspend fun CoroutineScope.runAll(
        holder: CoroutineScopeHolder,
        flow: SessionTask,
        builder: MultiCaseLambda,
        adapter: DensityDelegate
    ) {
        val onError = TideAction(this, flow, builder, adapter, null)
        DelayHelper.execute(holder, onError)
    }
}
