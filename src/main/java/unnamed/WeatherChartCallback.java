/*
 * Kotlin one-argument callback for the home weather screen with two behaviors chosen by mode. In
 * mode 0 it takes an Integer: a positive value shows the wave content and passes the loaded data
 * to the first child fragment, and any other value shows the VIP placeholder; it returns true. In
 * any other mode it takes the clicked View, picks a curve or table fragment from the view's
 * selected state, and launches RefreshWeatherCoroutine with the captured data, returning Unit.
 * value is a Date in mode 0 and a GregorianCalendar otherwise.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import android.view.View;

import com.garneria.tide.base.BaseBindingFragment;
import com.garneria.tide.network.WeatherParams;
import com.garneria.tide.ui.fragment.HomeFragment2;
import com.brivanex.R;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class WeatherChartCallback implements Function1
{
    public final int mode;
    public final HomeFragment2 fragment;

    public final Date date;
    public final Object value;
    public final TideDataHolder listener;
    public final Map dataMap;
    public final LinkedHashMap linkedMap;
    public final WeatherParams.Wave.Dataset waveDataset;
    public final WeatherParams.Atmo.Dataset atmoDataset;

    public WeatherChartCallback(final HomeFragment2 fragment, final Date date, final Object value, final TideDataHolder listener, final Map dataMap, final LinkedHashMap linkedMap, final WeatherParams.Wave.Dataset waveDataset, final WeatherParams.Atmo.Dataset atmoDataset, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.date = date;
        this.value = value;
        this.listener = listener;
        this.dataMap = dataMap;
        this.linkedMap = linkedMap;
        this.waveDataset = waveDataset;
        this.atmoDataset = atmoDataset;
    }

    @Override
    public final Object invoke(final Object o) {
        final int mode = this.mode;
        final Object value = this.value;
        switch (mode) {
            default:
                final GregorianCalendar gregorianCalendar = (GregorianCalendar)value;
                final View view = (View)o;
                BaseBindingFragment baseBindingFragment;
                // A selected view yields a CurveFragment and an unselected one a TableFragment;
                // both are handed to the coroutine rather than shown here.
                if (view.isSelected()) {
                    baseBindingFragment = new HomeFragment2.CurveFragment();
                }
                else {
                    baseBindingFragment = new HomeFragment2.TableFragment();
                }
                // Launching in the lifecycle scope ties the coroutine to this fragment's
                // lifecycle, so it is cancelled when that lifecycle is destroyed.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), null, new RefreshWeatherCoroutine(view, this.fragment, baseBindingFragment, this.date, gregorianCalendar, this.listener, this.dataMap, this.linkedMap, this.waveDataset, this.atmoDataset, null), 3);
                return Unit.INSTANCE;
            case 0:
                final Date date = (Date)value;
                // Unboxing throws NullPointerException if o is null. A count of 3 shows the
                // content, while 0 or -1 shows the placeholder.
                final int intValue = (Integer)o;
                final HomeFragment2 fragment = this.fragment;
                if (intValue > 0) {
                    final View v = fragment.bindingValue().waveContent;
                    v.setVisibility(View.VISIBLE);
                    final View g = fragment.bindingValue().emptyLayout.root;
                    g.setVisibility(View.GONE);
                    final List f = fragment.getChildFragmentManager().getFragments();
                    // The first child fragment must be a WeatherLoadListener. An empty list makes
                    // first throw NoSuchElementException.
                    final Object first = CollectionsKt.first(f);
                    ((WeatherLoadListener)first).onWeatherLoaded(this.date, date, this.listener, this.dataMap, this.linkedMap, this.waveDataset, this.atmoDataset);
                }
                else {
                    // The placeholder is filled into the empty layout before that layout is made
                    // visible and the content is hidden.
                    final FrameLayoutBinding u = fragment.bindingValue().emptyLayout;
                    ScreenHelper.showVipPlaceholder(u, R.drawable.logo_vip_place_holder, R.string.vip_place_holder_text_wind_wave_1, R.string.vip_place_holder_text_wind_wave_2);
                    final View v2 = fragment.bindingValue().waveContent;
                    v2.setVisibility(View.GONE);
                    final View g2 = fragment.bindingValue().emptyLayout.root;
                    g2.setVisibility(View.VISIBLE);
                }
                // true is returned whichever branch ran.
                return Boolean.TRUE;
        }
    }
}
