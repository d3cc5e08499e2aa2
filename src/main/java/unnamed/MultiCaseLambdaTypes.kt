package unnamed

import android.view.Choreographer
import android.view.View
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Path
import androidx.concurrent.futures.ResolvableFuture
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.atomic.AtomicBoolean

/*
 * The types that the R8-merged cases of MultiCaseLambda.kt name: internals of the UI toolkit (Compose runtime,
 * ui, foundation, text) that the libraries keep internal. Nothing in this program creates them; the first-commit
 * files that hand such values to these cases (FontLoader3 for case 7, NotificationDispatcher for case 25) are not
 * in the build. Each declares only the members that those cases use.
 */

/** Case 1: a callback registration, and the handle case 1 returns for it. */
class CallbackRegistration

class CallbackDisposer(@JvmField val registration: CallbackRegistration)

/** Case 4: a frame callback waiting on the choreographer. */
abstract class PendingFrameCallback : Choreographer.FrameCallback

object FrameScheduler {
    /** The choreographer of the calling thread. */
    @JvmStatic
    val choreographer: Choreographer
        get() = Choreographer.getInstance()
}

/** Case 5: the tag by which a view is matched. */
object ViewCompatTags {
    @JvmStatic
    fun tagOf(view: View): Any? = view.tag
}

/** Case 6 (and DragAndDropListener): what a visitor answers for a node. */
enum class TraversalResult { ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal }

/** Case 6: a node of a traversal, its owner and the targets set on it. */
abstract class TraversalNode {
    @JvmField var ownerNode = TraversalOwner()
    @JvmField var currentTarget: Any? = null
    @JvmField var previousTarget: Any? = null
}

class TraversalOwner {
    @JvmField var isAttached = false
}

object NodeTraversal {
    @JvmStatic
    fun traverseDescendants(node: TraversalNode, visitor: Function1<Any?, Any?>) {
    }
}

/** Case 7: a typeface request and what resolves it. */
class TypefaceQuery(
    @JvmField val fontFamily: Any?,
    @JvmField val weight: Any?,
    @JvmField val style: Int,
    @JvmField val synthesis: Int,
    @JvmField val cacheKey: Any?
)

interface FontResolver {
    fun resolveQuery(query: TypefaceQuery): State<Any?>
}

/** Case 9: whether a global apply is already scheduled, and what it resumes. */
object ApplyScheduler {
    @JvmField val scheduled = AtomicBoolean(false)
}

interface ResumeTarget {
    fun resume(value: Unit)
}

/** Cases 10 and 11: a draw scope, its context and the layer it draws. */
abstract class DrawingScope {
    abstract fun drawContext(): DrawingContext
}

abstract class DrawingContext {
    @JvmField var transform: Any? = null
    @JvmField var layer: Any? = null

    abstract fun size(): Long
    abstract fun setSize(size: Long)
    abstract fun canvas(): Canvas
}

class ContextTransform(@JvmField val context: Any?)

class GraphicsLayerState(@JvmField val drawBlock: Function1<DrawingScope, Unit>) {
    @JvmField var clipPath: Path? = null
    @JvmField var clip = false
    @JvmField var hasPathOutline = false
}

class LayerDrawer {
    @JvmField var drawBlock: Function2<Canvas, GraphicsLayerState, Unit>? = null
}

/** Case 12: the future that a coroutine's completion settles. */
class FutureHolder(@JvmField val future: ResolvableFuture<Any?>)

object CheckUtils {
    @JvmStatic
    fun failRequirement(message: String): Unit = throw IllegalArgumentException(message)
}

/** Case 13: a text descriptor and the set that collects them. */
class TextDescriptor

class DescriptorSet : LinkedHashSet<TextDescriptor>()

/** Case 20: a scroll position, its maximum and the fraction carried between deltas. */
class ScrollPosition {
    @JvmField val valueState = IntValueState()
    @JvmField val maxValueState = IntValueState()
    @JvmField var accumulator = 0f
}

class IntValueState {
    @JvmField var intValue = 0
}

/** Case 24: the properties of a graphics layer. */
class LayerProperties {
    @JvmField var scaleX = 1f
    @JvmField var scaleY = 1f
    @JvmField var alpha = 1f
    @JvmField var cameraDistance = 8f
    @JvmField var transformOrigin = 0L
    @JvmField var shape: Any? = null
    @JvmField var clip = false
    @JvmField var ambientShadowColor = 0L
    @JvmField var spotShadowColor = 0L
}

/** Case 25: the observer recording state reads, its current scope map and the reads of each scope. */
class ReadObserver {
    @JvmField val lock = Any()
    @JvmField var currentScopeMap: ScopeMap? = null
}

abstract class ScopeMap {
    @JvmField var currentScope: Any? = null
    @JvmField var currentToken = 0
    @JvmField var currentReads: ReadSet? = null
    @JvmField val scopeReads = HashMap<Any, ReadSet>()

    abstract fun recordRead(value: Any?, token: Int, scope: Any, reads: ReadSet)
}

class ReadSet

/** The last case: an await whose continuation a failure cancels. */
class PendingAwait {
    @JvmField var continuation: CancellableContinuation<Any?>? = null
}
