/*
 * Binds a confirm dialog layout, keeping the cancel and confirm text views in final fields
 * resolved once from a slot array. Its pending state is one dirty bit, set in the constructor and
 * cleared by executeBindings, which has no values to apply.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class DialogConfirmBinding extends DataBindingBase {

  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, so four slots are requested for these three ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content, 1);
    sViewsWithIds.put(R.id.cancel, 2);
    sViewsWithIds.put(R.id.confirm, 3);
  }
  @NonNull
  public final android.widget.TextView cancelButton;
  @NonNull
  public final android.widget.TextView confirmButton;

  public long dirtyFlags = -1L;

  public DialogConfirmBinding(@NonNull View originView) {
    this(originView, DataBindingBase.mapBindings(originView, 4, null, sViewsWithIds));
  }

  private DialogConfirmBinding(View originView, Object[] bindings) {
    super(0, originView, null);
    this.cancelButton = (android.widget.TextView) bindings[2];
    this.confirmButton = (android.widget.TextView) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(originView);
    // Bit 0 is set before requestRebind, so hasPendingBindings stays true until the next
    // executeBindings.
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
