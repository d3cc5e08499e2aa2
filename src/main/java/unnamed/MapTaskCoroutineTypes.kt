package unnamed

import android.view.ScrollCaptureSession
import androidx.compose.ui.unit.IntRect

// The types that the R8-merged cases 0-2 of MapTaskCoroutine name (scroll capture, bring-into-view
// animation and state sharing of Compose and kotlinx.coroutines). The libraries keep them internal
// and nothing in this program creates them: only the members those cases use.

/** The scroll-capture callback of case 0. */
class AnimationController {
    /** MultiCaseSuspendLambda case 7: the scroll offset of the capture, and whether a capture runs. */
    @JvmField val offsetAnimator: OffsetAnimator = OffsetAnimator()
    @JvmField val visibility: CaptureVisibility = CaptureVisibility()

    companion object {
        /** Draws [area] of the content into [session]; gives back the area drawn (none here). */
        @JvmStatic
        suspend fun requestImage(controller: AnimationController, session: ScrollCaptureSession, area: IntRect): IntRect =
            IntRect.Zero
    }
}

/** The bring-into-view state that case 1 animates. */
class TideRepository {
    /** The waiting bring-into-view requests. */
    val requests = RequestQueue()
    var isAnimating = false
    val scroller = Scroller()
    var trackingFocus = false

    open class Scroller {
        /** Runs [block] as the only scroll at [priority]. */
        open suspend fun runExclusive(priority: Int, block: Any?) {}
    }

    companion object {
        /** The distance still to scroll to bring [request] into view (none here). */
        @JvmStatic
        fun createValue(repository: TideRepository, request: Any?): Float = 0f
    }
}

/** The sentinels of case 2. */
object Exceptions {
    /** The initial value of a sharing that has none; no value is ever this one. */
    @JvmField
    val NO_VALUE: Any = Any()
}
