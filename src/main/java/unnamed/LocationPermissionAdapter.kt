package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brivanex.R

/**
 * One row asking for the location permission, shown while it is denied; its button runs
 * [onOpen] (the screen's permission request). [kind] tells the sections that show it apart.
 */
class LocationPermissionAdapter(val kind: Int, val onOpen: () -> Any?) : BaseAdapter2() {

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexedItem2 =
        BindingViewHolder(
            BindingInflater.inflate<ExpandableItemBinding>(
                LayoutInflater.from(parent.context), R.layout.layout_location_permission_2_item, parent, false
            )
        )

    override fun onBindViewHolder(holder: IndexedItem2, position: Int) {
        ((holder as BindingViewHolder).binding as ExpandableItemBinding).container.setOnClickListener { onOpen() }
    }
}
