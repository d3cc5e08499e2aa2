package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivanex.R
import java.util.Locale

/**
 * The places found by MapSearchActivity: name, district and distance from [origin] (the map's
 * centre, when known). A tap hands the place's latitude and longitude to [onPick].
 */
class SuggestionAdapter(
    val items: List<PlaceSuggestion>,
    val origin: DoubleArray?,
    val onPick: (Any?, Any?) -> Any?
) : RecyclerView.Adapter<BindingViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(BindingInflater.inflate<MapSearchItemBinding>(LayoutInflater.from(parent.context), R.layout.layout_map_search_item, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding as MapSearchItemBinding
        binding.titleView.text = item.title
        binding.addressView.text = item.address ?: ""
        binding.distanceView.text = origin?.let {
            String.format(Locale.US, "%.1f km", MapUtils.calculateLineDistance(it[0], it[1], item.latitude, item.longitude) / 1000)
        } ?: ""
        binding.root.setOnClickListener { onPick(item.latitude, item.longitude) }
    }
}
