package unnamed

import android.content.ComponentCallbacks
import android.content.ComponentCallbacks2
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.view.Choreographer
import androidx.compose.foundation.gestures.Orientation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.atomic.AtomicInteger
import androidx.compose.runtime.Recomposer.State as RecomposerState

/*
 * The types that the R8-merged cases of CallbackLambda.kt name: internals of the UI toolkit (Compose runtime,
 * ui, foundation, text) that the libraries keep internal. Nothing in this program creates them, except
 * ScopeOwner, which MultiCaseSuspendLambda's gesture case creates and hands to case 6. Each declares only
 * the members that those cases use.
 */

/** What cases 0 and 1 return: the registration of callbacks on the application context. */
class CallbackHandle(@JvmField val context: Context, @JvmField val callbacks: ComponentCallbacks, @JvmField val kind: Int)

/** The memory callbacks that case 1 registers. */
abstract class MemoryCallbacks : ComponentCallbacks2

/** Case 2: the frame callbacks waiting for the next frame, guarded by lock. */
class FrameCallbackHolder {
    @JvmField val lock = Any()
    @JvmField val frameCallbacks: MutableList<FrameCallbackTask> = ArrayList()
}

/** A frame callback that cases 2 and 3 take off their lists. */
abstract class FrameCallbackTask : Choreographer.FrameCallback

/** Case 4: a growable list over an array (the queue's requests); remove takes out the first equal item. */
class NodeList(content: Array<out Any?>) {
    @Suppress("UNCHECKED_CAST")
    @JvmField var content: Array<Any?> = content as Array<Any?>
    @JvmField var size = 0

    fun remove(item: Any?): Boolean {
        val index = (0 until size).firstOrNull { content[it] == item } ?: return false
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        size--
        content[size] = null
        return true
    }

    fun isEmpty(): Boolean = size == 0

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}

/** Case 4: a request in the queue, and the caller waiting for it. */
class BringRequest(@JvmField val continuation: CancellableContinuation<Unit>)

/** Case 5: the scroll listeners, guarded by lock, and the count of pending scrolls. */
class ScrollState {
    @JvmField val lock = Any()
    @JvmField val listeners: MutableList<ScrollListener2> = ArrayList()
    @JvmField val pendingCount = AtomicInteger()
}

interface ScrollListener2

/** Case 6: the pointer change that ends a drag. */
class TideInterval

/** Case 6: the velocity tracker of a drag (one axis each) and the time of its last sample. */
class ScopeOwner {
    @JvmField val xOptions = Options()
    @JvmField val yOptions = Options()
    @JvmField var lastTimestamp = 0L
}

/** One axis of a velocity tracker: the last samples, in a ring buffer of 20, and how many there are. */
class Options {
    @JvmField val samples = arrayOfNulls<Sample>(20)
    @JvmField var count = 0

    /** The velocity over the samples, in units per second, kept within -limit..limit; 0 with fewer than 2. */
    fun coerce(limit: Float): Float {
        val present = samples.filterNotNull().sortedBy { it.time }
        if (present.size < 2) return 0.0f
        val seconds = (present.last().time - present.first().time) / 1000.0f
        if (seconds <= 0.0f) return 0.0f
        return ((present.last().value - present.first().value) / seconds).coerceIn(-limit, limit)
    }
}

class Sample(@JvmField val time: Long, @JvmField val value: Float)

/** Case 6: joins the drag's last event to its tracker. */
object ScopeHelper {
    @JvmStatic
    fun bind(owner: ScopeOwner, interval: TideInterval) {
    }
}

/** Case 6: the key of the view configuration among the composition locals. */
object TextNodeKeys {
    @JvmField val maxVelocity = Any()
}

/** Case 6: the view configuration; value() is its maximum fling velocity. */
interface TextDecorationHolder {
    fun value(): Float
}

/** Case 6: what a drag sends when it stops, with its final velocity (packed x, y). */
class FinalState(@JvmField val velocity: Long)

/** Case 7: what unregisters a marker. */
open class Action {
    open fun unregister(marker: EmptyMarker) {
    }
}

interface EmptyMarker

/** Case 8: what the font loader (FontLoader3) is. */
interface FontLoader

/** Cases 8 and 16: a font to load with its weight, style and synthesis; equal requests share a cache entry. */
data class FontRequest(
    @JvmField val font: Any?,
    @JvmField val fontWeight: Any?,
    @JvmField val fontStyle: Int,
    @JvmField val fontSynthesis: Int,
    @JvmField val cacheKey: Any?
)

/** Cases 8 and 16: a loaded typeface; success when there is one. */
class LoadedFont(@JvmField val typeface: Typeface?) {
    @JvmField val success = typeface != null
    /** A failed load is not kept, so it is tried again. */
    @JvmField val cacheable = success
}

interface AndroidFont

/** Case 8: gives the platform typeface of a weight and style. */
interface TypefaceProvider {
    fun getTypeface(fontWeight: Any?, fontStyle: Int): Typeface?
}

/** Case 8: the loader's cache and its typeface provider. */
class LruCache(@JvmField val maxSize: Int) {
    @JvmField var provider: Any? = null
}

