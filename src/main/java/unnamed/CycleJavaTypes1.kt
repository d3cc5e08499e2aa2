package unnamed

import android.content.Context
import android.graphics.Rect
import android.util.LongSparseArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.view.menu.MenuBuilder
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.WindowInsetsAnimationCompat
import com.google.android.material.button.MaterialButton
import java.util.Calendar
import java.util.TimeZone

/*
 * The types that R8-merged cases of DispatchRunnable.java, DispatchRunnable2.java, ClickHandler.java
 * and MultiCallback.java name, and those of the library-internal ViewTranslationHelper.kt and
 * LifecycleCallback.java that DispatchRunnable's kinds 0 and 2 call: pieces of the libraries the
 * app was built with (appcompat's cascading menu popup, core's insets animation, fragment's
 * special effects and strict mode, lifecycle's pausing dispatcher, the UI toolkit's semantics and
 * translation, material's size-changing button, a payment SDK's statistics, an older media picker
 * of the feedback screen) that those libraries keep internal or that this build's versions lack.
 * Nothing in this program creates them; only the members those cases use are declared.
 */

/** The cascading menu popup's hover listener (DispatchRunnable2 kind 0), holding the popup. */
class PopupHolder {
    @JvmField
    var popupRef: Any? = null
}

/** The menu a cascading submenu was opened from (DispatchRunnable2 kind 0). */
class OpenerHolder(@JvmField val menu: MenuBuilder)

/** The cascading menu popup (DispatchRunnable2 kind 0); set while the opener's menu closes. */
class CascadingPopup {
    @JvmField
    var closingSubmenu: Boolean = false
}

/** The insets animation used below API 30 (DispatchRunnable2 kind 1). */
object LegacyAnimation {
    /** Tells the view's insets animation callbacks that [animation] starts within [bounds]. */
    @JvmStatic
    fun animate(view: View, animation: WindowInsetsAnimationCompat, bounds: WindowInsetsAnimationCompat.BoundsCompat) {
    }
}

/** The payment SDK's statistics of one request (DispatchRunnable2 kind 2). */
class StatisticsTracker {
    /** The serialized statistics by name. */
    @JvmField
    val settings: Map<String, String> = HashMap()
}

/** A curve step run on a click (ClickHandler type 6). */
class CurveAction(@JvmField val triple: CurveTriple, @JvmField val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
    }
}

/**
 * The media picker the older feedback screen shows once its permissions are granted (MultiCallback
 * kind 4), with the picker's contract (a DialogOption) and its pick action.
 */
open class ImagePickerDialog(@JvmField val context: Context, @JvmField val option: Any?, @JvmField val action: Any?) {
    @JvmField
    val launcher = PickLauncher()

    open fun show() {}
}

/** Starts the picker for a MIME type. */
open class PickLauncher {
    open fun launch(mimeType: String) {}
}

/** Keeps a view's rect (DispatchRunnable kind 5). */
class ViewRectHelper {
    companion object {
        /** Applies [rect] to [view]. */
        @JvmStatic
        fun updateRect(view: View, rect: Rect) {
        }
    }
}

/** Signalled when a queued runnable has run (DispatchRunnable kind 1). */
open class RunCompletion {
    open fun complete() {}
}

/** A fragment strict-mode violation, which this build's fragment library lacks (DispatchRunnable kind 9). */
open class PolicyViolation(message: String? = null) : RuntimeException(message)

/** Stamps views with tags (DispatchRunnable kind 16); -1 turns a tag off. */
class ViewTagSetter(@JvmField val timestampTagId: Int, @JvmField val clearedTagId: Int)

/** A fragment special-effects entry (DispatchRunnable kind 6) with its operation. */
class EffectInfo(@JvmField val operation: androidx.fragment.app.y)

/** The date picker's clock (DispatchRunnable kind 3). */
object TideClock {
    /** Today at midnight, in UTC as the date picker keeps its dates. */
    @JvmStatic
    fun today(): Calendar {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }
}

/** A button that keeps its layout params while its size animates (DispatchRunnable kind 12); this build's material library lacks it. */
abstract class SizeChangeButton(context: Context) : MaterialButton(context) {
    /** The layout params to put back once the size change ends, or null. */
    @JvmField
    var C: LinearLayout.LayoutParams? = null

    /** The width the size change started from. */
    @JvmField
    var z: Float = 0f

    companion object {
        /** The button's state set. */
        @JvmField
        val N: IntArray = IntArray(0)
    }
}

/** The UI toolkit's accessibility delegate of a compose view (DispatchRunnable kind 0, ViewTranslationHelper). */
abstract class StateMachine(@JvmField val view: View) {
    /** The view's semantics nodes by id. */
    abstract fun getNodes(): NodeIndex
}

/** Semantics nodes by id. */
class NodeIndex(private val entries: Map<Int, NodeEntry>) {
    fun findNode(id: Int): NodeEntry? = entries[id]
}

/** A semantics node as the delegate keeps it. */
class NodeEntry(@JvmField val node: SemanticsNode?)

/** Reads a semantics property of a node. */
object SemanticsLookup {
    fun <T> getOrNull(config: SemanticsConfiguration, key: SemanticsPropertyKey<T>): T? = config.getOrNull(key)
}

/** The text-substitution action of the UI toolkit, which this build's version lacks. */
object TranslationActions {
    val applyTranslation = SemanticsPropertyKey<AccessibilityAction<(AnnotatedString) -> Boolean>>("SetTextSubstitution")
}

/** The text property of a semantics node. */
object TextProperties {
    val text = SemanticsProperties.Text
}

/** Joins texts with a separator. */
object TextJoiner {
    fun join(separator: String, items: List<*>): String = items.joinToString(separator)
}

/** The keys of a LongSparseArray in order. */
class LongKeyIterator(private val array: LongSparseArray<*>) : LongIterator() {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size()

    override fun nextLong(): Long = array.keyAt(index++)
}

/** A fragment host with its lifecycle callbacks (DispatchRunnable kind 2). */
open class ComponentHost {
    @JvmField
    val callbacks: ArrayList<Any?> = ArrayList()
}

/** A lifecycle observer (LifecycleCallback). */
interface NextHandler {
    fun onStateChanged(job: Encoder, inner: EventType)
}

/** A lifecycle owner. */
interface Encoder {
    fun getLifecycle(): Any?
}

/** A lifecycle event. */
enum class EventType { ON_CREATE }

/** A lifecycle state. */
enum class StateEvent { DESTROYED, RESUMED }

/** A lifecycle that keeps its state. */
open class StatefulLifecycle {
    @JvmField
    var state: StateEvent = StateEvent.DESTROYED
}

/** A queue that holds its work while paused. */
open class PausableQueue {
    @JvmField
    var paused: Boolean = false

    @JvmField
    var finished: Boolean = false

    open fun drain() {}
}

/** Pauses and resumes a queue with a lifecycle. */
open class PausingController(@JvmField val queue: PausableQueue) {
    open fun finish() {}
}

/** Work that can be cancelled. */
interface CancellableWork {
    fun cancel(cause: Any?)
}

/** Fails with an illegal state. */
object StateErrors {
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}

/** Binds a fragment's view once it is created, then applies what was pending. */
open class FragmentController {
    @JvmField
    var binding: Any? = null

    @JvmField
    var pending: Any? = null

    open fun apply(value: Any?) {}
}

/** Makes a fragment's binding. */
object FragmentBinder {
    @JvmStatic
    fun bind(fragment: androidx.fragment.app.n): Any? = null
}
