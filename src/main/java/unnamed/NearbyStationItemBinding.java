/*
 * Binds an item layout whose ids include main, location, name, distance and location_direction,
 * passing the location_direction image and the distance and name texts to ItemBinding. The public
 * constructor maps the views and hands the array to a private one, since Java allows no local
 * before this(...). Dirty state is one flag word: set on construction, cleared by executeBindings,
 * tested by hasPendingBindings.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class NearbyStationItemBinding extends ItemBinding {
	public static final SparseIntArray VIEW_IDS;
	public long dirtyFlags;

	static {
		(VIEW_IDS = new SparseIntArray()).put(R.id.main, 1);
		NearbyStationItemBinding.VIEW_IDS.put(R.id.location, 2);
		NearbyStationItemBinding.VIEW_IDS.put(R.id.name, 3);
		NearbyStationItemBinding.VIEW_IDS.put(R.id.distance, 4);
		NearbyStationItemBinding.VIEW_IDS.put(R.id.location_direction, 5);
	}

	public NearbyStationItemBinding(final View view) {
		this(view, mapBindings(view, 6, (IncludedLayouts) null, NearbyStationItemBinding.VIEW_IDS));
	}

	private NearbyStationItemBinding(final View view, final Object[] bindings) {
		// Slots follow VIEW_IDS: 5 is location_direction, 4 distance, 3 name; slot 0 is the root.
		super((DataBindingComponent) null, view, (ImageView) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
		this.dirtyFlags = -1L;
		((ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(view);
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		this.requestRebind();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		while (true) {
			synchronized (this) {
				if (this.dirtyFlags != 0L) {
					return true;
				}
				return false;
			}
		}
	}
}
