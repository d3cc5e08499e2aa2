package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brivanex.R
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The title row above the favourites. A tap folds or unfolds them: [expanded] is the flag the
 * favourites adapter reads for its row count.
 */
class FavoritesHeaderAdapter(
    val title: String,
    val favorites: MarkerListAdapter,
    val expanded: AtomicBoolean
) : BaseAdapter2() {

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexedItem2 =
        BindingViewHolder(
            BindingInflater.inflate<MineTitleExpandItemBinding>(
                LayoutInflater.from(parent.context), R.layout.layout_mine_title_expand_item, parent, false
            )
        )

    override fun onBindViewHolder(holder: IndexedItem2, position: Int) {
        val binding = (holder as BindingViewHolder).binding as MineTitleExpandItemBinding
        binding.titleText.text = title
        // The arrow points down while the favourites show.
        binding.arrow.rotation = if (expanded.get()) 0f else -90f
        binding.root.setOnClickListener {
            expanded.set(!expanded.get())
            favorites.notifyDataSetChanged()
            notifyItemChanged(0)
        }
    }
}
