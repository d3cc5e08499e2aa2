/*
 * Dispatches a one-argument callback to one of many unrelated bodies, picked by the integer kind
 * fixed at construction. The captured target is the shared state, and each body casts it to its
 * own type. The bodies range from standard-library string and membership helpers to screen
 * actions: confirmation dialogs, opening the VIP purchase screen, filling Intent extras under
 * "TAG1"/"TAG2", saving a map point and building anchored PopupWindows. Kind 22 builds a popup,
 * then creates a kind 21 instance over that popup's binding to attach one checked-change listener
 * to all three options. Any kind outside 0 to 26 falls into the else branch, which treats target
 * as a WindFragment.
 */
package unnamed

import android.graphics.Color
import android.view.ViewGroup
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.CompoundButton
import android.widget.PopupWindow
import androidx.core.view.children
import androidx.window.embedding.OverlayControllerImpl
import com.garneria.tide.network.Collect
import com.garneria.tide.network.FishPicker
import com.garneria.tide.network.WeatherParams
import com.garneria.tide.network.getCurrentUserInfo
import com.garneria.tide.ui.activity.AccountUnregisterActivity
import com.garneria.tide.ui.activity.MapEditActivity
import com.garneria.tide.ui.activity.TideCalendarActivity
import com.garneria.tide.ui.activity.VipBuyActivity
import com.garneria.tide.ui.activity.WidgetConfigActivity
import com.garneria.tide.ui.dialog.FishPickerDialog.FishPickFragment
import com.garneria.tide.ui.fragment.HomeFragment6
import com.garneria.tide.ui.fragment.WindHeightPresenter
import com.brivanex.R
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import kotlin.collections.AbstractCollection
import kotlin.collections.AbstractMap
import kotlin.reflect.KTypeProjection

