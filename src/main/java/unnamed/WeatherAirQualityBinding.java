/*
 * Maps the air quality card. The AQI text comes from the id table and the six pollutant rows from
 * the include table, each row arriving in the views array as its own binding rather than a view.
 * The constructor casts them in slot order and leaves one bind pending, and executeBindings only
 * clears that flag. Neither it nor hasPendingBindings touches the six row bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivanex.R;

/**
 * The air quality card of the weather page, included there; nothing in it is bound. Slot 1 is the
 * AQI text, slots 2 to 7 the pollutant rows (layout_weather_air_quality_item) in the order shown.
 */
public final class WeatherAirQualityBinding extends DataBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public static final IncludedLayouts sIncludes;
    public final ValueLabelBinding co;
    public final ValueLabelBinding no2;
    public final ValueLabelBinding o3;
    public final ValueLabelBinding pm10;
    public final ValueLabelBinding pm25;
    public final ValueLabelBinding so2;
    public final TextView tvAqi;
    public long dirtyFlags;

    static {
        // 8 slots in all: the root at 0, tv_aqi at 1 from sViewsWithIds, and the six includes at 2
        // to 7.
        sIncludes = new IncludedLayouts(8);
        // All six includes hang under slot 0, the root, and share one layout; their order in these
        // arrays fixes which slot each row lands in.
        sIncludes.setIncludes(0,
                new String[] {"layout_weather_air_quality_item", "layout_weather_air_quality_item",
                        "layout_weather_air_quality_item", "layout_weather_air_quality_item",
                        "layout_weather_air_quality_item", "layout_weather_air_quality_item"},
                new int[] {2, 3, 4, 5, 6, 7},
                new int[] {R.layout.layout_weather_air_quality_item, R.layout.layout_weather_air_quality_item,
                        R.layout.layout_weather_air_quality_item, R.layout.layout_weather_air_quality_item,
                        R.layout.layout_weather_air_quality_item, R.layout.layout_weather_air_quality_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_aqi, 1);
    }

    public WeatherAirQualityBinding(View root) {
        super(0, root, null);
        final Object[] views = mapBindings(root, 8, sIncludes, sViewsWithIds);
        this.tvAqi = (TextView) views[1];
        // Slot order gives the rows: 2 pm25, 3 pm10, 4 o3, 5 co, 6 so2, 7 no2, matching the
        // include indexes in the static block.
        this.pm25 = (ValueLabelBinding) views[2];
        this.pm10 = (ValueLabelBinding) views[3];
        this.o3 = (ValueLabelBinding) views[4];
        this.co = (ValueLabelBinding) views[5];
        this.so2 = (ValueLabelBinding) views[6];
        this.no2 = (ValueLabelBinding) views[7];
        this.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
