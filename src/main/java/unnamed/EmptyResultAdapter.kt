/*
 * Supplies a single fixed row inflated from the empty-search layout. The row shows no data, so
 * binding it sets nothing.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivanex.R

/** The one row MapSearchActivity shows when the search found nothing ([kind] 0). */
class EmptyResultAdapter(val kind: Int) : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * Always one row, whatever the value of kind; this adapter never reads kind.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(BindingInflater.inflate<MapSearchEmptyItemBinding>(LayoutInflater.from(parent.context), R.layout.layout_map_search_empty_item, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
    }
}
