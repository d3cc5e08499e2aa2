package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.brivanex.R;

/**
 * Binding of layout/popup_weather_types.xml: the popup listing the weather curve types. The mapper
 * maps the views by viewsWithIds and passes in the container whose children are the types.
 */
public final class PopupWeatherTypesBinding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root FrameLayout and slot 1 the types container.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.types_container, 1);
    }

    public final LinearLayout typesContainer;
    public long dirtyFlags;

    public PopupWeatherTypesBinding(Object bindingComponent, View root, LinearLayout typesContainer) {
        super(0, root, bindingComponent);
        this.typesContainer = typesContainer;
        // Each type row is tagged with its curve's drawable id, the key that the row's click
        // hands to WeatherCurvePresenter.showCurve.
        for (int i = 0; i < CURVES.length && i < typesContainer.getChildCount(); i++) {
            typesContainer.getChildAt(i).setTag(CURVES[i]);
        }
    }

    /** The curve of each row of the types container, top to bottom. */
    private static final int[] CURVES = {R.drawable.ic_weather, R.drawable.ic_wind, R.drawable.ic_air_pressure,
            R.drawable.ic_rainfall, R.drawable.ic_humidity, R.drawable.ic_uv_index, R.drawable.ic_air_quality,
            R.drawable.ic_water_temperature_sea, R.drawable.ic_water_temperature_fresh, R.drawable.ic_weather_sun_rise};

    @Override
    public void resetDirtyFlags() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
