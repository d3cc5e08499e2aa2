/*
 * Packs many one-argument function references into one class; invoke picks the behaviour by kind
 * and reads the bound receiver from FunctionReferenceImpl. The kinds cover queueing a pending
 * action, moving view focus, removing or picking feedback media, opening the map from a home
 * fragment, forwarding a failure, and building day-boundary timestamps from a Calendar. The chosen
 * constructor fixes the receiver and the reported owner, name and signature. Kind must therefore
 * match the receiver type that invoke casts to, or invoke throws ClassCastException.
 */
package unnamed

import androidx.compose.runtime.collection.MutableVector
import android.graphics.Rect
import android.os.Build
import android.view.FocusFinder
import androidx.compose.ui.graphics.toAndroidRect
import androidx.recyclerview.widget.ConcatAdapter
import com.garneria.tide.ui.activity.FeedbackActivity
import com.garneria.tide.ui.activity.HomeActivity
import com.garneria.tide.ui.fragment.HomeFragment1
import com.garneria.tide.ui.fragment.HomeFragment2
import com.garneria.tide.ui.fragment.HomeFragment4
import com.garneria.tide.widget.TideLargeWidgetProvider
import com.garneria.tide.widget.TideSmallWidgetProvider
import java.util.Calendar
import kotlin.jvm.internal.FunctionReferenceImpl

class MultiFunctionRef : FunctionReferenceImpl, Function1<Any?, Any?> {

    val kind: Int

    /**
     * Binds target as the receiver and reports gotoLastMap on HomeFragment2 for kind 5,
     * HomeFragment4 for kind 6 and HomeFragment1 otherwise, matching the casts in kinds 4 to 6.
     */
    constructor(target: Any?, kind: Int) : super(
        1, target, when (kind) {
            5 -> HomeFragment2::class.java
            6 -> HomeFragment4::class.java
            else -> HomeFragment1::class.java
        },
        "gotoLastMap", "gotoLastMap(Landroid/view/View;)V", 0
    ) {
        this.kind = kind
    }

