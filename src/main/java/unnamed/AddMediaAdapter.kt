package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brivanex.R

/**
 * The "add" tile after the feedback form's media ([paths], shared with MediaAdapter); a tap hands
 * its position to [onPick].
 */
class AddMediaAdapter(val paths: List<Any?>, val onPick: (Int) -> Unit) : BaseAdapter2() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexedItem2 {
        val binding = BindingInflater.inflate(LayoutInflater.from(parent.context), R.layout.layout_feedback_last_item, parent, false) as FeedbackLastItemBinding
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: IndexedItem2, position: Int) {
        holder.itemView.setOnClickListener { onPick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = 1
}
