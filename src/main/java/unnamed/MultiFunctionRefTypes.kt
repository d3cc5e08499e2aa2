package unnamed

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import com.garneria.tide.ui.activity.FeedbackActivity

/*
 * The types that R8-merged cases of MultiFunctionRef.kt (and tag 0 of ReferenceDispatch.kt) name: kinds 0 and 1 name the UI toolkit's
 * own compose view and focus helpers, which the library keeps internal; kinds 3 and 7 name the
 * media picker and failure callback of an older feedback screen. Nothing in this program creates
 * them (no caller builds those kinds); only the members those cases use are declared.
 */

/** The UI toolkit's root view (kinds 0 and 1). */
abstract class DataRepository(context: Context) : ViewGroup(context) {
    val pendingActions: MutableVector<() -> Unit> = mutableVectorOf()

    /** The bounds of the focused element, or null when nothing has focus. */
    open fun activeFocus(): androidx.compose.ui.geometry.Rect? = null

    /** Asks for the focus to come into this view in [direction] from [previouslyFocused] (ReferenceDispatch tag 0); true when taken. */
    open fun loadArea(direction: FocusMove?, previouslyFocused: androidx.compose.ui.geometry.Rect?): Boolean = false
}

/** A focus move of the UI toolkit (kind 1): 1 next, 2 previous, 3 left, 4 right, 5 up, 6 down, 7 in, 8 out. */
class FocusMove(val value: Int)

abstract class ImageTypeParser {
    /** A font asked for has loaded; [synchronous] when it was at hand without waiting. */
    abstract fun onFontLoaded(typeface: Typeface, synchronous: Boolean)

    /** A font asked for could not be loaded, for [reason]. */
    abstract fun onFontFailed(reason: Int)

    companion object {
        /** The focus move [direction] as View's FOCUS_* constant; null for one a View can't search (in, out). */
        @JvmStatic
        fun toFocusDirection(direction: Int): Int? = when (direction) {
            1 -> View.FOCUS_FORWARD
            2 -> View.FOCUS_BACKWARD
            3 -> View.FOCUS_LEFT
            4 -> View.FOCUS_RIGHT
            5 -> View.FOCUS_UP
            6 -> View.FOCUS_DOWN
            else -> null
        }

        /** Moves the focus into [view] in [direction], from [rect] when one is given. */
        @JvmStatic
        fun requestFocus(view: View, direction: Int, rect: Rect?): Boolean = view.requestFocus(direction, rect)
    }
}

/** The picked media's receiver (kind 3), kind picking what it does. */
class PickResultHandler(val activity: FeedbackActivity, val kind: Int)

/** An activity-result contract of the media picker (kind 3), picked by kind. */
class DialogOption(val kind: Int)

/** Picks up to [count] media (kind 3). */
class MultiPickAction(val count: Int, val activity: FeedbackActivity, val handler: PickResultHandler)

/** Picks one medium (kind 3). */
class PickerAction(val kind: Int, val activity: FeedbackActivity, val handler: PickResultHandler)

/** The permission prompt shown before the picker (kind 3). */
open class PermissionDialog(val activity: FeedbackActivity, val option: DialogOption, val callback: MultiCallback) {
    val requester = PermissionRequester()

    open fun show() {}
}

/** Asks for the permissions named. */
open class PermissionRequester {
    open fun request(permissions: Array<String>) {}
}

/** Receives a failure (kind 7). */
interface FailureHandler {
    fun onFailure(error: Throwable)
}