    /**
     * General form in which the caller supplies every reflection detail; nothing checks that owner
     * agrees with kind.
     */
    constructor(
        arity: Int,
        target: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int
    ) : super(arity, target, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Kind 9 binds the small widget provider's updater and lands in invoke's else branch; any
     * other kind binds the large provider's updater. Both report calcTimes(Calendar) returning a
     * long array.
     */
    constructor(kind: Int) : super(
        1,
        if (kind == 9) TideSmallWidgetProvider.updater else TideLargeWidgetProvider.updater,
        if (kind == 9) TideSmallWidgetUpdater::class.java else TideWidgetUpdater2::class.java,
        "calcTimes", "calcTimes(Ljava/util/Calendar;)[J", 0
    ) {
        this.kind = kind
    }

    public override fun invoke(arg1: Any?): Any? {
        when (kind) {
            0 -> {
                // Adds the block to the repository's pendingActions only when it is absent, so
                // repeated requests queue it once.
                val block = arg1 as Function0<Unit>
                val receiver = this.receiver as DataRepository
                val vm: MutableVector<() -> Unit> = receiver.pendingActions
                if (!vm.contains(block)) {
                    vm.add(block)
                }
                return Unit
            }

            1 -> {
                val direction = (arg1 as FocusMove).value
                val receiver = this.receiver as DataRepository
                // Directions 7 and 8 are refused with false before any lookup.
                if (direction == 7 || direction == 8) {
                    return false
                }
                val focusDirection = ImageTypeParser.toFocusDirection(direction)
                if (focusDirection == null) {
                    Logger2.error("Invalid focus direction")
                    return null
                }
                val dir = focusDirection.toInt()
                val focus: androidx.compose.ui.geometry.Rect? = receiver.activeFocus()
                val rect: Rect? =
                    if (focus != null) focus.toAndroidRect() else null
                val finder: FocusFinder = FocusFinder.getInstance()
                // With an active focus rectangle, the search starts from that rect; otherwise it
                // starts from the currently focused view.
                val next =
                    if (rect == null)
                        finder.findNextFocus(
                            receiver,
                            receiver.findFocus(),
                            dir
                        )
                    else
                        finder.findNextFocusFromRect(
                            receiver,
                            rect,
                            dir
                        )
                // Returns false when FocusFinder finds no candidate; otherwise returns the outcome
                // of requesting focus on that candidate.
                return if (next != null) ImageTypeParser.requestFocus(next, dir, rect) else false
            }

            2 -> {
                val index = (arg1 as Number).toInt()
                val receiver = this.receiver as FeedbackActivity
                // size is read before the removal, so it counts the removed item. The media
                // adapter is told that one item at index went away. For every other adapter, a
                // list that held 5 items gets an insert at 0, otherwise item 0 is refreshed.
                val size = receiver.mediaPaths.size
                receiver.mediaPaths.removeAt(index)
                val adapter = (receiver.requireBinding() as FeedbackBinding).mediaList.adapter as ConcatAdapter
                for (item in adapter.adapters) {
                    if (item is MediaAdapter) {
                        item.notifyItemRangeRemoved(index, 1)
                        continue
                    }
                    if (size == 5) {
                        item.notifyItemRangeInserted(0, 1)
                        continue
                    }
                    item.notifyItemChanged(0)
                }
                return Unit
            }

            3 -> {
                val size = (arg1 as Number).toInt()
                val receiver = this.receiver as FeedbackActivity
                val previewProvider = FeedbackActivity.DEFAULT_VALUE
                val handler = PickResultHandler(receiver, 1)
                // A size above 1 uses a multi-pick action with DialogOption(4); otherwise a single
                // picker with DialogOption(3) is used. Both report to the same PickResultHandler.
                val csp = if (size > 1)
                    Triple(
                        receiver, DialogOption(4),
                        MultiPickAction(size, receiver, handler)
                    )
                else
                    Triple(
                        receiver, DialogOption(3),
                        PickerAction(4, receiver, handler)
                    )
                val multiCallback = MultiCallback(csp, 4)
                val option = DialogOption(0)
                val perms = if (Build.VERSION.SDK_INT >= 34)
                    arrayOf<String>()
                else
                    arrayOf<String>()
                val alert = PermissionDialog(receiver, option, multiCallback)
                alert.show()
                alert.requester.request(perms)
                return Unit
            }

            4 -> {
                // Kinds 4 to 6 do the same thing for different fragment types: the hosting
                // activity must be a HomeActivity, which then opens the map.
                val a = (this.receiver as HomeFragment1).requireActivity()
                (a as HomeActivity).openMap()
                return Unit
            }

            5 -> {
                val a = (this.receiver as HomeFragment2).requireActivity()
                (a as HomeActivity).openMap()
                return Unit
            }

            6 -> {
                val a = (this.receiver as HomeFragment4).requireActivity()
                (a as HomeActivity).openMap()
                return Unit
            }

            7 -> {
                val error = arg1 as Throwable
                (this.receiver as FailureHandler).onFailure(error)
                return Unit
            }

            8 -> {
                val c = arg1 as Calendar
                // The hour is saved first because the steps below move c, the caller's own
                // Calendar. If clearTime leaves c at midnight on the 10th, the array holds
                // midnight on the 9th, 10th, 11th and 12th.
                val hourOfDay = c.get(Calendar.HOUR_OF_DAY)
                AppUtils.clearTime(c)
                c.add(Calendar.DAY_OF_MONTH, -1)
                val dayStart = c.getTime().getTime()
                c.add(Calendar.DAY_OF_MONTH, 1)
                val dayEnd = c.getTime().getTime()
                c.add(Calendar.DAY_OF_MONTH, 1)
                val nextDayEnd = c.getTime().getTime()
                c.add(Calendar.DAY_OF_MONTH, 1)
                val nextNextDayEnd = c.getTime().getTime()
                c.add(Calendar.HOUR_OF_DAY, hourOfDay)
                c.getTime().getTime()
                return longArrayOf(dayStart, dayEnd, nextDayEnd, nextNextDayEnd)
            }

            else -> {
                // Changes the caller's Calendar: after clearTime it returns that instant and the
                // instant one day later, leaving c one day ahead.
                val c = arg1 as Calendar
                AppUtils.clearTime(c)
                val dayStart = c.getTime().getTime()
                c.add(Calendar.DAY_OF_MONTH, 1)
                val dayEnd = c.getTime().getTime()
                return longArrayOf(dayStart, dayEnd)
            }
        }
    }
}