/** Case 16: the loader's lock, its cache of loaded fonts by request and the callback that hears each outcome. */
class FontLoader2 {
    @JvmField val lock = Any()
    @JvmField val entries = androidx.collection.LruCache<Any, Any>(16)
    @JvmField var callback: Any? = null
}

/** Case 9: the handler that runs scheduled tasks. */
class HandlerHolder(@JvmField val handler: Handler)

abstract class ScheduledTask : Runnable

/** Case 10: the waiting continuations, guarded by lock. */
class FactoryParams {
    @JvmField val lock = Any()
    @JvmField val items: Any = ArrayList<Any?>()
}

/** Case 11: a holder whose resource is released. */
interface ResourceHolder {
    fun release(resource: Any?)
}

/** Cases 12 and 18: the recomposer's lock, state, failure and compositions. */
abstract class Recomposer {
    @JvmField val lock = Any()
    @JvmField var failure: Throwable? = null
    @JvmField val state = MutableStateFlow(RecomposerState.Inactive)
    @JvmField val knownCompositions: MutableList<CompositionImpl> = ArrayList()
    @JvmField var cachedCompositions: List<CompositionImpl>? = null
    @JvmField val snapshotInvalidations: MutableSet<Any?> = LinkedHashSet()

    /** Works the state out again; gives the continuation of a runner waiting for work, if any. */
    open fun deriveStateLocked(): kotlin.coroutines.Continuation<Unit>? = null

    abstract fun composers(): List<CompositionImpl>
    abstract fun performRecompose(composition: CompositionImpl)
    abstract fun recordError(e: Exception, composition: CompositionImpl?)

    companion object {
        /** Ends a nested snapshot that a composition was set in. */
        @JvmStatic
        fun close(snapshot: MutableSnapshot) {
            snapshot.dispose()
        }
    }
}

/** Cases 13 and 18: a composition, its recomposer and whether it is the root one. */
abstract class CompositionImpl {
    @JvmField var disposed = false
    @JvmField var recomposer: Any? = null
    @JvmField val config = CompositionConfig(false)

    abstract fun applyChanges(value: Any?)
    abstract fun setContent(content: ComposableLambda)
    abstract fun prepare()
    abstract fun finishApply()

    /** Records a read of [value] (the read observer, MultiCaseLambda case 16). */
    open fun receive(value: Any?) {
    }
}

class CompositionConfig(@JvmField val isRoot: Boolean)

/** Case 18: the content of a composition, with its key and whether it is tracked. */
class ComposableLambda(@JvmField val key: Int, @JvmField val block: Any?, @JvmField val tracked: Boolean)

/** Case 18: the block that runs a holder's content (kind 1). */
class CompositionContent(@JvmField val holder: LifecycleHolder, @JvmField val content: Function2<Any?, Any?, Any>, @JvmField val kind: Int)

/** Case 18: a composition that waits for its lifecycle before it composes its content. */
abstract class LifecycleHolder(@JvmField val composition: CompositionImpl) : LifecycleEventObserver {
    @JvmField var disposed = false
    @JvmField var content: Function2<Any?, Any?, Any>? = null
    @JvmField var lifecycle: Lifecycle? = null
}

/** Case 18: a snapshot that nested snapshots are taken from. */
abstract class MutableSnapshot {
    abstract fun takeNestedMutableSnapshot(readObserver: ((Any?) -> Any?)?, writeObserver: ((Any?) -> Any?)?): MutableSnapshot?
    abstract fun enter(): Any?
    abstract fun apply()
    abstract fun dispose()
}

/** Case 18: makes a snapshot current again. */
object SnapshotState {
    @JvmField var current: Any? = null

    @JvmStatic
    fun restore(previous: Any?) {
        current = previous
    }
}

/** Case 14: a scroll event and its time. */
class InternalError(@JvmField val time: Long)

/** Case 14: the state whose dispatcher hands a scroll on. */
class TideStateFlow(@JvmField val dispatcher: TideStateDispatcher)

class TideStateDispatcher(@JvmField val source: TideSource, @JvmField val target: Any?, @JvmField val listener: Any?) {
    @JvmField var pendingFlag = 0
    @JvmField var stream: TideStream? = null
}

interface TideSource {
    fun isClosed(): Boolean
    fun hasPending(): Boolean
}

interface TideStream {
    fun read(offset: Long, flag: Int, listener: Any?)
}

/** Case 14: the scroll's orientation, and the direct dispatch of an offset. */
abstract class TideBroadcaster {
    abstract val orientation: Orientation

    companion object {
        @JvmStatic
        fun dispatch(dispatcher: TideStateDispatcher, target: Any?, offset: Long, flag: Int) {
        }
    }
}

/** Case 14: keeps one component of a packed offset (axis 1: x, 2: y) and zeroes the other. */
object PackedOffset {
    @JvmStatic
    fun copy(axis: Int, packed: Long): Long =
        if (axis == 1) Offsets.pack(OffsetMath.getDx(packed), 0.0f) else Offsets.pack(0.0f, OffsetMath.getDy(packed))
}

/** Case 15: the scope that places a layout's children. */
abstract class LayoutScope {
    companion object {
        @JvmStatic
        fun prepare(scope: LayoutScope, placeable: Any?) {
        }
    }
}

/** Case 15: the layer callback that a placement passes on. */
class LayoutCallbacks(@JvmField val callback: Any?)
