package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brivanex.R
import com.garneria.tide.network.Collect

/**
 * The nearby places, in the order the server gives them (nearest first): name and distance; a tap
 * opens the place's forecast, the direction button shows it on the map.
 */
class RecentPlacesAdapter(
    val places: List<Collect.Place>,
    val onClick: (Collect.MapTidePoint) -> Any?,
    val onDirect: (Collect.Place) -> Any?
) : BaseAdapter2() {

    override fun getItemCount(): Int = places.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexedItem2 =
        BindingViewHolder(
            BindingInflater.inflate<MineRecentItemBinding>(
                LayoutInflater.from(parent.context), R.layout.layout_mine_recent_item, parent, false
            )
        )

    override fun onBindViewHolder(holder: IndexedItem2, position: Int) {
        val binding = (holder as BindingViewHolder).binding as MineRecentItemBinding
        val place = places[position]
        binding.name.text = place.name
        // The server gives the distance in kilometres; it shows in the user's unit, as the
        // favourites do.
        val unit = AppSettings.getDistanceUnit()
        binding.distance.text = "${TideMath.round(unit.unitValue(place.distance * 1000))}${unit.unit(binding.root.context)}"
        binding.root.setOnClickListener { onClick(place.mapMapTidePoint()) }
        binding.directButton.setOnClickListener { onDirect(place) }
    }
}
