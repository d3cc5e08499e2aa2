/*
 * Builds a 24-column hourly table for one date, comparing time, temperature, air pressure,
 * rainfall, wind, gust and wave values. The constructor does all the work. It groups the
 * atmosphere and wave forecast times by a day key, keeps the selected date's group, and turns it
 * into a map looked up by hour. For each hour 0 to 23 it appends one cell to every row, filled
 * from the dataset value at that hour's index or a dash. Wind and gust levels also build
 * half-transparent colour stops for their rows. The selected hour's mask column is marked
 * selected, and each mask column reports clicks with its hour to a listener that receives this
 * builder.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garneria.tide.network.WeatherParams;
import com.garneria.tide.ui.views.WindColorsLinearLayout;
import com.garneria.tide.utils.AirPressureUnit;
import com.garneria.tide.utils.LengthUnit;
import com.garneria.tide.utils.SpeedUnit;
import com.garneria.tide.utils.TemperatureUnit;
import com.brivanex.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.IntRange;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CoroutineScope;

public final class ModelCompareTableBuilder {
    public final WeatherTableBinding binding;
    public final String date;
    public final int selectedHour;
    public final Function2 onHourSelected;

    public ModelCompareTableBuilder(CoroutineScope owner,
                                    WeatherTableBinding binding,
                                    TideDataHolder.Forecast data,
                                    String date,
                                    int selectedHour,
                                    Function2 onHourSelected) {
        // dateKey turns year, month and day into the string compared with date, so date must be in
        // the same format for any forecast time of that day to be found.
        Function3 dateKey = DateKeys.dayKey;
        this.binding = binding;
        this.date = date;
        this.selectedHour = selectedHour;
        this.onHourSelected = onHourSelected;
        final Context context = binding.getRoot().getContext();
        final WeatherParams weatherParams = data.weather;
        if (weatherParams != null) {
            weatherParams.getOfDays();
        }
        WeatherParams.Atmo atmos;
        WeatherParams.Atmo.Dataset sourceDataset;
        // Either the atmosphere block or its dataset may be absent; sourceDataset then stays null
        // and every atmosphere lookup below receives a null list.
        if (weatherParams != null && (atmos = weatherParams.getAtmos()) != null) {
            sourceDataset = atmos.getDataset();
        } else {
            sourceDataset = null;
        }
        WeatherParams.Wave wave;
        WeatherParams.Wave.Dataset waveDataset;
        if (weatherParams != null && (wave = weatherParams.getWave()) != null) {
            waveDataset = wave.getDataset();
        } else {
            waveDataset = null;
        }
        // groupByTime takes one date's forecast time list and returns a map looked up by hour.
        // aggregateByKey takes a value list and an index and returns the Double shown in a cell,
        // or null.
        final MultiLambda groupByTime = new MultiLambda(this, 15);
        final TideViewKey aggregateByKey = new TideViewKey(8);

        // forecast times of the selected date, grouped by hour
        List<WeatherParams.FTime> ftime2;
        List atmoListForDate;
        if (sourceDataset != null && (ftime2 = sourceDataset.getFtime()) != null) {
            // LinkedHashMap keeps days, and the times within each day, in the order they appear in
            // the dataset.
            LinkedHashMap byDate = new LinkedHashMap<>();
            for (WeatherParams.FTime time : ftime2) {
                String key = (String) dateKey.invoke(time.getYear(), time.getMonth(), time.getDay());
                Object group = byDate.get(key);
                if (group == null) {
                    // When a day has no group yet, MapFactory supplies one stored under that key.
                    group = MapFactory.getOrCreateList(byDate, key);
                }
                ((List) group).add(time);
            }
            // Only the selected date's group is used; the groups for other days are dropped with
            // the map.
            atmoListForDate = (List) byDate.get(date);
        } else {
            atmoListForDate = null;
        }
        Map groupedAtmo = (Map) groupByTime.invoke(atmoListForDate);
        List<WeatherParams.FTime> waveFtime;
        List waveListForDate;
        if (waveDataset != null && (waveFtime = waveDataset.getFtime()) != null) {
            LinkedHashMap byDate = new LinkedHashMap<>();
            for (WeatherParams.FTime time : waveFtime) {
                String key = (String) dateKey.invoke(time.getYear(), time.getMonth(), time.getDay());
                Object group = byDate.get(key);
                if (group == null) {
                    group = MapFactory.getOrCreateList(byDate, key);
                }
                ((List) group).add(time);
            }
            // Wave times are grouped separately because the wave dataset has its own time list and
            // its own indexes.
            waveListForDate = (List) byDate.get(date);
        } else {
            waveListForDate = null;
        }
        Map groupedWave = (Map) groupByTime.invoke(waveListForDate);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The range is inclusive at both ends, so columnCount is 24.
        IntRange intRange = new IntRange(0, 23);
        int columnCount = CollectionsKt.count(intRange);
        // Every hour column uses this fixed width. The container's minimum width is 24 times it;
        // for example, 60 px columns give 1440 px.
        int fullwidthValueColumn = context.getResources().getDimensionPixelSize(R.dimen.model_compare_value_column_width);
        View container = binding.container;
        WindColorsLinearLayout gustRow = binding.gust;
        WindColorsLinearLayout windRow = binding.wind;
        LinearLayout mask = binding.mask;
        container.setMinimumWidth(fullwidthValueColumn * columnCount);
        ArrayList windColorStrip = new ArrayList<>(columnCount);
        ArrayList gustColorStrip = new ArrayList<>(columnCount);
        // Units are read from settings once, and the texts below are set only here, so a unit
        // change shows only after the table is built again.
        TemperatureUnit temperatureunit = AppSettings.getTemperatureUnit();
        AirPressureUnit airpressureunit = AppSettings.getAirPressureUnit();
        SpeedUnit speedunit = AppSettings.getSpeedUnit();
        // Wave height always uses LengthUnit.M rather than a setting.
        LengthUnit lengthUnit = LengthUnit.M;
        SettingsNavigationAction headerUnit = new SettingsNavigationAction(7);
        // Each row label wraps its unit through headerUnit; rainfall uses the fixed text mm.
        binding.labelTemperature.setText((CharSequence) headerUnit.invoke(temperatureunit.unit(context)));
        binding.labelAirPressure.setText((CharSequence) headerUnit.invoke(airpressureunit.unit(context)));
        binding.labelRainfall.setText((CharSequence) headerUnit.invoke("mm"));
        binding.labelWind.setText((CharSequence) headerUnit.invoke(speedunit.unit(context)));
        binding.labelGust.setText((CharSequence) headerUnit.invoke(speedunit.unit(context)));
        binding.labelWave.setText((CharSequence) headerUnit.invoke(lengthUnit.unit(context)));
        mask.setWeightSum(columnCount);
        Iterator iterator = intRange.iterator();
        while (iterator.hasNext()) {
            // Each pass appends exactly one cell to every row, which keeps the rows aligned column
            // by column.
            int currentHour = ((IntIterator) iterator).nextInt();
            TableCellBinding cellBinding = TableCellBinding.inflate(layoutInflater, binding.time);
            cellBinding.valueText.setText(String.valueOf(CurveMath.formatHour(Integer.valueOf(currentHour))));
            List atmoForecastTime;
            WeatherParams.FTime cellFTime;
            Integer atmoIndex;
            // The first forecast time of the hour gives the index. With no group, no list or an
            // empty list for the hour, atmoIndex is null.
            if (groupedAtmo != null && (atmoForecastTime = (List) groupedAtmo.get(currentHour)) != null
                    && (cellFTime = (WeatherParams.FTime) CollectionsKt.firstOrNull(atmoForecastTime)) != null) {
                atmoIndex = cellFTime.getIndex();
            } else {
                atmoIndex = null;
            }
            TableCellBinding tmpBinding = TableCellBinding.inflate(layoutInflater, binding.temperature);
            // Temperature and pressure are converted to the chosen unit before rounding or
            // formatting; a null value shows a dash.
            Double tmp = (Double) aggregateByKey.invoke(sourceDataset != null ? sourceDataset.getTmp() : null, atmoIndex);
            tmpBinding.valueText.setText(tmp != null
                    ? String.valueOf(TideMath.roundValue(temperatureunit.unitValue(tmp.doubleValue()))) : "-");
            TableCellBinding presBinding = TableCellBinding.inflate(layoutInflater, binding.airPressure);
            Double pres = (Double) aggregateByKey.invoke(sourceDataset != null ? sourceDataset.getPres() : null, atmoIndex);
            presBinding.valueText.setText(pres != null
                    ? String.valueOf(TideMath.formatPressure(airpressureunit.unitValue(pres.doubleValue()))) : "-");
            TableCellBinding apcpBinding = TableCellBinding.inflate(layoutInflater, binding.rainfall);
            Double apcp = (Double) aggregateByKey.invoke(sourceDataset != null ? sourceDataset.getApcp() : null, atmoIndex);
            // Rainfall is rounded without unit conversion, matching the fixed mm label.
            apcpBinding.valueText.setText(apcp != null ? String.valueOf(TideMath.round(apcp.doubleValue())) : "-");

            TideItemBinding windIconBinding = (TideItemBinding) BindingInflater.inflate(
                    layoutInflater, R.layout.layout_model_compare_table_wind_direction, windRow, true);
            Pair pair;
            // Without an atmosphere dataset, both wind speed and direction become null.
            if (sourceDataset == null || (pair = TuplesKt.to(aggregateByKey.invoke(sourceDataset.getWind(), atmoIndex),
                    aggregateByKey.invoke(sourceDataset.getWdir(), atmoIndex))) == null) {
                pair = TuplesKt.to(null, null);
            }
            Double windSpeed = (Double) pair.component1();
            Double windDir = (Double) pair.component2();
            Pair windPair;
            if (windSpeed != null) {
                windPair = TuplesKt.to(TideMath.windLevel(windSpeed),
                        String.valueOf(TideMath.round(speedunit.unitValue(windSpeed.doubleValue()))));
            } else {
                // A missing speed shows a dash but still takes the level for 0.0, so the colour
                // strip gets exactly one stop per hour.
                windPair = TuplesKt.to(TideMath.windLevel(0.0), "-");
            }
            WindLevel windLevel = (WindLevel) windPair.component1();
            String speedString = (String) windPair.component2();
            TextView speedText = windIconBinding.text;
            View directionArrow = windIconBinding.icon;
            speedText.setText(speedString);
            // The arrow is hidden without a direction instead of pointing at zero rotation.
            directionArrow.setVisibility(windDir != null ? View.VISIBLE : View.GONE);
            directionArrow.setRotation(windDir != null ? RotationKt.offsetBy180(windDir) : 0.0F);
            int windColor = windLevel.color;
            // The colour stop keeps the level colour's red, green and blue with alpha 127, about
            // half opacity.
            windColorStrip.add(Integer.valueOf(Color.argb(127, Color.red(windColor), Color.green(windColor), Color.blue(windColor))));

            TableCellBinding gustCellBinding = TableCellBinding.inflate(layoutInflater, gustRow);
            Double gust = (Double) aggregateByKey.invoke(sourceDataset != null ? sourceDataset.getGust() : null, atmoIndex);
            Pair gustPair;
            if (gust != null) {
                gustPair = TuplesKt.to(TideMath.windLevel(gust),
                        String.valueOf(TideMath.round(speedunit.unitValue(gust.doubleValue()))));
            } else {
                // Gust follows the same rule as wind, so the gust strip also gets one stop per
                // hour.
                gustPair = TuplesKt.to(TideMath.windLevel(0.0), "-");
            }
            WindLevel gustLevel = (WindLevel) gustPair.component1();
            String gustSpeedString = (String) gustPair.component2();
            gustCellBinding.valueText.setText(gustSpeedString);
            int gustColor = gustLevel.color;
            gustColorStrip.add(Integer.valueOf(Color.argb(127, Color.red(gustColor), Color.green(gustColor), Color.blue(gustColor))));

            ConfirmDialogBindingBase waveViewBinding = (ConfirmDialogBindingBase) BindingInflater.inflate(
                    layoutInflater, R.layout.layout_model_compare_table_wave, binding.wave, true);
            List hourForecastTime;
            WeatherParams.FTime waveForecastTimeForHour;
            Integer waveIndex;
            // Wave cells use the wave group's own index, which is independent of the atmosphere
            // index for the same hour.
            if (groupedWave != null && (hourForecastTime = (List) groupedWave.get(currentHour)) != null
                    && (waveForecastTimeForHour = (WeatherParams.FTime) CollectionsKt.firstOrNull(hourForecastTime)) != null) {
                waveIndex = waveForecastTimeForHour.getIndex();
            } else {
                waveIndex = null;
            }
            Double hts = (Double) aggregateByKey.invoke(waveDataset != null ? waveDataset.getHtsgw() : null, waveIndex);
            Double per = (Double) aggregateByKey.invoke(waveDataset != null ? waveDataset.getPerpw() : null, waveIndex);
            Double dir = (Double) aggregateByKey.invoke(waveDataset != null ? waveDataset.getDirpw() : null, waveIndex);
            TextView heightText = waveViewBinding.titleText;
            View waveLogo = waveViewBinding.logo;
            // Wave height is converted with LengthUnit.M and rounded, and the period is shown with
            // an s suffix; either shows a dash when missing.
            heightText.setText(hts != null
                    ? String.valueOf(TideMath.round(lengthUnit.unitValue(hts.doubleValue()))) : "-");
            waveViewBinding.contentText.setText(per != null ? TideMath.formatNumber(per.doubleValue()) + "s" : "-");
            // The wave direction logo follows the same hide-or-rotate rule as the wind arrow.
            waveLogo.setVisibility(dir != null ? View.VISIBLE : View.GONE);
            waveLogo.setRotation(dir != null ? RotationKt.offsetBy180(dir) : 0.0F);

            ViewRootBinding maskViewBinding = (ViewRootBinding) BindingInflater.inflate(
                    layoutInflater, R.layout.layout_model_compare_table_mask, mask, true);
            // Each mask column passes its own hour, together with this builder, to its click
            // listener.
            maskViewBinding.root.setOnClickListener(new HourClickListener(currentHour, 1, this));
        }
        // Colour stops are applied after the loop, one per hour in hour order.
        windRow.setColorStops(windColorStrip);
        gustRow.setColorStops(gustColorStrip);
        // The child index is the selected hour minus the range start; for example, hour 14 gives
        // child 14 of mask. An index past the last child makes get throw
        // IndexOutOfBoundsException.
        int selectedIndex = this.selectedHour - intRange.getFirst();
        View hourMaskView = SequencesKt.toList(new ChildViewSequence(mask, 0)).get(selectedIndex);
        hourMaskView.setSelected(true);
        View tableScrollView = binding.tableScrollview;
        View.OnLayoutChangeListener alignScrollListener =
                new ColumnLayoutListener(fullwidthValueColumn, 2, this);
        tableScrollView.addOnLayoutChangeListener(alignScrollListener);
    }
}
