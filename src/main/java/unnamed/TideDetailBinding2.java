/*
 * Binds the tide detail screen layout, resolving 19 slots once into final fields for the back
 * button, the title area, the popup menu group and a bottom bar of six icons. No values are bound:
 * the constructor marks one dirty bit and requests a rebind, executeBindings clears the bit, and
 * hasPendingBindings reports whether it is still set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class TideDetailBinding2 extends DataBindingBase {

  public static final SparseIntArray sViewsWithIds;
  static {
    // The root takes slot 0, so these 18 ids need 19 slots in mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.title_lat_lng_wrapper, 3);
    sViewsWithIds.put(R.id.titles, 4);
    sViewsWithIds.put(R.id.tide_name, 5);
    sViewsWithIds.put(R.id.lat_lng, 6);
    sViewsWithIds.put(R.id.popup_group, 7);
    sViewsWithIds.put(R.id.menus, 8);
    sViewsWithIds.put(R.id.conversion, 9);
    sViewsWithIds.put(R.id.parameter_settings, 10);
    sViewsWithIds.put(R.id.frame_layout, 11);
    sViewsWithIds.put(R.id.bottom_docker_bar, 12);
    // The six dock icons occupy consecutive slots 13 to 18, which the constructor reads in the
    // same order into icDocker1 to icDocker6.
    sViewsWithIds.put(R.id.ic_docker_1, 13);
    sViewsWithIds.put(R.id.ic_docker_2, 14);
    sViewsWithIds.put(R.id.ic_docker_3, 15);
    sViewsWithIds.put(R.id.ic_docker_4, 16);
    sViewsWithIds.put(R.id.ic_docker_5, 17);
    sViewsWithIds.put(R.id.ic_docker_6, 18);
  }
  /**
   * Cast from slot 2 as a ShapeableImageView, so a different widget type in the layout needs a
   * matching change here and in the constructor cast.
   */
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView back;
  @NonNull
  public final android.widget.LinearLayout bottomDockerBar;
  @NonNull
  public final android.widget.ImageView conversion;
  @NonNull
  public final android.widget.ImageView icDocker1;
  @NonNull
  public final android.widget.ImageView icDocker2;
  @NonNull
  public final android.widget.ImageView icDocker3;
  @NonNull
  public final android.widget.ImageView icDocker4;
  @NonNull
  public final android.widget.ImageView icDocker5;
  @NonNull
  public final android.widget.ImageView icDocker6;
  @NonNull
  public final android.widget.TextView latLng;
  @NonNull
  public final android.widget.LinearLayout menus;
  @NonNull
  public final android.widget.ImageView parameterSettings;
  /**
   * A ConstraintLayout Layer helper from slot 7, which groups referenced views so they can be
   * shown, hidden or transformed together.
   */
  @NonNull
  public final androidx.constraintlayout.helper.widget.Layer popupGroup;
  @NonNull
  public final android.widget.TextView tideName;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout titleLatLngWrapper;
  @NonNull
  public final android.widget.LinearLayout titles;

  /**
   * Holds -1 until the constructor sets it to 0x1.
   */
  public long dirtyFlags = -1L;

  public TideDetailBinding2(@NonNull View originView) {
    this(originView, DataBindingBase.mapBindings(originView, 19, null, sViewsWithIds));
  }

  private TideDetailBinding2(View originView, Object[] bindings) {
    super(0, originView, null);
    this.back = (com.google.android.material.imageview.ShapeableImageView) bindings[2];
    this.bottomDockerBar = (android.widget.LinearLayout) bindings[12];
    this.conversion = (android.widget.ImageView) bindings[9];
    this.icDocker1 = (android.widget.ImageView) bindings[13];
    this.icDocker2 = (android.widget.ImageView) bindings[14];
    this.icDocker3 = (android.widget.ImageView) bindings[15];
    this.icDocker4 = (android.widget.ImageView) bindings[16];
    this.icDocker5 = (android.widget.ImageView) bindings[17];
    this.icDocker6 = (android.widget.ImageView) bindings[18];
    this.latLng = (android.widget.TextView) bindings[6];
    this.menus = (android.widget.LinearLayout) bindings[8];
    this.parameterSettings = (android.widget.ImageView) bindings[10];
    this.popupGroup = (androidx.constraintlayout.helper.widget.Layer) bindings[7];
    this.tideName = (android.widget.TextView) bindings[5];
    this.titleLatLngWrapper = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
    this.titles = (android.widget.LinearLayout) bindings[4];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The root's tag is cleared just above, then setRootTag runs on the original view.
    setRootTag(originView);
    // Locked like the read in hasPendingBindings and the reset in executeBindings. Java does not
    // guarantee that plain long writes are atomic.
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Nothing is bound in this layout, so executing only clears the dirty bit.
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
