/*
 * Picks which wind-height series a wind table shows and builds the rows for it. The constructor
 * stores its inputs, wires the height picker and selects the height saved under "WIND_PICKER" in
 * the fragment's arguments. selectWindHeight turns a picker id into speed, gust and direction
 * lists, either from the atmosphere dataset or from the wind dataset, whose class decides which
 * heights exist. It then groups forecast times by day and finds the start point for the chosen
 * date and hour, passing that point and the day's points to WindTableHolder. onVipCheck saves and
 * applies a new height only for VIP users.
 */
package com.garneria.tide.ui.fragment;

import android.content.Context;
import android.os.BaseBundle;

import com.garneria.tide.network.IWindDataset;
import com.garneria.tide.network.WeatherParams;
import com.garneria.tide.network.WeatherParamsV2;
import com.garneria.tide.ui.activity.VipBuyActivity;
import com.brivanex.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import unnamed.ClickHandler;
import unnamed.WindTableBinding;
import unnamed.AppUtils;
import unnamed.HashCombiner;
import unnamed.MapUtils;
import unnamed.ScreenHelper;
import unnamed.AppUtils2;

public final class WindHeightPresenter {
    public final WindTableBinding binding;
    public final WeatherParams.Atmo.Dataset dataset;
    public final HomeFragment3.HomeFragment3Child fragment;
    public final int hour;
    public final boolean useIndex;
    public final IWindDataset windDataset;
    public final String selectedDate;
    public final Context context;
    public final boolean isModelZero;
    public final boolean isModelOne;

    public WindHeightPresenter(HomeFragment3.HomeFragment3Child homeFragment3Child, WindTableBinding windTableBinding, WeatherParams.Atmo.Dataset dataset, IWindDataset iWindDataset, String selectedDate, int hour, boolean useIndex) {
        this.fragment = homeFragment3Child;
        this.binding = windTableBinding;
        this.dataset = dataset;
        this.windDataset = iWindDataset;
        this.selectedDate = selectedDate;
        this.hour = hour;
        this.useIndex = useIndex;
        // Kept so onVipCheck can start the purchase screen from this context.
        this.context = AppUtils.getHostContext(windTableBinding);
        this.isModelZero = AppUtils2.getModelConversion(homeFragment3Child) == 0;
        this.isModelOne = AppUtils2.getModelConversion(homeFragment3Child) == 1;
        windTableBinding.windTypePicker.setOnClickListener(new ClickHandler(this, 8));
        BaseBundle requireArguments = homeFragment3Child.requireArguments();
        // requireArguments throws if the fragment has no arguments bundle; a bundle without the
        // key falls back to the 10 m picker.
        selectWindHeight(requireArguments.getInt("WIND_PICKER", R.id.m_10));
    }

