/*
 * Binds a layout whose view ids include title, content, logo, confirm and cancel, keeping only the
 * confirm and cancel text views as fields. Binding state is one dirty-flag word: the constructor
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is still non-zero.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class ConfirmDialogBinding extends DataBindingBase {
	public static final SparseIntArray VIEW_IDS;
	@NonNull
	public final TextView cancelView;
	@NonNull
	public final TextView confirmView;

	public long dirtyFlags;

	static {
		(VIEW_IDS = new SparseIntArray()).put(R.id.title, 1);
		ConfirmDialogBinding.VIEW_IDS.put(R.id.content, 2);
		ConfirmDialogBinding.VIEW_IDS.put(R.id.logo, 3);
		ConfirmDialogBinding.VIEW_IDS.put(R.id.confirm, 4);
		ConfirmDialogBinding.VIEW_IDS.put(R.id.cancel, 5);
	}

	public ConfirmDialogBinding(final View view) {
		super(0, view, (DataBindingComponent) null);
		// Six slots: slot 0 is the root and slots 1 to 5 follow VIEW_IDS, so confirm lands in slot
		// 4 and cancel in slot 5.
		final Object[] bindings = mapBindings(view, 6, (IncludedLayouts) null, ConfirmDialogBinding.VIEW_IDS);
		this.dirtyFlags = -1L;
		((ConstraintLayout) bindings[0]).setTag(null);
		this.cancelView = (TextView) bindings[5];
		this.confirmView = (TextView) bindings[4];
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
