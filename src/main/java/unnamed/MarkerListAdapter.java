/*
 * RecyclerView adapter listing saved markers. Each row shows the marker name and, when an origin
 * is given, the marker's distance from that origin in the user's unit. The row and its buttons get
 * listeners built on each bind from the four handler objects. While attached to a RecyclerView, it
 * is registered on the default EventBus and rebinds everything when the distance unit changes.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garneria.tide.network.Collect;
import com.garneria.tide.utils.DistanceUnit;
import com.brivanex.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.ThreadMode;

public final class MarkerListAdapter extends BaseAdapter2 {
    public final double[] origin;

    public final MarkerOpenHandler onOpen;

    public final MarkerShareHandler onShare;

    public final List<Collect.Marker> markers;

    public final AtomicBoolean showMarkers;

    public final MarkerRemoveHandler onRemove;

    public final MarkerEditHandler onEdit;

    @Override
    public final int getItemCount() {
        // With the shared flag off, Math.min(0, size) is always 0, since a list size is never
        // negative, so the list shows empty. The flag is read anew on each call.
        return this.showMarkers.get() ? this.markers.size() : Math.min(0, this.markers.size());
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Pairs with the unregister in onDetachedFromRecyclerView; without this registration,
        // onUnitChange never fires.
        EventBus.getDefault().register(this);
    }

    /**
     * The markers list and origin array are stored by reference, so later edits to them show on
     * the next count or bind.
     */
    public MarkerListAdapter(List<Collect.Marker> markers, double[] origin, AtomicBoolean showMarkers, MarkerRemoveHandler onRemove, MarkerEditHandler onEdit, MarkerShareHandler onShare, MarkerOpenHandler onOpen) {
        this.markers = markers;
        this.origin = origin;
        this.showMarkers = showMarkers;
        this.onRemove = onRemove;
        this.onEdit = onEdit;
        this.onShare = onShare;
        this.onOpen = onOpen;
    }

    @Override
    public final void onBindViewHolder(IndexedItem2 holder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder)holder;
        LocationBindingBase localLocationBindingBase = (LocationBindingBase) bindingViewHolder.binding;
        Context context = AppUtils.getHostContext(localLocationBindingBase);
        Collect.Marker marker = this.markers.get(position);
        localLocationBindingBase.name.setText(marker.getName());
        double[] markerPoint = GeoHash.decode(marker.getGeohash());
        double[] originPoint = this.origin;
        // Without an origin, the distance text is not set here.
        if (originPoint != null) {
            // Indices 0 and 1 of the decoded geohash pair with origin's indices 0 and 1. The
            // distance is then converted to the chosen unit, rounded, and given the unit text as a
            // suffix.
            double d = MapUtils.calculateLineDistance(originPoint[0], originPoint[1], markerPoint[0], markerPoint[1]);
            DistanceUnit distanceUnit = AppSettings.getDistanceUnit();
            String str = distanceUnit.unit(context);
            d = distanceUnit.unitValue(d);
            d = TideMath.round(d);
            localLocationBindingBase.distance.setText(d + str);
        }
        // Listeners are rebuilt on every bind so they capture this position's marker and holder.
        localLocationBindingBase.removeButton.setOnClickListener(new ClickHandler3(this, marker, bindingViewHolder, 0));
        localLocationBindingBase.editButton.setOnClickListener(new ClickHandler3(this, marker, bindingViewHolder, 1));
        localLocationBindingBase.container.setOnClickListener(new MarkerClickListener(this, marker, 0));
        localLocationBindingBase.shareButton.setOnClickListener(new MarkerClickListener(this, marker, 1));
    }

    @Override
    public final IndexedItem2 onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        LocationBindingBase locationBindingBase = (LocationBindingBase) BindingInflater.inflate(layoutInflater, R.layout.layout_mine_favorites_item, parent, false);
        return new BindingViewHolder(locationBindingBase);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUnitChange(UnitChangeEvent event) {
        // Only events naming DistanceUnit trigger a full rebind, which recomputes every distance
        // text.
        if (event.units.contains("DistanceUnit"))
            notifyDataSetChanged();
    }
}
