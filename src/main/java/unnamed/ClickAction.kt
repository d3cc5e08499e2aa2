package unnamed

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garneria.tide.network.FeedBack
import com.garneria.tide.ui.activity.FeedbackActivity
import com.garneria.tide.ui.activity.FeedbackTypesActivity
import com.garneria.tide.ui.fragment.HomeFragment3
import com.garneria.tide.ui.fragment.WindWaveTableAdapter

/**
 * Click listener shared by several screens; kind picks the body, and target and extra must be of
 * the types that body casts to.
 */
class ClickAction(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val extra: Any?) :
    View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                // Opens the type list with the type shown now marked; the pick comes back to the
                // activity's result launcher under "TAG1".
                val activity = target as FeedbackActivity
                val current = activity.binding.feedbackType.tag
                val wrappers = ArrayList((extra as List<FeedBack.FeedBackType>).map {
                    FeedbackTypesActivity.FeedbackTypeWrapper(it, it == current)
                })
                val intent = Intent(activity, FeedbackTypesActivity::class.java)
                intent.putParcelableArrayListExtra("TAG1", wrappers)
                activity.pickLauncher.launch(intent)
            }
            4 -> {
                // One expanded row at a time: a click on the expanded row collapses it, a click on
                // another row moves the expansion there.
                val adapter = target as WindWaveTableAdapter
                val position = (extra as RecyclerView.ViewHolder).bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                val previous = adapter.selectedIndex.getAndSet(
                    if (adapter.selectedIndex.get() == position) -1 else position
                )
                if (previous > -1 && previous != position) adapter.notifyItemChanged(previous)
                adapter.notifyItemChanged(position)
            }
            6 -> {
                // The tide alerts of the place, in the alarm warning sheet.
                val fragment = target as HomeFragment3.HomeFragment3Child
                ActionSheetDialog(fragment.requireContext(), extra as List<*>).show()
            }
            12 -> {
                // A menu item of a parameter popup: the popup closes, then the handler takes it.
                (target as PopupWindow).dismiss()
                (extra as View.OnClickListener).onClick(view)
            }
            14 -> {
                // Marks the clicked plan as the only selected one; the purchase button reads the
                // same list.
                val adapter = target as VipGoodsAdapter
                val picked = extra as Good
                val items = adapter.items as MutableList<Good>
                for (i in items.indices) {
                    items[i] = Good.copy(items[i], items[i].id == picked.id)
                }
                adapter.notifyDataSetChanged()
            }
            else -> {
                // 15: tide widget, 16: wind widget. The picked place goes to the preview; the
                // confirm button stores it for the widgets.
                val choices = target as List<ChooseWrapper>
                val fragment = extra as Fragment
                val bind = MultiLambda(fragment, if (kind == 15) 26 else 27)
                val shown = (view.tag as? PreviewItem) ?: choices.firstOrNull { it.isSelected }?.choose
                val labels = choices.map { it.choose.label }.toTypedArray<CharSequence>()
                AlertDialog.Builder(fragment.requireContext())
                    .setSingleChoiceItems(labels, choices.indexOfFirst { it.choose == shown }) { dialog, which ->
                        bind.invoke(choices[which].choose)
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }
}
