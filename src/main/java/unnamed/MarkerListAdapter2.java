/*
 * Shows marker names in rows inflated from layout_home_location_popup_item. onCreateViewHolder
 * wraps each inflated binding in a BindingViewHolder, and onBindViewHolder writes the name of the
 * marker at that position and attaches a click listener. The row count is the size of markers.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garneria.tide.network.Collect;
import com.brivanex.R;

import java.util.ArrayList;


public final class MarkerListAdapter2 extends BaseAdapter2
{
    public final ArrayList markers;
    public final ActionDispatchLambda listener;

    public MarkerListAdapter2(final ArrayList markers, final ActionDispatchLambda listener) {
        this.markers = markers;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.markers.size();
    }

    @Override
    public final void onBindViewHolder(final IndexedItem2 indexedItem2, final int n) {
        final DataBindingBase dataBinding = ((BindingViewHolder)indexedItem2).binding;
        final HomeLocationPopupItemBinding binding = (HomeLocationPopupItemBinding)dataBinding;
        final Collect.Marker marker = (Collect.Marker)this.markers.get(n);
        binding.nameText.setText(marker.getName());
        // A new ItemClickListener with mode 2, this adapter and the marker is set on each bind, so
        // a recycled row always refers to the marker it currently shows.
        final ItemClickListener clickListener = new ItemClickListener(2, this, marker);
        binding.root.setOnClickListener(clickListener);
    }

    @Override
    public final IndexedItem2 onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        final LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        final HomeLocationPopupItemBinding binding = (HomeLocationPopupItemBinding)BindingInflater.inflate(from, R.layout.layout_home_location_popup_item, viewGroup, false);
        return new BindingViewHolder(binding);
    }
}
