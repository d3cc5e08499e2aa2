package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Canvas
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation

/*
 * The types that the R8-merged cases of DispatchLambda.kt name (and DensityDelegate, ScrollOffsetLambda and
 * ScopedJob, which those cases' callers hand on): internals of the UI toolkit (Compose runtime, ui,
 * foundation) and of kotlinx.coroutines that the libraries keep internal. Nothing in this program
 * creates them; each declares only the members those cases use.
 */

/** Cases 1 and 2: runs composable [content] in [composer] with the [changed] flags, as a restart block does. */
object ComposableCalls {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun run(composer: Composer, changed: Int, content: @Composable () -> Unit) {
        (content as Function2<Composer, Int, Any?>).invoke(composer, changed)
    }
}

/** Case 3: a modifier element whose factory builds the modifier in a composition. */
abstract class ComposedElement(@JvmField val factory: Function3<Modifier, Composer, Int, Modifier>) : Modifier.Element

/** Case 4: the graphics layer a node draws in. */
class LayerContext

/** Case 4: a layout node's coordinator, its node and whether its last layer draw was skipped. */
abstract class NodeCoordinator(@JvmField val layoutNode: LayoutNodeRef) {
    @JvmField var layerDrawingSkipped = false

    companion object {
        /** Invalidates the layer of a coordinator whose read state changed. */
        @JvmField val onCommitAffectingLayer: (NodeCoordinator) -> Unit = {}
    }
}

/** Case 4: a layout node and the owner it is attached to. */
open class LayoutNodeRef {
    @JvmField var owner: ComposeOwner? = null

    open fun isAttached(): Boolean = owner != null
}

/** Case 4: the view that owns the layout nodes, with the observer of their reads. */
interface ComposeOwner {
    fun getSnapshotObserver(): SnapshotStateObserver

    companion object {
        @JvmStatic
        fun requireOwner(node: LayoutNodeRef): ComposeOwner =
            node.owner ?: error("LayoutNode should be attached to an owner")
    }
}

/** Case 4: draws [node]'s content on [canvas] in [context] while its reads are observed. */
class LayerDrawBlock(@JvmField val node: NodeCoordinator, @JvmField val canvas: Canvas, @JvmField val context: LayerContext) : () -> Unit {
    override fun invoke() {}
}

/** Case 5: a set over a hash table (elements and metadata bytes, eight to a word). */
abstract class ScatterSetWrapper(@JvmField val set: ScatterSetData) : Set<Any?>

class ScatterSetData(@JvmField val elements: Array<Any?>, @JvmField val metadata: LongArray)

/** Case 5: a state object, read in a composition (reader 1) or not. */
abstract class StateObjectImpl {
    open fun isReadIn(reader: Int): Boolean = false
}

/** Case 6: a scrollable node, its coroutine scope and the scroll by (x, y). */
abstract class ScrollSemanticsNode {
    abstract fun coroutineScope(): CoroutineScope

    abstract suspend fun scrollBy(x: Float, y: Float)
}

/** Case 6: scrolls [node] by ([x], [y]). */
class ScrollByBlock(
    @JvmField val node: ScrollSemanticsNode,
    @JvmField val x: Float,
    @JvmField val y: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = node.scrollBy(x, y)
}

/** Case 7: an observer of applied snapshots: the change sets pending, and how it notifies. */
abstract class ChangeObserver {
    @JvmField val pending = AtomicReference<Any?>(null)
    abstract val onChangedExecutor: (() -> Unit) -> Unit

    /** Takes the pending sets; true when one of them changed an observed scope. */
    abstract fun drainChanges(): Boolean

    abstract fun sendNotifications()

    companion object {
        @JvmStatic
        fun drainChanges(observer: ChangeObserver): Boolean = observer.drainChanges()
    }
}

/** Case 10: a horizontal alignment by bias (-1 start, 0 centre, 1 end). */
class HorizontalBias(@JvmField val bias: Float)

/** DensityDelegate: converts between dp, sp and pixels. */
interface DensityConverter {
    fun roundToPx(value: Float): Int
    fun unitToPx(value: Long): Float
    fun toSize(value: Long): Long
    fun density(): Float
    fun unitToDp(value: Long): Float
    fun toUnit(value: Float): Long
    fun toDp(value: Float): Float
    fun toPx(value: Float): Float
    fun dpToUnit(value: Float): Long
    fun fontScale(): Float
}

/** ScrollOffsetLambda: the scrolling logic of a scrollable, in its orientation and direction. */
abstract class ScrollHandler {
    abstract val nestedScope: Any?

    abstract fun reverseIfNeeded(offset: Long): Long

    /** The delta along the orientation as a packed offset. */
    abstract fun toOffset(value: Float): Long

    /** The packed offset's component along the orientation. */
    abstract fun toFloat(offset: Long): Float

    abstract fun reverseConsumed(offset: Long): Long

    /** Scrolls by [delta] through [scope]; gives the offset consumed. */
    abstract fun dispatchScroll(scope: Any?, delta: Long, source: Int): Long

    companion object {
        @JvmStatic
        fun dispatchScroll(handler: ScrollHandler, scope: Any?, delta: Long, source: Int): Long =
            handler.dispatchScroll(scope, delta, source)
    }
}

/** ScrollOffsetLambda: the scroll that a fling animation drives. */
interface ScrollSession {
    val scrollHandler: ScrollHandler
}

/** ScopedJob: a job that its parent can cancel (the library's own is internal API, refused at compile time). */
interface ChildJob : Job
