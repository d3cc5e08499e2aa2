package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

/*
 * The types that R8-merged cases of MultiCaseSuspendLambda.kt name: parts of the UI toolkit and of
 * the coroutine/lifecycle libraries that the libraries keep internal. Nothing in this program
 * creates them; only the members those cases use are declared.
 */

/** Case 0: what sends an interaction (ViewInterceptor) to the Action (declared for CallbackLambda). */
suspend fun Action.handleIntercept(interceptor: ViewInterceptor) {}

/** Case 1: what sends the interaction that ends one (ViewInterceptorRelease) to the Action. */
suspend fun Action.handleRelease(release: ViewInterceptorRelease) {}

/** Case 1: the interaction that ends a ViewInterceptor. */
class ViewInterceptorRelease

/** Case 2: the state of the press gesture. */
class MapSessionState

/** Case 2: the press step of the gesture. */
class SessionTask(@JvmField val session: MapSessionState, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?)

/** Case 3: the model the gesture step reads. */
class PageModel

/** Case 3: the gesture step run on the pointer-input scope. */
class ViewTreeCollector(
    @JvmField val model: PageModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (CoroutineScopeHolder) -> Unit {
    override suspend fun invoke(scope: CoroutineScopeHolder) {}
}

/** Case 4: the node that asks its parents to bring a rectangle into view. */
class LocationTracker {
    @JvmField var isAttached: Boolean = false
    @JvmField val node: TrackedNode = TrackedNode()
    /** The layout node it stands on (RectRequester asks its owner view). */
    lateinit var layoutNode: LayoutTreeNode
    /** Its layout coordinates. */
    lateinit var coordinates: CancellableResult

    companion object {
        @JvmField val lookupKey: Any = Any()
    }
}

/** Case 4: the node state a LocationTracker stands on. */
class TrackedNode {
    @JvmField var isAttached: Boolean = false
}

/** Case 4: finds the nearest ancestor node under a key. */
object NodeLookup {
    @JvmStatic
    fun find(tracker: LocationTracker, key: Any): Any? = null
}

/** Case 4: the layout coordinates of a node. */
object NodeUtils {
    @JvmStatic
    fun locate(tracker: LocationTracker): CancellableResult = tracker.coordinates

    /** Case 4 (RectRequester): the layout node a LocationTracker stands on. */
    @JvmStatic
    fun requireLayoutNode(tracker: LocationTracker): LayoutTreeNode = tracker.layoutNode
}

/** Case 5: a flow that sends its values into a producer scope. */
open class RouteLoader {
    open suspend fun load(scope: kotlinx.coroutines.channels.ProducerScope<*>) {}
}

/** Case 7: scrolls the capture (AnimationController, declared for MapTaskCoroutine) by animation to a target offset. */
open class OffsetAnimator {
    @JvmField var offset: Float = 0.0f
    open suspend fun animateTo(target: Float) {}
}

/** Case 7: whether a scroll capture is running. */
class CaptureVisibility {
    @JvmField val state: MutableStateFlow<Boolean> = MutableStateFlow(false)
}

/** Case 8: the drag-start step (ScopeOwner is declared for CallbackLambda). */
class StepLambda(@JvmField val kind: Int, @JvmField val holder: ActivityHolder, @JvmField val owner: ScopeOwner) : Function<Unit>

/** Case 8: the drag steps (0: drag, 1: drag stop). */
class ScopeStep(@JvmField val holder: ActivityHolder, @JvmField val kind: Int) : Function<Unit>

/** Case 9: the lifecycle scope whose lifecycle a block waits on. */
class ForecastRepository {
    /** Its lifecycle. */
    lateinit var state: androidx.lifecycle.Lifecycle
}

/** Case 9: the block run while the lifecycle is in the wanted state. */
typealias ForecastRequest = suspend CoroutineScope.() -> Any?

/** Case 15: what a payload collector is built from. */
class EventPayload

/** Case 15: collects the values of a shared flow for a payload. */
class PayloadCollector(@JvmField val payload: EventPayload, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
