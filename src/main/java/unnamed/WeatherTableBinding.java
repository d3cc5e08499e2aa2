/*
 * Binds the weather table layout. mapBindings fills a 19-slot array, with the root LinearLayout in
 * slot 0 and the views listed in VIEW_IDS in slots 1 to 18. The constructor casts each slot to its
 * view type and keeps sixteen of them in final fields. Rebinding is tracked in mDirtyFlags, which
 * markDirty sets to 1 and clearDirtyFlags clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garneria.tide.ui.views.WindColorsLinearLayout;
import com.brivanex.R;

public final class WeatherTableBinding extends DataBindingBase {
    /**
     * Each value is the binding-array slot for that id, from labels at 1 to mask at 18. The array
     * size passed to mapBindings must exceed the highest slot.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Holds -1 at construction, 1 after markDirty and 0 after clearDirtyFlags; any nonzero value
     * means a rebind is pending.
     */
    public long mDirtyFlags;
    public final LinearLayout airPressure;
    public final FrameLayout container;
    public final WindColorsLinearLayout gust;
    public final TextView labelAirPressure;
    public final TextView labelGust;
    public final TextView labelRainfall;
    public final TextView labelTemperature;
    public final TextView labelWave;
    public final TextView labelWind;
    public final LinearLayout mask;
    public final LinearLayout rainfall;
    public final HorizontalScrollView tableScrollview;
    public final LinearLayout temperature;
    public final LinearLayout time;
    public final LinearLayout wave;
    public final WindColorsLinearLayout wind;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.labels, 1);
        sparseIntArray.put(R.id.label_time, 2);
        sparseIntArray.put(R.id.label_temperature, 3);
        sparseIntArray.put(R.id.label_air_pressure, 4);
        sparseIntArray.put(R.id.label_rainfall, 5);
        sparseIntArray.put(R.id.label_wind, 6);
        sparseIntArray.put(R.id.label_gust, 7);
        sparseIntArray.put(R.id.label_wave, 8);
        sparseIntArray.put(R.id.table_scrollview, 9);
        sparseIntArray.put(R.id.container, 10);
        sparseIntArray.put(R.id.time, 11);
        sparseIntArray.put(R.id.temperature, 12);
        sparseIntArray.put(R.id.air_pressure, 13);
        sparseIntArray.put(R.id.rainfall, 14);
        sparseIntArray.put(R.id.wind, 15);
        sparseIntArray.put(R.id.gust, 16);
        sparseIntArray.put(R.id.wave, 17);
        sparseIntArray.put(R.id.mask, 18);
    }

    public WeatherTableBinding(View rootElement) {
        super(0, rootElement, null);
        this.mDirtyFlags = -1L;
        // The count 19 covers slot 0 for the root plus the 18 mapped ids.
        Object[] idList = DataBindingBase.mapBindings(rootElement, 19, null, VIEW_IDS);
        // Each cast fixes the expected view type of its slot; for example, slots 15 and 16 must be
        // WindColorsLinearLayout for wind and gust, or a ClassCastException is thrown here.
        LinearLayout linearLayout = (LinearLayout) idList[13];
        this.airPressure = linearLayout;
        FrameLayout frameLayout = (FrameLayout) idList[10];
        WindColorsLinearLayout windColorsLinearLayout = (WindColorsLinearLayout) idList[16];
        TextView textView = (TextView) idList[4];
        TextView textView2 = (TextView) idList[7];
        TextView textView3 = (TextView) idList[5];
        TextView textView4 = (TextView) idList[3];
        TextView textView5 = (TextView) idList[2];
        TextView textView6 = (TextView) idList[8];
        TextView textView7 = (TextView) idList[6];
        LinearLayout linearLayout3 = (LinearLayout) idList[1];
        LinearLayout linearLayout9 = (LinearLayout) idList[18];
        LinearLayout linearLayout4 = (LinearLayout) idList[14];
        LinearLayout linearLayout5 = (LinearLayout) idList[0];
        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) idList[9];
        LinearLayout linearLayout6 = (LinearLayout) idList[12];
        LinearLayout linearLayout7 = (LinearLayout) idList[11];
        LinearLayout linearLayout8 = (LinearLayout) idList[17];
        WindColorsLinearLayout windColorsLinearLayout2 = (WindColorsLinearLayout) idList[15];
        this.container = frameLayout;
        this.gust = windColorsLinearLayout;
        this.labelAirPressure = textView;
        this.labelGust = textView2;
        this.labelRainfall = textView3;
        this.labelTemperature = textView4;
        this.labelWave = textView6;
        this.labelWind = textView7;
        this.mask = linearLayout9;
        this.rainfall = linearLayout4;
        this.tableScrollview = horizontalScrollView;
        this.temperature = linearLayout6;
        this.time = linearLayout7;
        this.wave = linearLayout8;
        this.wind = windColorsLinearLayout2;
        // Clears the root's tag once the views have been located.
        linearLayout5.setTag(null);
        bindRootView(rootElement);
        // Marking dirty last requests the first rebind only after every field is assigned.
        markDirty();
    }

    @Override
    public final void clearDirtyFlags() {
        // Synchronized like every access to mDirtyFlags in this class, so threads see the flag
        // consistently.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work for any nonzero flag, including the initial -1.
        synchronized (this) {
            long j = this.mDirtyFlags;
            boolean z = true;
            if (j == 0) {
                z = false;
            }
            return z;
        }
    }

    public final void markDirty() {
        synchronized (this) {
            // The flag is set inside the lock, but requestRebind is called after the lock is
            // released.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
