package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.Recomposer.State as RecomposerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

// The types that the R8-merged blocks of TideLoadCoroutine name (the bring-into-view animation,
// the recomposer's runner and a press gesture of Compose). The library keeps them internal and
// nothing in this program creates them: only the fields and members those blocks use.

/** The recomposer whose runner runRecomposer is: its lock, state, running job and compositions. */
abstract class RecomposerCore {
    @JvmField val lock = Any()
    @JvmField var closeCause: Throwable? = null
    @JvmField val state = MutableStateFlow(RecomposerState.Inactive)
    @JvmField var runJob: Job? = null
    @JvmField var key: Any? = null

    /** Works the state out again from the jobs and the pending work. */
    abstract fun updateState()

    abstract fun knownCompositions(): List<Any?>

    companion object {
        /** The keys of the running recomposers (a RecomposerMapState). */
        @JvmField
        val runningStates = MutableStateFlow<Any?>(null)
    }
}

/** An ordered set of keys: first and last key and, per key, its neighbours (MapEntryValue). */
class RecomposerMapState(@JvmField val first: Any?, @JvmField val last: Any?, @JvmField val map: RecomposerMap) {
    fun isEmpty(): Boolean = first === ChainEnd
}

/** The persistent map under a RecomposerMapState; put gives a new map. */
abstract class RecomposerMap {
    abstract fun containsKey(key: Any?): Boolean
    abstract operator fun get(key: Any?): Any?
    abstract fun put(key: Any?, value: Any?): RecomposerMap
}

/** The neighbours of a key in a RecomposerMapState. */
class MapEntryValue(@JvmField val previous: Any?, @JvmField val next: Any?)

/** No neighbour. */
object ChainEnd

/** Takes a key off the running recomposers. */
object KeyRegistry {
    @JvmStatic
    fun release(key: Any?) {}
}

/** The block a recomposer's runner runs with the parent frame clock. */
typealias TideTransformer = suspend CoroutineScope.(MonotonicFrameClock) -> Unit

/** The R8-merged suspend blocks (kind 11: a TideTransformer with its frame clock). */
class SuspendBlock(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** The step of each animation frame of case 0: scrolls by the delta. */
class TideLoadAction(
    @JvmField val repository: TideRepository,
    @JvmField val job: Job,
    @JvmField val scope: Any?,
    @JvmField val kind: Int
) : (Float) -> Unit {
    override fun invoke(delta: Float) {}
}

/** What runs after each animation frame of case 0 (kind 1): the distance is worked out again. */
class LocationUpdate(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {}
}

/** The tab binding and storm surge that loadCurve reads. */
class CurveTriple(@JvmField val binding: Any?, @JvmField val surge: Any?)

/** The tide settings loadCurve is given. */
class TideSettings

/** The press gesture of case 3, run on the pointer-input scope. */
class TideAction(
    @JvmField val scope: CoroutineScope,
    @JvmField val flow: Any?,
    @JvmField val builder: Any?,
    @JvmField val adapter: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScopeHolder) -> Unit {
    override suspend fun invoke(holder: CoroutineScopeHolder) {}
}