    public final void selectWindHeight(int pickerId) {
        WindSeries windSeries;
        Pair pair10m = TuplesKt.to(Integer.valueOf(R.id.m_10), "10m");
        Pair pair100m = TuplesKt.to(Integer.valueOf(R.id.m_100), "100m");
        // 10 m always reads the atmosphere dataset whatever the wind dataset's class, and it is
        // the only series that carries gusts.
        if (pickerId == R.id.m_10) {
            this.binding.windTypePicker.setText((CharSequence) pair10m.getSecond());
            WeatherParams.Atmo.Dataset dataset = this.dataset;
            windSeries = new WindSeries(dataset.getFtime(), dataset.getWind(), dataset.getGust(), dataset.getWdir());
        } else {
            IWindDataset iWindDataset = this.windDataset;
            if (iWindDataset instanceof WeatherParams.Wind.Dataset) {
                // Labels for the first wind-dataset class; an id missing from this map sets null
                // text.
                Map mapOf = MapsKt.mapOf(pair10m, TuplesKt.to(Integer.valueOf(R.id.m_20), "20m"), TuplesKt.to(Integer.valueOf(R.id.m_30), "30m"), TuplesKt.to(Integer.valueOf(R.id.m_40), "40m"), TuplesKt.to(Integer.valueOf(R.id.m_50), "50m"), TuplesKt.to(Integer.valueOf(R.id.m_80), "80m"), pair100m);
                this.binding.windTypePicker.setText((CharSequence) mapOf.get(Integer.valueOf(pickerId)));
                if (pickerId == R.id.m_20) {
                    WeatherParams.Wind.Dataset windData = (WeatherParams.Wind.Dataset) iWindDataset;
                    // Each height takes its matching speed and direction lists with gusts null, so
                    // the table gets no gust values.
                    windSeries = new WindSeries(windData.getFtime(), windData.getWind_grd20(), null, windData.getWdir_grd20());
                } else if (pickerId == R.id.m_30) {
                    WeatherParams.Wind.Dataset windData = (WeatherParams.Wind.Dataset) iWindDataset;
                    windSeries = new WindSeries(windData.getFtime(), windData.getWind_grd30(), null, windData.getWdir_grd30());
                } else if (pickerId == R.id.m_40) {
                    WeatherParams.Wind.Dataset windData = (WeatherParams.Wind.Dataset) iWindDataset;
                    windSeries = new WindSeries(windData.getFtime(), windData.getWind_grd40(), null, windData.getWdir_grd40());
                } else if (pickerId == R.id.m_50) {
                    WeatherParams.Wind.Dataset windData = (WeatherParams.Wind.Dataset) iWindDataset;
                    windSeries = new WindSeries(windData.getFtime(), windData.getWind_grd50(), null, windData.getWdir_grd50());
                } else if (pickerId == R.id.m_80) {
                    WeatherParams.Wind.Dataset windData = (WeatherParams.Wind.Dataset) iWindDataset;
                    windSeries = new WindSeries(windData.getFtime(), windData.getWind_grd80(), null, windData.getWdir_grd80());
                } else if (pickerId == R.id.m_100) {
                    WeatherParams.Wind.Dataset windData = (WeatherParams.Wind.Dataset) iWindDataset;
                    windSeries = new WindSeries(windData.getFtime(), windData.getWind_grd100(), null, windData.getWdir_grd100());
                } else {
                    // An unknown id gives no series, so the method ends without building a table.
                    windSeries = null;
                }
            } else if (iWindDataset instanceof WeatherParamsV2.Wind.Dataset) {
                // The 10 m label is listed, but 10 m never reaches this branch, so only 100 and
                // 200 have series here.
                Map mapOf2 = MapsKt.mapOf(pair10m, pair100m, TuplesKt.to(Integer.valueOf(R.id.m_200), "200m"));
                if (pickerId == R.id.m_100) {
                    WeatherParamsV2.Wind.Dataset windData = (WeatherParamsV2.Wind.Dataset) iWindDataset;
                    windSeries = new WindSeries(windData.getFtime(), windData.getWind_100m_speed(), null, windData.getWind_100m_direction());
                } else if (pickerId == R.id.m_200) {
                    WeatherParamsV2.Wind.Dataset windData = (WeatherParamsV2.Wind.Dataset) iWindDataset;
                    windSeries = new WindSeries(windData.getFtime(), windData.getWind_200m_speed(), null, windData.getWind_200m_direction());
                } else {
                    windSeries = null;
                }
                // Unlike the branch above, the text is set after the series is chosen, and an id
                // outside the map sets it to null.
                this.binding.windTypePicker.setText((CharSequence) mapOf2.get(Integer.valueOf(pickerId)));
            } else {
                // A wind dataset of any other class, or null, gives no series for heights above 10
                // m.
                windSeries = null;
            }
        }
        if (windSeries != null) {
            List times = windSeries.times;
            List speeds = windSeries.speeds;
            List gusts = windSeries.gusts;
            List directions = windSeries.directions;
            // Group the forecast times by day
            LinkedHashMap timesByDay = new LinkedHashMap();
            for (Object item : (Iterable) times) {
                WeatherParams.FTime fTime = (WeatherParams.FTime) item;
                String day = fTime.getYear() + "-" + fTime.getMonth() + "-" + fTime.getDay();
                Object group = timesByDay.get(day);
                if (group == null) {
                    // The list returned here is appended to directly, and later items for the same
                    // day are found through get.
                    group = MapUtils.putNewList(timesByDay, day);
                }
                ((List) group).add(item);
            }
            // No entry for the selected date means no table is built; an entry that exists always
            // holds at least one time.
            List dayTimes = (List) timesByDay.get(this.selectedDate);
            if (dayTimes != null) {
                // First time of the day at or after the selected hour, else the last one
                Iterator iterator = dayTimes.iterator();
                // hourIndex counts the times before the first one at or after the selected hour.
                // Example: hours 0, 3, 6, 9 with hour 5 gives index 2 (hour 6). Hour 22 matches
                // none, so the result is -1 and then becomes the last index, 3.
                int hourIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        hourIndex = -1;
                        break;
                    }
                    if (((WeatherParams.FTime) iterator.next()).getHour() >= this.hour) {
                        break;
                    }
                    hourIndex++;
                }
                if (hourIndex <= -1) {
                    hourIndex = CollectionsKt.getLastIndex(dayTimes);
                }
                WeatherParams.FTime startTime = (WeatherParams.FTime) dayTimes.get(hourIndex);
                // The time's own getIndex, not its position in the day, indexes the speed, gust
                // and direction lists, because those lists run over the whole forecast.
                Triple triple = new Triple(startTime, Integer.valueOf(startTime.getIndex()), Integer.valueOf(hourIndex));
                WeatherParams.FTime selectedTime = (WeatherParams.FTime) triple.component1();
                int dataIndex = ((Number) triple.component2()).intValue();
                int position = ((Number) triple.component3()).intValue();
                double speed = ((Number) speeds.get(dataIndex)).doubleValue();
                Double gust = gusts != null ? (Double) gusts.get(dataIndex) : null;
                float direction = (float) ((Number) directions.get(dataIndex)).doubleValue();
                // With useIndex false the holder always gets position 0, whatever hour matched.
                int selectedPosition = this.useIndex ? position : 0;
                WindCurve windCurve = new WindCurve(selectedTime.getTime(), speed, gust, direction);
                // Capacity is the day's size when dayTimes is a collection, else 10; each point
                // reads the three lists at that time's getIndex.
                ArrayList points = new ArrayList(CollectionsKt.collectionSizeOrDefault(dayTimes, 10));
                for (WeatherParams.FTime time : (Iterable<WeatherParams.FTime>) dayTimes) {
                    int index = time.getIndex();
                    points.add(new WindCurve(time.getTime(), ((Number) speeds.get(index)).doubleValue(),
                            gusts != null ? (Double) gusts.get(index) : null, (float) ((Number) directions.get(index)).doubleValue()));
                }
                // The holder is created for its effect; no reference to it is kept here.
                new WindTableHolder(this.fragment, this.binding, selectedPosition, windCurve, points);
            }
        }
    }

    /**
     * VIP users get the id saved into the arguments, so a later constructor run restores it, and
     * the table is rebuilt at once. Others are sent to VipBuyActivity and the current height stays
     * unchanged.
     */
    public final void onVipCheck(int pickerId, boolean isVip) {
        if (isVip) {
            BaseBundle requireArguments = this.fragment.requireArguments();
            requireArguments.putInt("WIND_PICKER", pickerId);
            selectWindHeight(pickerId);
            return;
        }
        Context context = this.context;
        context.startActivity(ScreenHelper.createIntent(context, VipBuyActivity.class, null, 6));
    }
}
