/*
 * Binds a widget layout that may span several root views, keeping four text views in final fields.
 * The first root view goes to the base class, and the whole array goes to mapBindings and
 * setRootTag. markDirty sets the single dirty bit and requests a rebind, and executeBindings
 * clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.brivanex.R;

public final class WeatherWidgetBinding extends DataBindingBase {

  public static final SparseIntArray sViewsWithIds;
  static {
    // Root at slot 0 and these four ids at 1 to 4, hence 5 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.current_temperature, 1);
    sViewsWithIds.put(R.id.current_weather, 2);
    sViewsWithIds.put(R.id.temperature_peek, 3);
    sViewsWithIds.put(R.id.alarm, 4);
  }
  @NonNull
  public final android.widget.TextView alarm;
  @NonNull
  public final android.widget.TextView currentTemperature;
  @NonNull
  public final android.widget.TextView currentWeather;
  @NonNull
  public final android.widget.TextView temperaturePeek;

  public long dirtyFlags = -1L;

  public WeatherWidgetBinding(@NonNull View[] originViews) {
    this(originViews, DataBindingBase.mapBindings(originViews, 5, null, sViewsWithIds));
  }

  private WeatherWidgetBinding(View[] originViews, Object[] bindings) {
    // originViews must hold at least one view, because index 0 is read here.
    super(0, originViews[0], null);
    this.alarm = (android.widget.TextView) bindings[4];
    this.currentTemperature = (android.widget.TextView) bindings[1];
    this.currentWeather = (android.widget.TextView) bindings[2];
    this.temperaturePeek = (android.widget.TextView) bindings[3];
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    setRootTag(originViews);
    // Uses the public markDirty, so callers can force the same dirty-and-rebind step later.
    markDirty();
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

  public final void markDirty() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
