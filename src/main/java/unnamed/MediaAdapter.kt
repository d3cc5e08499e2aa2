package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brivanex.R

/**
 * The feedback form's attached media, one tile per entry of [paths]; a tap on a tile hands its
 * position to [onDelete].
 */
class MediaAdapter(val paths: List<Any?>, val onDelete: (Int) -> Unit) : BaseAdapter2() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexedItem2 {
        val binding = BindingInflater.inflate(LayoutInflater.from(parent.context), R.layout.layout_feedback_image_item, parent, false) as FeedbackImageItemBinding
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: IndexedItem2, position: Int) {
        holder.itemView.setOnClickListener { onDelete(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = paths.size
}
