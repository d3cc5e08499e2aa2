/*
 * Binding for a weather detail row whose forty view ids in sIdsMap cover time, humidity,
 * temperature, air pressure, weather icon, rainfall, wave, tide, wind and gust views, plus the
 * bottom wind-wave views. The public constructor maps the root once over 41 slots. The private
 * constructor passes 39 of those views to TideInfoBinding in the base's parameter order, not in
 * slot order. Slot 0 is the root LinearLayout, whose tag is cleared. The flag handling matches the
 * other bindings: 1 after invalidateAll, 0 after executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;

import com.brivanex.R;

public final class WeatherDetailBinding extends TideInfoBinding {
    public static final SparseIntArray sIdsMap = new SparseIntArray();
    /**
     * The flags start at -1 and are set to 1 and then cleared by the executeBindings call that
     * ends construction.
     */
    public long mDirtyFlags = -1;

    static {
        sIdsMap.put(R.id.top, 1);
        sIdsMap.put(R.id.time, 2);
        sIdsMap.put(R.id.color_wrapper, 3);
        sIdsMap.put(R.id.humidity, 4);
        sIdsMap.put(R.id.temperature, 5);
        sIdsMap.put(R.id.air_pressure, 6);
        sIdsMap.put(R.id.weather_icon, 7);
        sIdsMap.put(R.id.rainfall, 8);
        sIdsMap.put(R.id.wave_group, 9);
        sIdsMap.put(R.id.period, 10);
        sIdsMap.put(R.id.wave_height, 11);
        sIdsMap.put(R.id.wave_type, 12);
        sIdsMap.put(R.id.tide_group, 13);
        sIdsMap.put(R.id.tide_time, 14);
        sIdsMap.put(R.id.tide_icon, 15);
        sIdsMap.put(R.id.tide_speed, 16);
        sIdsMap.put(R.id.gust_max, 17);
        sIdsMap.put(R.id.wind_angle, 18);
        sIdsMap.put(R.id.wind, 19);
        sIdsMap.put(R.id.wind_level, 20);
        sIdsMap.put(R.id.marker, 21);
        sIdsMap.put(R.id.gust_line, 22);
        sIdsMap.put(R.id.gust_line_layer, 23);
        sIdsMap.put(R.id.wind_line, 24);
        sIdsMap.put(R.id.wind_mask, 25);
        sIdsMap.put(R.id.bottom, 26);
        sIdsMap.put(R.id.bottom_wind_wave_angle_icon, 27);
        sIdsMap.put(R.id.bottom_wind_wave_angle, 28);
        sIdsMap.put(R.id.bottom_wind_wave_angle_icon_1, 29);
        sIdsMap.put(R.id.bottom_wind_wave_angle_1, 30);
        sIdsMap.put(R.id.bottom_wind_wave_period_1, 31);
        sIdsMap.put(R.id.bottom_wind_wave_height_1, 32);
        sIdsMap.put(R.id.bottom_wind_wave_angle_icon_2, 33);
        sIdsMap.put(R.id.bottom_wind_wave_angle_2, 34);
        sIdsMap.put(R.id.bottom_wind_wave_period_2, 35);
        sIdsMap.put(R.id.bottom_wind_wave_height_2, 36);
        sIdsMap.put(R.id.bottom_wind_wave_angle_icon_3, 37);
        sIdsMap.put(R.id.bottom_wind_wave_angle_3, 38);
        sIdsMap.put(R.id.bottom_wind_wave_period_3, 39);
        sIdsMap.put(R.id.bottom_wind_wave_height_3, 40);
    }

    public WeatherDetailBinding(View root) {
        this(root, bindings(root));
    }

    // The views are mapped once and handed to the base constructor
    private WeatherDetailBinding(View root, Object[] bindings) {
        // Arguments follow the base constructor's order: slot 6 (air_pressure) comes first and
        // slot 26 (bottom) second. A new view needs an id in sIdsMap, a larger slot count in
        // bindings, and an argument at the matching position here.
        super(null, root, (TextView) bindings[6], (LinearLayout) bindings[26], (TextView) bindings[28], (TextView) bindings[30], (TextView) bindings[34], (TextView) bindings[38], (ImageView) bindings[27], (ImageView) bindings[29], (ImageView) bindings[33], (ImageView) bindings[37], (TextView) bindings[32], (TextView) bindings[36], (TextView) bindings[40], (TextView) bindings[31], (TextView) bindings[35], (TextView) bindings[39], (LinearLayout) bindings[3], (TextView) bindings[22], (Layer) bindings[23], (TextView) bindings[17], (TextView) bindings[4], (View) bindings[21], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[5], (LinearLayout) bindings[13], (ImageView) bindings[15], (TextView) bindings[16], (TextView) bindings[14], (TextView) bindings[2], (LinearLayout) bindings[9], (TextView) bindings[11], (TextView) bindings[12], (ImageView) bindings[7], (TextView) bindings[19], (ImageView) bindings[18], (TextView) bindings[20], (TextView) bindings[24], (View) bindings[25]);
        LinearLayout topLayout = (LinearLayout) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1;
        }
        executeBindings();
    }

    private static Object[] bindings(View view) {
        // 41 is the forty mapped ids plus the root in slot 0.
        return DataBindingBase.mapBindings(view, 41, null, sIdsMap);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
