/*
 * Binds the weather screen, whose root LinearLayout includes nine sub-layouts, each with its own
 * child binding. The constructor maps the view tree into ten slots, keeps the child bindings and
 * points each one back to this binding. It then marks everything dirty and requests a rebind.
 * executeBindings, hasPendingBindings and setLifecycleOwner forward to every child in the same
 * fixed order, while dirtyFlags, guarded by this object's lock, tracks this binding's own pending
 * work.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import android.view.View;
import android.widget.LinearLayout;

import com.brivanex.R;

public final class WeatherLayoutBinding extends DataBindingBase {
    public final WeatherAirQualityBinding airQuality;
    public final TitleRowBinding curves;
    public final MoonInfoBinding moon;
    public final WeatherGridInfosBinding gridInfos;
    public final RiseSetSliderBinding sun;
    public final WeatherWidgetBinding temperatureItem;
    public final TodayHorizontalBinding todayHorizontal;
    public final WeatherWaterTemperatureBinding waterTemperature;
    public final WindTableBinding wind;

    /**
     * The include table is built once and shared by all instances; slot 0 is the root that holds
     * the includes.
     */
    public static final IncludedLayouts sIncludes;
    public long dirtyFlags;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(10);
        sIncludes = includedLayouts;
        // The three arrays line up by position: each layout name goes into the slot number and
        // layout resource at the same index, so layout_weather_wind lands in slot 3.
        includedLayouts.setIncludes(0,
                new String[] {
                        "layout_weather_temperature_item",
                        "layout_weather_today_horizontal",
                        "layout_weather_wind",
                        "layout_weather_grid_infos",
                        "layout_weather_water_temperature",
                        "layout_weather_air_quality",
                        "layout_weather_sun",
                        "layout_weather_curves",
                        "layout_weather_moon"
                },
                new int[] {
                        1,
                        2,
                        3,
                        4,
                        5,
                        6,
                        7,
                        8,
                        9
                },
                new int[] {
                        R.layout.layout_weather_temperature_item,
                        R.layout.layout_weather_today_horizontal,
                        R.layout.layout_weather_wind,
                        R.layout.layout_weather_grid_infos,
                        R.layout.layout_weather_water_temperature,
                        R.layout.layout_weather_air_quality,
                        R.layout.layout_weather_sun,
                        R.layout.layout_weather_curves,
                        R.layout.layout_weather_moon
                });
    }

    public WeatherLayoutBinding(View view) {
        super(9, view, null);
        // The bound objects come back indexed by the slot numbers from sIncludes, so each cast
        // below must match its slot's layout.
        final Object[] objects = DataBindingBase.mapBindings(view, 10, sIncludes, null);
        airQuality = (WeatherAirQualityBinding) objects[6];
        curves = (TitleRowBinding) objects[8];
        moon = (MoonInfoBinding) objects[9];
        gridInfos = (WeatherGridInfosBinding) objects[4];
        sun = (RiseSetSliderBinding) objects[7];
        temperatureItem = (WeatherWidgetBinding) objects[1];
        todayHorizontal = (TodayHorizontalBinding) objects[2];
        waterTemperature = (WeatherWaterTemperatureBinding) objects[5];
        wind = (WindTableBinding) objects[3];
        this.dirtyFlags = -1L;
        if (airQuality != null) {
            // Each child records this binding as its container.
            airQuality.containingBinding = this;
        }
        if (curves != null) {
            curves.containingBinding = this;
        }
        ((LinearLayout) objects[0]).setTag(null);
        if (moon != null) {
            moon.containingBinding = this;
        }
        if (gridInfos != null) {
            gridInfos.containingBinding = this;
        }
        if (sun != null) {
            sun.containingBinding = this;
        }
        if (temperatureItem != null) {
            temperatureItem.containingBinding = this;
        }
        if (todayHorizontal != null) {
            todayHorizontal.containingBinding = this;
        }
        if (waterTemperature != null) {
            waterTemperature.containingBinding = this;
        }
        if (wind != null) {
            wind.containingBinding = this;
        }
        setRootTag(view);
        synchronized (this) {
                // A nonzero value makes hasPendingBindings report true until executeBindings
                // clears it.
                this.dirtyFlags = 512L;
        }
        // Each child is invalidated as well, so its own bindings run on the first pass.
        this.temperatureItem.invalidateAll();
        this.todayHorizontal.invalidateAll();
        this.wind.invalidateAll();
        this.gridInfos.invalidateAll();
        this.waterTemperature.invalidateAll();
        this.airQuality.invalidateAll();
        this.sun.invalidateAll();
        this.curves.invalidateAll();
        this.moon.invalidateAll();
        // This schedules the pending bindings to run later rather than running them now.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // This binding's own flags are cleared under the lock before the children execute.
        synchronized(this) {
                this.dirtyFlags = 0L;
        }

        this.temperatureItem.executePendingBindings();
        this.todayHorizontal.executePendingBindings();
        this.wind.executePendingBindings();
        this.gridInfos.executePendingBindings();
        this.waterTemperature.executePendingBindings();
        this.airQuality.executePendingBindings();
        this.sun.executePendingBindings();
        this.curves.executePendingBindings();
        this.moon.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own dirty flags are checked first, then the children in order, and the
        // first true answer is returned.
        synchronized(this) {
                if (this.dirtyFlags != 0L) {
                    return true;
                }
        }

        if (this.temperatureItem.hasPendingBindings()) {
                return true;
        } else if (this.todayHorizontal.hasPendingBindings()) {
                return true;
        } else if (this.wind.hasPendingBindings()) {
                return true;
        } else if (this.gridInfos.hasPendingBindings()) {
                return true;
        } else if (this.waterTemperature.hasPendingBindings()) {
                return true;
        } else if (this.airQuality.hasPendingBindings()) {
                return true;
        } else if (this.sun.hasPendingBindings()) {
                return true;
        } else if (this.curves.hasPendingBindings()) {
                return true;
        } else {
                return this.moon.hasPendingBindings();
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Every child gets the same owner, so their bindings follow the same lifecycle.
        super.setLifecycleOwner(owner);
        this.temperatureItem.setLifecycleOwner(owner);
        this.todayHorizontal.setLifecycleOwner(owner);
        this.wind.setLifecycleOwner(owner);
        this.gridInfos.setLifecycleOwner(owner);
        this.waterTemperature.setLifecycleOwner(owner);
        this.airQuality.setLifecycleOwner(owner);
        this.sun.setLifecycleOwner(owner);
        this.curves.setLifecycleOwner(owner);
        this.moon.setLifecycleOwner(owner);
    }
}
