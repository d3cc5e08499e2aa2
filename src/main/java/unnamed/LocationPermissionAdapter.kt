package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brivanex.R

/**
 * One row asking for the location permission, shown while it is denied; tapping it runs
 * [onOpen] (the screen's permission request). [kind] tells the sections that show it apart:
 * 1 the location section's row, any other the plain row of the "Recent" section.
 */
class LocationPermissionAdapter(val kind: Int, val onOpen: () -> Any?) : BaseAdapter2() {

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexedItem2 =
        BindingViewHolder(
            BindingInflater.inflate<DataBindingBase>(
                LayoutInflater.from(parent.context),
                if (kind == 1) R.layout.layout_location_permission_2_item else R.layout.layout_location_permission_item,
                parent, false
            )
        )

    override fun onBindViewHolder(holder: IndexedItem2, position: Int) {
        val binding = (holder as BindingViewHolder).binding
        val target = if (binding is ExpandableItemBinding) binding.container else binding.root
        target.setOnClickListener { onOpen() }
    }
}
