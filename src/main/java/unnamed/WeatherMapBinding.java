/*
 * Binds a layout with an included toolbar layout, a menus LinearLayout, a list and a weather_map
 * view, and forwards binding work to the nested ToolbarBinding. The constructor links the toolbar
 * back to this binding, sets its own dirty flag, invalidates the toolbar and requests a rebind.
 * executeBindings clears the flag and then runs the toolbar's pending bindings, hasPendingBindings
 * checks the flag before asking the toolbar, and a lifecycle owner set here is also given to the
 * toolbar.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class WeatherMapBinding extends DataBindingBase {
	/**
	 * Tells mapBindings that the root at slot 0 includes layout_toolbar, whose binding lands in
	 * slot 1.
	 */
	public static final IncludedLayouts INCLUDED_LAYOUTS;
	public static final SparseIntArray VIEW_IDS;
	@NonNull
	public final LinearLayout menus;
	@NonNull
	public final ToolbarBinding toolbarBinding;
	public long dirtyFlags;

	static {
		(INCLUDED_LAYOUTS = new IncludedLayouts(5)).setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
		(VIEW_IDS = new SparseIntArray()).put(R.id.menus, 2);
		WeatherMapBinding.VIEW_IDS.put(R.id.list, 3);
		WeatherMapBinding.VIEW_IDS.put(R.id.weather_map, 4);
	}

	public WeatherMapBinding(final View view) {
		super(1, view, (DataBindingComponent) null);
		final Object[] bindings = mapBindings(view, 5, WeatherMapBinding.INCLUDED_LAYOUTS, WeatherMapBinding.VIEW_IDS);
		this.dirtyFlags = -1L;
		((ConstraintLayout) bindings[0]).setTag(null);
		this.menus = (LinearLayout) bindings[2];
		final ToolbarBinding toolbar = (ToolbarBinding) bindings[1];
		this.toolbarBinding = toolbar;
		if (toolbar != null) {
			toolbar.containingBinding = this;
		}
		setRootTag(view);
		synchronized (this) {
			this.dirtyFlags = 2L;
		}
		// Used without a null check, so the toolbar include must be present in the layout.
		this.toolbarBinding.invalidateAll();
		this.requestRebind();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
		this.toolbarBinding.executePendingBindings();
	}

	@Override
	public final boolean hasPendingBindings() {
		while (true) {
			synchronized (this) {
				if (this.dirtyFlags != 0L) {
					return true;
				}
			}
			if (this.toolbarBinding.hasPendingBindings()) {
				return true;
			}
			return false;
		}
	}

	@Override
	public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner2) {
		super.setLifecycleOwner(lifecycleOwner2);
		this.toolbarBinding.setLifecycleOwner(lifecycleOwner2);
	}
}
