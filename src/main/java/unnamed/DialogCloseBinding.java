/*
 * Binds a dialog layout by resolving its views once into final fields and tracking one dirty bit.
 * The constructor resolves the slots, clears the root's tag, marks the binding dirty and asks for
 * a rebind. executeBindings just clears the bit, since nothing is bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class DialogCloseBinding extends DataBindingBase {

  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps each resource id to a slot. Slot 0 is the root, which is why mapBindings is asked for 5
    // slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close, 1);
    sViewsWithIds.put(R.id.titles, 2);
    sViewsWithIds.put(R.id.content, 3);
    sViewsWithIds.put(R.id.confirm, 4);
  }
  @NonNull
  public final android.widget.ImageView closeButton;
  @NonNull
  public final android.widget.TextView confirmButton;
  @NonNull
  public final android.widget.TextView contentText;

  /**
   * Starts at -1, with all bits set, until the constructor narrows it to 0x1.
   */
  public long dirtyFlags = -1L;

  public DialogCloseBinding(@NonNull View originView) {
    this(originView, DataBindingBase.mapBindings(originView, 5, null, sViewsWithIds));
  }

  private DialogCloseBinding(View originView, Object[] bindings) {
    super(0, originView, null);
    this.closeButton = (android.widget.ImageView) bindings[1];
    this.confirmButton = (android.widget.TextView) bindings[4];
    this.contentText = (android.widget.TextView) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(originView);
    // Synchronized because hasPendingBindings and executeBindings read and write this long under
    // the same lock.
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
