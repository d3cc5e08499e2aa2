/*
 * Binds a card item layout: its views are looked up once and handed to CardItemBindingBase, and a
 * single dirty bit tracks pending work with no bound values to apply. The constructor resolves
 * slots, marks the binding dirty and requests a rebind, and executeBindings only clears the bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class CardItemBinding extends CardItemBindingBase {

  /**
   * Maps each resource id to a slot number. Slot 0 is the root, so the 7 passed to mapBindings
   * covers the root plus these six ids.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wrapper, 1);
    sViewsWithIds.put(R.id.cover, 2);
    sViewsWithIds.put(R.id.name, 3);
    sViewsWithIds.put(R.id.right, 4);
    sViewsWithIds.put(R.id.latin, 5);
    sViewsWithIds.put(R.id.vip, 6);
  }

  public long dirtyFlags = -1L;

  public CardItemBinding(@NonNull View originView) {
    this(originView, DataBindingBase.mapBindings(originView, 7, null, sViewsWithIds));
  }

  private CardItemBinding(View originView, Object[] bindings) {
    super(null, originView, (ShapeableImageView) bindings[2]
          , (TextView) bindings[5]
          , (TextView) bindings[3]
          , (ImageView) bindings[6]
          , (ConstraintLayout) bindings[1]
    );
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(originView);
    // Bit 0 is set before requestRebind, so hasPendingBindings reports true until executeBindings
    // clears it.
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