// Runs one of several callback bodies, chosen by kind, on the captured target.
class MultiLambda(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * Each branch casts target and p1 without checks, so an argument of the wrong type for a kind
     * throws ClassCastException. Branches that only cause side effects return Unit, so every call
     * yields a value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kinds 0, 1, 11 and 16 to 20 and 24 are the Kotlin standard library's and
        // androidx.window's own lambdas, called here through their public forms.
        0 -> (target as AbstractCollection<*>).let { if (p1 === it) "(this Collection)" else p1.toString() }
        // Renders one entry as key=value, putting "(this Map)" in place of a key or value that is
        // the map itself.
        1 -> (target as AbstractMap<*, *>).let { map ->
            val entry = p1 as Map.Entry<*, *>
            (if (entry.key === map) "(this Map)" else entry.key.toString()) + "=" +
                (if (entry.value === map) "(this Map)" else entry.value.toString())
        }
        // The positive button hands off to ConfirmClickListener with the activity. The negative
        // button has a null listener, so it only closes the dialog.
        2 -> {
            val activity = target as AccountUnregisterActivity
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(builder.context.getText(R.string.account_unregister_dialog_content))
            val listener = ConfirmClickListener(activity)
            builder.setPositiveButton(builder.context.getText(R.string.delete_account), listener)
            builder.setNegativeButton(builder.context.getText(R.string.let_me_see), null)
            builder.create().show()
            Unit
        }
        3 -> {
            val dialog = target as ConfirmDialog
            // Dismissing first means onConfirm runs with the dialog already closed.
            dialog.dismiss()
            dialog.onConfirm.invoke()
            Unit
        }
        // Opens VipBuyActivity from the clicked view's context, then dismisses the sheet; kind 23
        // does the same.
        4 -> {
            val dialog = target as ActionSheetDialog
            val view = p1 as View
            view.context.startActivity(ScreenHelper.createIntent(view.context, VipBuyActivity::class.java, null, 6))
            dialog.dismiss()
            Unit
        }
        // Confirms a fish pick. The fragment for the current ViewPager page is found by the tag
        // "f" plus (currentItem + PAGE_ID_BASE), and if that fragment is not a FishPickFragment
        // the click does nothing.
        5 -> {
            val presenter = target as Presenter
            val view = p1 as View
            // A view with alpha below 1 counts as disabled and only shows the freshwater hint; the
            // negated test also lets a NaN alpha through.
            if (!(view.alpha < 1.0f)) {
                val currentItem = presenter.binding().viewPager.currentItem
                val fragment = presenter.host.supportFragmentManager.findFragmentByTag("f" + (currentItem + Presenter.PAGE_ID_BASE))
                if (fragment is FishPickFragment) {
                    val viewModel = fragment.viewModel
                    val selection = viewModel.selectedPick.get()
                    // A null selection becomes a pair of nulls, so fishId is null and the "please
                    // pick" toast shows.
                    val fishId = (selection ?: Pair(null, null)).second
                    val items = viewModel.getItems().filterIsInstance<FishPicker.FishPickerItem>()
                    val item = if (fishId != null) items.firstOrNull { it.id == fishId } else null
                    if (item != null) {
                        val userInfo = getCurrentUserInfo()
                        // && binds tighter than ||, so the pick goes through when the user is VIP
                        // or when the item is not VIP-only. Only a non-VIP user picking an item
                        // with isVip == 1 is sent to VipBuyActivity, and a null userInfo counts as
                        // non-VIP.
                        if (userInfo != null && userInfo.isVip == 1 || item.isVip != 1) {
                            presenter.onPicked.invoke(item.id, item.type)
                            presenter.dismiss()
                        } else {
                            view.context.startActivity(ScreenHelper.createIntent(view.context, VipBuyActivity::class.java, null, 6))
                        }
                    } else {
                        AppUtils.showToast(R.string.please_fish_pick)
                    }
                }
            } else {
                AppUtils.showToast(R.string.freshwater_fish_pick_hint)
            }
            Unit
        }
        // Shows the wind-type popup under the clicked view. isModelZero and isModelOne choose
        // between two layouts, and when neither holds nothing is shown. The preselected id comes
        // from the fragment's "WIND_PICKER" argument and defaults to R.id.m_10.
        6 -> {
            val presenter = target as WindHeightPresenter
            val view = p1 as View
            val fragment = presenter.fragment
            val selectedId = fragment.requireArguments().getInt("WIND_PICKER", R.id.m_10)
            val headerBinding = presenter.binding
            val windDataset = presenter.windDataset
            if (presenter.isModelZero) {
                val popupBinding: ItemsMenuBinding =
                    BindingInflater.inflate(fragment.layoutInflater, R.layout.popup_wind_types, null, false)
                val root = popupBinding.root
                val typeList = popupBinding.menus
                // Passing true makes the popup focusable, so an outside touch dismisses it.
                val window = PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                window.isTouchable = true
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                // A spec of 0 means UNSPECIFIED with size 0 on both axes, so the root works out
                // its wrap-content size before it is shown.
                root.measure(0, 0)
                val top = location[1]
                // y is the clicked view's bottom edge on screen; for example, top 400 and
                // measuredHeight 120 give y 520.
                val y = view.measuredHeight + top
                popupBinding.m10.isActivated = true
                // Marks the row whose id matches the stored choice. If that id is not in this
                // layout, findViewById returns null and no row is selected.
                typeList.findViewById<View>(selectedId)?.isSelected = true
                if (windDataset != null) {
                    typeList.isActivated = true
                }
                // One listener instance serves every row. The last argument is 0 here and 1 in the
                // V2 branch, so the listener can tell which layout the click came from.
                val listener = WindTypeClickListener(window, presenter, 0)
                for (child in typeList.children) {
                    child.setOnClickListener(listener)
                }
                // Gravity 53 is Gravity.TOP | Gravity.RIGHT (48 | 5), so 30 is an offset from the
                // right edge and y is measured from the top.
                window.showAtLocation(headerBinding.root, 53, 30, y)
            } else if (presenter.isModelOne) {
                val popupBinding: PopupWindTypesV2Binding =
                    BindingInflater.inflate(fragment.layoutInflater, R.layout.popup_wind_types_v2, null, false)
                val root = popupBinding.root
                val typeList = popupBinding.typeList
                val window = PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                window.isTouchable = true
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                root.measure(0, 0)
                val top = location[1]
                val y = view.measuredHeight + top
                popupBinding.title.isActivated = true
                typeList.findViewById<View>(selectedId)?.isSelected = true
                if (windDataset != null) {
                    typeList.isActivated = true
                }
                val listener = WindTypeClickListener(window, presenter, 1)
                for (child in typeList.children) {
                    child.setOnClickListener(listener)
                }
                window.showAtLocation(headerBinding.root, 53, 30, y)
            }
            Unit
        }
        7 -> {
            val fragment = target as HomeFragment6
            // Splits the Double into a value and a unit and returns what prefixWithSmallSize
            // builds from them, not Unit.
            val pair = RadiationFormat.toValueAndUnit(p1 as Double)
            fragment.prefixWithSmallSize(pair.first, pair.second)
        }
        8 -> {
            (p1 as Intent).putExtra("TAG1", target as Collect.MapTidePoint)
            Unit
        }
        9 -> {
            (p1 as Intent).putExtra("TAG1", target as DoubleArray)
            Unit
        }
        // Saves only when the location view's tag is a DoubleArray and the name is not empty. A
        // missing tag or one of another type becomes null through as?, and the toast shows
        // instead. The save runs as SaveMapPointTask on the activity's lifecycleScope, so it is
        // tied to that activity's lifecycle.
        10 -> {
            val activity = target as MapEditActivity
            val tag = activity.binding().locationView.tag
            val location = tag as? DoubleArray
            val name = activity.binding().nameInput.text.toString()
            if (location != null && name.length > 0) {
                CoroutineLauncher.launch(activity.lifecycleScope, null, SaveMapPointTask(activity, location, name, null), 3)
            } else {
                AppUtils.showToastIn(activity, R.string.please_input_name)
            }
            Unit
        }
        // Returns the group at index p1, which is null when that group did not take part in the
        // match.
        11 -> (target as MatchGroupCollection)[p1 as Int]
        12 -> {
            (target as LocationPermissionAdapter).onOpen.invoke()
            Unit
        }
        13 -> {
            val intent = p1 as Intent
            // Marks the intent with "TAG1" = 2 and attaches the place under "TAG2".
            intent.putExtra("TAG1", 2)
            intent.putExtra("TAG2", target as Collect.Place)
            Unit
        }
        14 -> {
            (p1 as Intent).putExtras(target as Intent)
            Unit
        }
        // Groups the forecast times by the string forms of year, month and day joined with
        // hyphens, keeps only the group whose key equals builder.date, then regroups it by hour.
        // builder.date must use exactly that unpadded form. A null list, or no group for the date,
        // yields null.
        15 -> {
            val builder = target as ModelCompareTableBuilder
            val times = p1 as List<WeatherParams.FTime>?
            times?.groupBy { "${it.year}-${it.month}-${it.day}" }
                ?.get(builder.date)
                ?.groupBy { it.hour }
        }
        16 -> OverlayControllerImpl.b(target as OverlayControllerImpl, p1 as List<*>)
        // Kinds 17 to 19 are membership tests on an array, a collection and a list.
        17 -> p1 in (target as Array<Any?>)
        18 -> p1 in (target as Collection<*>)
        19 -> p1 in (target as List<*>)
        20 -> {
            @Suppress("UNCHECKED_CAST")
            (target as ArrayList<String>).add(p1 as String)
            Unit
        }
        21 -> {
            val binding = target as PopupTideCalendarOptionBinding
            val listener = p1 as CompoundButton.OnCheckedChangeListener
            // The same listener is attached to all three option switches.
            binding.firstOption.setOnCheckedChangeListener(listener)
            binding.secondOption.setOnCheckedChangeListener(listener)
            binding.thirdOption.setOnCheckedChangeListener(listener)
            Unit
        }
        // Builds the tide calendar options popup under the clicked view. displayState is
        // force-unwrapped, so it must already be set when this runs.
        22 -> {
            val activity = target as TideCalendarActivity
            val view = p1 as View
            val adapter = (activity.binding() as TideDetailBinding).recyclerView.adapter as TideCalendarAdapter
            val options = adapter.displayState.get()!!
            val popupBinding: PopupTideCalendarOptionBinding =
                BindingInflater.inflate(activity.layoutInflater, R.layout.popup_tide_calendar_option, null, false)
            val root = popupBinding.root
            val window = PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            window.isTouchable = true
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            root.measure(0, 0)
            val x = location[0]
            val top = location[1]
            // Gravity 0 with screen coordinates puts the popup's top-left at the view's
            // bottom-left; for example, a view at (40, 300) with height 60 places it at (40, 360).
            window.showAtLocation(view, 0, x, view.height + top)
            window.setOnDismissListener(PopupDismissListener(activity, 1))
            // The checked states are restored from displayState before the change listener is
            // attached below, so restoring them does not fire it.
            popupBinding.firstOption.isChecked = options.sunMoonVisible
            popupBinding.secondOption.isChecked = options.peekVisible
            popupBinding.thirdOption.isChecked = options.showDuration
            val changeListener = TideCalendarCheckedListener(activity, popupBinding)
            // Reuses kind 21 to attach changeListener to the three options. The same kind 21
            // instance and the same listener are also handed to the action button's
            // MultiClickListener.
            val bindListeners = MultiLambda(popupBinding, 21)
            bindListeners.invoke(changeListener)
            popupBinding.actionButton.setOnClickListener(
                MultiClickListener(3, bindListeners, popupBinding, changeListener, activity)
            )
            // Dims the activity to 0.4 alpha while the popup is open.
            WindowUtils.setBackgroundAlpha(activity, 0.4f)
            Unit
        }
        23 -> {
            val dialog = target as ActionSheetDialog
            val view = p1 as View
            view.context.startActivity(ScreenHelper.createIntent(view.context, VipBuyActivity::class.java, null, 6))
            dialog.dismiss()
            Unit
        }
        24 -> (p1 as KTypeProjection).toString()
        25 -> {
            // Saves the tide and wind place ids chosen in the two fragments, refreshes every
            // widget, then closes the configuration screen.
            val activity = target as WidgetConfigActivity
            val view = p1 as View
            val tideCollection = activity.tideFragment.binding.placeText.tag as PreviewItem
            // commit() writes synchronously, so both ids are stored before the widgets are
            // redrawn. Each placeText tag must hold a PreviewItem. The keys are the ones the
            // widgets read (WidgetSettingPrefs).
            WidgetSettingPrefs.prefs.edit().putString(WidgetSettingPrefs.TIDE_COLLECTION_ID, tideCollection.id).commit()
            val windCollectionId = (activity.windFragment.binding.placeText.tag as PreviewItem).id
            WidgetSettingPrefs.prefs.edit().putString(WidgetSettingPrefs.WIND_COLLECTION_ID, windCollectionId).commit()
            WidgetHelper.updateAllWidgets(view.context)
            activity.finish()
            Unit
        }
        26 -> {
            (target as WidgetConfigActivity.TideFragment).bindPreview(p1 as PreviewItem)
            Unit
        }
        else -> {
            (target as WidgetConfigActivity.WindFragment).bindPreview(p1 as PreviewItem)
            Unit
        }
    }
}
