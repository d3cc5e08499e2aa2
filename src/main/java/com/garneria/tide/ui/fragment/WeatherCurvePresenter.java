/*
 * Builds the detail curve shown under a title row for the metric whose icon is selected, and keeps
 * that curve in step with unit settings. showCurve maps the selected drawable id to one of several
 * views: weather, wind, pressure, rainfall, humidity, UV, air quality, sea or fresh water
 * temperature, or sun and moon. For the forecast metrics it cuts the series to one day with
 * pickDayForecast, finds the entry for the current hour, and works out points and, for most
 * metrics, a range. It then hands the result to a fragment that showCurveFragment places in
 * R.id.frame_layout. The selected drawable id is kept in the picker icon's tag and in the parent
 * fragment's arguments by saveCurveSelection. onUnitChange redraws the current curve through
 * reloadCurve when a unit it shows has changed.
 */
package com.garneria.tide.ui.fragment;

import android.text.Spanned;
import android.graphics.Typeface;
import unnamed.AppSettings;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.garneria.tide.base.BaseBindingFragment;
import com.garneria.tide.network.LakesParam;
import com.garneria.tide.network.WeatherParams;
import com.garneria.tide.utils.AirPressureUnit;
import com.garneria.tide.utils.SpeedUnit;
import com.garneria.tide.utils.TemperatureUnit;
import com.brivanex.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.CurveParams5;
import unnamed.AirQualityCurveData;
import unnamed.CurvePoint2;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.BasePresenter;
import unnamed.ChannelFactory;
import unnamed.CurvePoint;
import unnamed.DateKeys;
import unnamed.CommonUtils;
import unnamed.ForecastSeriesExtractor;
import unnamed.GradientColors;
import unnamed.CurveParams3;
import unnamed.HumidityPoint;
import unnamed.MapUtils;
import unnamed.CurveParams4;
import unnamed.SunTimes;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.SunMoonCalculator;
import unnamed.SunMoonData;
import unnamed.CurveParams2;
import unnamed.CurveData;
import unnamed.TemperatureData;
import unnamed.TemperaturePoint;
import unnamed.TemperatureCurve;
import unnamed.ThrowHelper;
import unnamed.TideDataHolder;
import unnamed.TideMath;
import unnamed.TitleRowBinding;
import unnamed.UnitChangeEvent;
import unnamed.UvIndexCurveParams;
import unnamed.UvPoint;
import unnamed.WeatherCondition;
import unnamed.WeatherStation;
import unnamed.CurveParams6;
import unnamed.WindPoint;

/**
 * Holds no mutable state of its own. Every data reference is final and set once, and the current
 * selection lives in binding.pickerIcon's tag, so any method that redraws depends on
 * saveCurveSelection having stored an Integer there first.
 */
public final class WeatherCurvePresenter extends BasePresenter {
    /**
     * Supplies the child fragment manager that hosts every curve fragment, the Resources used to
     * size the sunrise text, and the arguments bundle where the selected curve id is saved under
     * CURVE_PICKER.
     */
    public final HomeFragment3.HomeFragment3Child parentFragment;
    /**
     * content and subContent are handed to each curve fragment, or to EmptyFragment when data is
     * missing. pickerIcon shows the selected drawable, and its tag holds that drawable id as an
     * Integer.
     */
    public final TitleRowBinding binding;
    /**
     * Used as the hourTime argument of pickDayForecast, so it decides which hour counts as
     * current. The sun and moon branch also passes it to CurveParams2.
     */
    public final Date startDate;
    /**
     * Used as the day argument of pickDayForecast, so it picks the calendar day every forecast
     * curve shows. It is also passed into each curve data object and drives the daylight and
     * sunrise computations.
     */
    public final Date endDate;
    /**
     * Only indexes 0 and 1 are read. SunMoonCalculator.calculate receives the whole array, while
     * SunTimes.calculate receives index 1 first and index 0 second.
     */
    public final double[] location;
    /**
     * The forecast for the model chosen in the constructor. The atmospheric curves and the sea
     * temperature curve read from it. When it is null those branches build no data and show the
     * empty fragment.
     */
    public final WeatherParams weatherParams;
    /**
     * Read from the holder as is, not per model. Only the air quality branch uses it, and null
     * leads to the empty fragment.
     */
    public final WeatherParams.Air airParams;
    /**
     * Read from the holder as is, not per model. Only the UV branch uses it, and null leads to the
     * empty fragment.
     */
    public final WeatherParams.Uv uvParams;
    /**
     * Read from the holder as is, not per model. Only the fresh water branch uses it, and null
     * leads to the empty fragment.
     */
    public final LakesParam lakesParams;

    /**
     * Reads every data reference from tideDataHolder once. Only the weather block goes through
     * forModel, using the model conversion that AppUtils2 derives from the parent fragment, so the
     * model is fixed for the life of this presenter. Because the fields are final, a different
     * model or newer holder data needs a new presenter.
     */
    public WeatherCurvePresenter(HomeFragment3.HomeFragment3Child parentFragment, TitleRowBinding titleRowBinding, Date startDate, Date endDate, double[] location, TideDataHolder tideDataHolder) {
        super(titleRowBinding);
        this.parentFragment = parentFragment;
        this.binding = titleRowBinding;
        this.startDate = startDate;
        this.endDate = endDate;
        this.location = location;
        this.weatherParams = tideDataHolder.forModel(AppUtils2.getModelConversion(parentFragment)).weather;
        this.airParams = tideDataHolder.air;
        this.uvParams = tideDataHolder.uv;
        this.lakesParams = tideDataHolder.lakes;
    }

    /**
     * Returns the forecast entries for the calendar day of day, paired with the hour of day of
     * hourTime. The list is null when no entry falls on that day. Otherwise it is never empty,
     * because a group is only created when an entry is added to it. The two dates have different
     * roles: day picks the day, and hourTime picks the hour used to find the current entry.
     */
    public static Pair pickDayForecast(List list, Date hourTime, Date day) {
        // The same calendar is used twice: first set to day to build the key, then set to hourTime
        // to read the hour. Swapping the two setTime calls would build the key from the wrong
        // date.
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(day);
        Function3 dateFormatter = DateKeys.dayKey;
        // Calendar.MONTH counts from zero. This key matches a group only if FTime's getYear,
        // getMonth and getDay use the same numbering and go through the same formatter.
        String dayKey = (String) dateFormatter.invoke(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        calendar.setTime(hourTime);
        // 0 to 23, in the calendar's default time zone.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // group the forecast entries by calendar day
        LinkedHashMap map = new LinkedHashMap<>();
        // Each entry is appended to the list of its day key, so entries keep their original order
        // inside a group. Only the group matching dayKey is read below.
        for (Object o : (Iterable) list) {
            WeatherParams.FTime time = (WeatherParams.FTime) o;
            String key = (String) dateFormatter.invoke(time.getYear(), time.getMonth(), time.getDay());
            Object group = map.get(key);
            if (group == null) {
                // Called only the first time a day key is seen. The list it returns becomes that
                // day's group, and later entries for the same day are added to it.
                group = MapUtils.putNewList(map, key);
            }
            ((List) group).add(o);
        }
        // A missing key gives null here, and null flows straight through to the returned pair.
        List dayList = (List) map.get(dayKey);
        List mutableList;
        if (dayList != null) {
            // The copy is what gets the midnight entry appended, so the grouped list itself is
            // never changed.
            mutableList = CollectionsKt.toMutableList((Collection) dayList);
        } else {
            mutableList = null;
        }
        if (mutableList != null) {
            // also include the following midnight entry so the curve closes the day
            WeatherParams.FTime next = (WeatherParams.FTime) CollectionsKt.getOrNull(list,
                    ((WeatherParams.FTime) CollectionsKt.last(mutableList)).getIndex() + 1);
            if (next != null && next.getHour() == 0) {
                mutableList.add(next);
            }
        }
        // Returns (null, hour) when the day has no entries. Each caller tests the list for null
        // before doing any work, and the hour is returned either way.
        return TuplesKt.to(mutableList, hour);
    }

    /**
     * Redraws whichever curve the picker icon's tag names. The tag must already hold an Integer
     * set by saveCurveSelection, because unboxing a null tag throws.
     */
    public static void reloadCurve(WeatherCurvePresenter weatherCurvePresenter) {
        Object tag = weatherCurvePresenter.binding.pickerIcon.getTag();
        weatherCurvePresenter.showCurve((Integer) tag);
    }

    /**
     * Replaces whatever R.id.frame_layout holds in the parent's child fragment manager. Each
     * showCurve branch passes null when its data is missing; in that case an EmptyFragment bound
     * to the same title views is shown instead, so the frame never keeps a stale curve.
     */
    public final void showCurveFragment(BaseBindingFragment baseBindingFragment) {
        if (baseBindingFragment == null) {
            TitleRowBinding titleRowBinding = this.binding;
            baseBindingFragment = new EmptyFragment(titleRowBinding.content, titleRowBinding.subContent);
        }
        FragmentManager childFragmentManager = this.parentFragment.getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // The null tag argument means the replaced fragment gets no tag and can only be found
        // through its container id.
        transaction.replace(R.id.frame_layout, baseBindingFragment, null);
        // commitAllowingStateLoss lets the replace go through even after the parent has saved its
        // state. If that saved state is later restored, this change may be lost.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Dispatches on the drawable id of the selected icon; an id that matches no branch changes
     * nothing. Each forecast branch follows the same path: pick the day's entries, find the
     * current entry, read its value and, for most metrics, the day's range, build one point per
     * entry, then pass the curve data or null to showCurveFragment. The sun and moon branch
     * instead fills the title views itself and replaces the frame directly.
     */
    public final void showCurve(int i) {
        double[] location = this.location;
        Date endDate = this.endDate;
        WeatherParams weatherParams = this.weatherParams;
        // position is declared once and shared by every branch. Only one branch runs per call, so
        // it always starts the search loop at 0.
        int position = 0;
        TitleRowBinding binding = this.binding;
        Date startDate = this.startDate;
        // Air temperature curve. Each point also carries a weather icon chosen for day or night.
        if (i == R.drawable.ic_weather) {
            WeatherParams.Atmo atmos;
            if (weatherParams != null) {
                atmos = weatherParams.getAtmos();
            } else {
                atmos = null;
            }
            CurveData curveParams;
            if (atmos != null) {
                WeatherParams.Atmo.Dataset dataset = atmos.getDataset();
                // hourTime is startDate and day is endDate. The curve therefore covers endDate's
                // calendar day, while the current entry follows startDate's hour of day.
                Pair pair = pickDayForecast(dataset.getFtime(), startDate, endDate);
                List first = (List) pair.getFirst();
                // Copies the day list once more. Nothing later in the branch changes the list, so
                // the copy only keeps list separate from the pair returned by pickDayForecast.
                Pair pair1 = TuplesKt.to(first != null ? CollectionsKt.toMutableList((Collection) first) : null,
                        pair.getSecond());
                List list = (List) pair1.component1();
                int hour = ((Number) pair1.component2()).intValue();
                if (list != null) {
                    // Daylight data for the location on endDate. GradientColors.isDay uses it
                    // below to choose a day or a night icon for each entry's hour.
                    SunMoonData daylight = SunMoonCalculator.calculate(location, endDate);
                    // Mode 0 feeds the max sample and mode 1 the min sample. Each invoke on the
                    // day list returns a pair of a value and the entry it came from; these are
                    // read below as that sample's value and time.
                    ForecastSeriesExtractor maxExtractor = new ForecastSeriesExtractor(dataset, 0);
                    ForecastSeriesExtractor minExtractor = new ForecastSeriesExtractor(dataset, 1);
                    Iterator iterator = list.iterator();
                    // first entry at or after the current hour, else the last entry
                    while (true) {
                        if (!iterator.hasNext()) {
                            position = -1;
                            break;
                        }
                        if (((WeatherParams.FTime) iterator.next()).getHour() >= hour) {
                            break;
                        }
                        position++;
                    }
                    // Example: for entries at hours 0, 3, ..., 21 plus the next midnight, hour 7
                    // stops at hour 9, position 3. At hour 23 no entry qualifies, because the
                    // appended midnight has hour 0, so position becomes -1 and falls back to the
                    // last entry, the midnight one.
                    if (position <= -1) {
                        position = CollectionsKt.getLastIndex(list);
                    }
                    WeatherParams.FTime time = (WeatherParams.FTime) list.get(position);
                    // getIndex, not the list position, is used to read every series, because
                    // series values are stored at the entry's index in the dataset.
                    Integer dataIndex = time.getIndex();
                    Integer listPosition = position;
                    Triple triple = new Triple<>(time, dataIndex, listPosition);
                    WeatherParams.FTime current = (WeatherParams.FTime) triple.component1();
                    int currentIndex = ((Number) triple.component2()).intValue();
                    Pair maxPair = (Pair) maxExtractor.invoke(list);
                    Pair minPair = (Pair) minExtractor.invoke(list);
                    // Series values are read through Number so that any boxed numeric type
                    // converts to double.
                    double currentTemp = ((Number) dataset.getTmp().get(currentIndex)).doubleValue();
                    TemperatureUnit unit = AppSettings.getTemperatureUnit();
                    Iterable iterable = (Iterable) list;
                    // Since list is a Collection, collectionSizeOrDefault returns its size, so the
                    // ArrayList is sized to exactly one sample per entry. The default of 10
                    // applies only to iterables that are not collections.
                    int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                    ArrayList samples = new ArrayList<>(collectionSizeOrDefault);
                    for (WeatherParams.FTime item : (Iterable<WeatherParams.FTime>) iterable) {
                        boolean daytime = GradientColors.isDay(daylight, item.getHour());
                        int index = item.getIndex();
                        long itemTime = item.getTime();
                        double value = ((Number) dataset.getTmp().get(index)).doubleValue();
                        // Precipitation, cloud cover and snow depth at the same index pick a
                        // WeatherCondition. The entry's daytime flag then selects that condition's
                        // day or night icon.
                        WeatherCondition condition = CommonUtils.classifyWeather(dataset.getApcp().get(index), dataset.getTcdc().get(index), dataset.getSnod().get(index));
                        int icon = daytime ? condition.dayIcon : condition.nightIcon;
                        samples.add(new TemperatureCurve(value, icon, itemTime));
                    }
                    // Repeats the icon logic for the current entry, so the current sample shows
                    // the same icon as its matching point in samples.
                    boolean daytime = GradientColors.isDay(daylight, current.getHour());
                    long currentTime = current.getTime();
                    WeatherCondition condition = CommonUtils.classifyWeather(dataset.getApcp().get(currentIndex), dataset.getTcdc().get(currentIndex), dataset.getSnod().get(currentIndex));
                    int icon = daytime ? condition.dayIcon : condition.nightIcon;
                    TemperatureCurve currentSample = new TemperatureCurve(currentTemp, icon, currentTime);
                    long minTime = ((WeatherParams.FTime) minPair.getSecond()).getTime();
                    double minValue = ((Number) minPair.getFirst()).doubleValue();
                    // -1 is passed as the icon of the min and max samples, which carry only a
                    // value and the time of the entry it came from.
                    TemperatureCurve minSample = new TemperatureCurve(minValue, -1, minTime);
                    long maxTime = ((WeatherParams.FTime) maxPair.getSecond()).getTime();
                    double maxValue = ((Number) maxPair.getFirst()).doubleValue();
                    TemperatureCurve maxSample = new TemperatureCurve(maxValue, -1, maxTime);
                    // The temperature unit is read from AppSettings when the data is built.
                    // onUnitChange rebuilds this curve when that unit changes.
                    curveParams = new CurveData(endDate, currentSample, minSample, maxSample, samples, unit);
                } else {
                    curveParams = null;
                }
            } else {
                curveParams = null;
            }
            WeatherFragment fragment;
            if (curveParams != null) {
                TextView title = binding.content;
                TextView subContent = binding.subContent;
                fragment = new WeatherFragment(curveParams, title, subContent);
            } else {
                fragment = null;
            }
            showCurveFragment(fragment);
            return;
        }
        // Wind curve with speed, gust and direction per entry. A single range spans both speed and
        // gust.
        if (i == R.drawable.ic_wind) {
            WeatherParams.Atmo atmos;
            if (weatherParams != null) {
                atmos = weatherParams.getAtmos();
            } else {
                atmos = null;
            }
            CurveParams6 curveParams;
            if (atmos != null) {
                WeatherParams.Atmo.Dataset dataset = atmos.getDataset();
                Pair pair = pickDayForecast(dataset.getFtime(), startDate, endDate);
                List first = (List) pair.getFirst();
                Pair pair1 = TuplesKt.to(first != null ? CollectionsKt.toMutableList((Collection) first) : null,
                        pair.getSecond());
                List list = (List) pair1.component1();
                int hour = ((Number) pair1.component2()).intValue();
                if (list != null) {
                    Iterator iterator = list.iterator();
                    // first entry at or after the current hour, else the last entry
                    while (true) {
                        if (!iterator.hasNext()) {
                            position = -1;
                            break;
                        }
                        if (((WeatherParams.FTime) iterator.next()).getHour() >= hour) {
                            break;
                        }
                        position++;
                    }
                    if (position <= -1) {
                        position = CollectionsKt.getLastIndex(list);
                    }
                    WeatherParams.FTime time = (WeatherParams.FTime) list.get(position);
                    Integer dataIndex = time.getIndex();
                    Integer listPosition = position;
                    Triple triple = new Triple<>(time, dataIndex, listPosition);
                    WeatherParams.FTime current = (WeatherParams.FTime) triple.component1();
                    int currentIndex = ((Number) triple.component2()).intValue();
                    // wind, gust and wdir are parallel series indexed by each entry's getIndex.
                    List<Double> wind = dataset.getWind();
                    List<Double> gust = dataset.getGust();
                    List<Double> wdir = dataset.getWdir();
                    double currentWind = ((Number) wind.get(currentIndex)).doubleValue();
                    double currentGust = ((Number) gust.get(currentIndex)).doubleValue();
                    // Direction is narrowed to float for WindPoint, while speed and gust stay
                    // double.
                    float currentDirection = (float) ((Number) wdir.get(currentIndex)).doubleValue();
                    Iterable iterable = (Iterable) list;
                    Iterator maxIterator = iterable.iterator();
                    if (!maxIterator.hasNext()) {
                        ThrowHelper.throwNoSuchElement();
                        return;
                    }
                    WeatherParams.FTime firstTime = (WeatherParams.FTime) maxIterator.next();
                    // The range is taken over speed and gust together so that both lines fit one
                    // scale. Example: speeds 3 and 5 with gusts 6 and 9 give a max of 9 here and a
                    // min of 3 in the next pass.
                    double max = Math.max(((Number) wind.get(firstTime.getIndex())).doubleValue(),
                            ((Number) gust.get(firstTime.getIndex())).doubleValue());
                    while (maxIterator.hasNext()) {
                        WeatherParams.FTime item = (WeatherParams.FTime) maxIterator.next();
                        max = Math.max(max,
                                Math.max(((Number) wind.get(item.getIndex())).doubleValue(),
                                ((Number) gust.get(item.getIndex())).doubleValue()));
                    }
                    Iterator minIterator = iterable.iterator();
                    if (!minIterator.hasNext()) {
                        ThrowHelper.throwNoSuchElement();
                        return;
                    }
                    WeatherParams.FTime firstMinTime = (WeatherParams.FTime) minIterator.next();
                    double min = Math.min(((Number) wind.get(firstMinTime.getIndex())).doubleValue(),
                            ((Number) gust.get(firstMinTime.getIndex())).doubleValue());
                    while (minIterator.hasNext()) {
                        WeatherParams.FTime item = (WeatherParams.FTime) minIterator.next();
                        min = Math.min(min,
                                Math.min(((Number) wind.get(item.getIndex())).doubleValue(),
                                ((Number) gust.get(item.getIndex())).doubleValue()));
                    }
                    // The speed unit is read at build time. onUnitChange reloads this curve when
                    // the speed unit changes.
                    SpeedUnit unit = AppSettings.getSpeedUnit();
                    int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                    ArrayList points = new ArrayList<>(collectionSizeOrDefault);
                    for (WeatherParams.FTime item : (Iterable<WeatherParams.FTime>) iterable) {
                        int index = item.getIndex();
                        long itemTime = item.getTime();
                        double windValue = ((Number) wind.get(index)).doubleValue();
                        double gustValue = ((Number) gust.get(index)).doubleValue();
                        float direction = (float) ((Number) wdir.get(index)).doubleValue();
                        points.add(new WindPoint(itemTime, windValue, gustValue, direction));
                    }
                    long currentTime = current.getTime();
                    WindPoint currentPoint = new WindPoint(currentTime, currentWind, currentGust, currentDirection);
                    // Unlike the weather branch, min and max are passed as plain values with no
                    // time attached.
                    curveParams = new CurveParams6(endDate, currentPoint, min, max, points, unit);
                } else {
                    curveParams = null;
                }
            } else {
                curveParams = null;
            }
            WindFragment fragment;
            if (curveParams != null) {
                TextView title = binding.content;
                TextView subContent = binding.subContent;
                fragment = new WindFragment(curveParams, title, subContent);
            } else {
                fragment = null;
            }
            showCurveFragment(fragment);
            return;
        }
        // Air pressure curve from the pres series, with its daily range and the selected pressure
        // unit.
        if (i == R.drawable.ic_air_pressure) {
            WeatherParams.Atmo atmos;
            if (weatherParams != null) {
                atmos = weatherParams.getAtmos();
            } else {
                atmos = null;
            }
            CurveParams5 curveParams;
            if (atmos != null) {
                WeatherParams.Atmo.Dataset dataset = atmos.getDataset();
                Pair pair = pickDayForecast(dataset.getFtime(), startDate, endDate);
                List first = (List) pair.getFirst();
                Pair pair1 = TuplesKt.to(first != null ? CollectionsKt.toMutableList((Collection) first) : null,
                        pair.getSecond());
                List list = (List) pair1.component1();
                int hour = ((Number) pair1.component2()).intValue();
                if (list != null) {
                    List<Double> pres = dataset.getPres();
                    Iterator iterator = list.iterator();
                    // first entry at or after the current hour, else the last entry
                    while (true) {
                        if (!iterator.hasNext()) {
                            position = -1;
                            break;
                        }
                        if (((WeatherParams.FTime) iterator.next()).getHour() >= hour) {
                            break;
                        }
                        position++;
                    }
                    if (position <= -1) {
                        position = CollectionsKt.getLastIndex(list);
                    }
                    WeatherParams.FTime time = (WeatherParams.FTime) list.get(position);
                    Integer dataIndex = time.getIndex();
                    Integer listPosition = position;
                    Triple triple = new Triple<>(time, dataIndex, listPosition);
                    WeatherParams.FTime current = (WeatherParams.FTime) triple.component1();
                    double currentValue = ((Number) pres.get(((Number) triple.component2()).intValue())).doubleValue();
                    Iterable iterable = (Iterable) list;
                    Iterator maxIterator = iterable.iterator();
                    if (!maxIterator.hasNext()) {
                        ThrowHelper.throwNoSuchElement();
                        return;
                    }
                    // The max and min come from two separate passes over the same list. Each pass
                    // starts from the first entry's value, so a one-entry list gives min equal to
                    // max.
                    double max = ((Number) pres.get(((WeatherParams.FTime) maxIterator.next()).getIndex()))
                            .doubleValue();
                    while (maxIterator.hasNext()) {
                        max = Math.max(max,
                                ((Number) pres.get(((WeatherParams.FTime) maxIterator.next()).getIndex())).doubleValue());
                    }
                    Iterator minIterator = iterable.iterator();
                    if (!minIterator.hasNext()) {
                        ThrowHelper.throwNoSuchElement();
                        return;
                    }
                    double min = ((Number) pres.get(((WeatherParams.FTime) minIterator.next()).getIndex()))
                            .doubleValue();
                    while (minIterator.hasNext()) {
                        min = Math.min(min,
                                ((Number) pres.get(((WeatherParams.FTime) minIterator.next()).getIndex())).doubleValue());
                    }
                    // The pressure unit is read at build time. onUnitChange reloads this curve
                    // when the pressure unit changes.
                    AirPressureUnit unit = AppSettings.getAirPressureUnit();
                    int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                    ArrayList points = new ArrayList<>(collectionSizeOrDefault);
                    for (WeatherParams.FTime item : (Iterable<WeatherParams.FTime>) iterable) {
                        int index = item.getIndex();
                        long itemTime = item.getTime();
                        double value = ((Number) pres.get(index)).doubleValue();
                        points.add(new CurvePoint(itemTime, value));
                    }
                    long currentTime = current.getTime();
                    CurvePoint currentPoint = new CurvePoint(currentTime, currentValue);
                    curveParams = new CurveParams5(endDate, currentPoint, min, max, points, unit);
                } else {
                    curveParams = null;
                }
            } else {
                curveParams = null;
            }
            AirPressureFragment fragment;
            if (curveParams != null) {
                TextView title = binding.content;
                TextView subContent = binding.subContent;
                fragment = new AirPressureFragment(curveParams, title, subContent);
            } else {
                fragment = null;
            }
            showCurveFragment(fragment);
            return;
        }
        // Precipitation curve from apcp. Unlike the pressure branch, no unit is passed to
        // CurveParams4, and onUnitChange never reloads this curve.
        if (i == R.drawable.ic_rainfall) {
            WeatherParams.Atmo atmos;
            if (weatherParams != null) {
                atmos = weatherParams.getAtmos();
            } else {
                atmos = null;
            }
            CurveParams4 curveParams;
            if (atmos != null) {
                WeatherParams.Atmo.Dataset dataset = atmos.getDataset();
                Pair pair = pickDayForecast(dataset.getFtime(), startDate, endDate);
                List first = (List) pair.getFirst();
                Pair pair1 = TuplesKt.to(first != null ? CollectionsKt.toMutableList((Collection) first) : null,
                        pair.getSecond());
                List list = (List) pair1.component1();
                int hour = ((Number) pair1.component2()).intValue();
                if (list != null) {
                    List<Double> apcp = dataset.getApcp();
                    Iterator iterator = list.iterator();
                    // first entry at or after the current hour, else the last entry
                    while (true) {
                        if (!iterator.hasNext()) {
                            position = -1;
                            break;
                        }
                        if (((WeatherParams.FTime) iterator.next()).getHour() >= hour) {
                            break;
                        }
                        position++;
                    }
                    if (position <= -1) {
                        position = CollectionsKt.getLastIndex(list);
                    }
                    WeatherParams.FTime time = (WeatherParams.FTime) list.get(position);
                    Integer dataIndex = time.getIndex();
                    Integer listPosition = position;
                    Triple triple = new Triple<>(time, dataIndex, listPosition);
                    WeatherParams.FTime current = (WeatherParams.FTime) triple.component1();
                    double currentValue = ((Number) apcp.get(((Number) triple.component2()).intValue())).doubleValue();
                    Iterable iterable = (Iterable) list;
                    Iterator maxIterator = iterable.iterator();
                    if (!maxIterator.hasNext()) {
                        ThrowHelper.throwNoSuchElement();
                        return;
                    }
                    double max = ((Number) apcp.get(((WeatherParams.FTime) maxIterator.next()).getIndex()))
                            .doubleValue();
                    while (maxIterator.hasNext()) {
                        max = Math.max(max,
                                ((Number) apcp.get(((WeatherParams.FTime) maxIterator.next()).getIndex())).doubleValue());
                    }
                    Iterator minIterator = iterable.iterator();
                    if (!minIterator.hasNext()) {
                        ThrowHelper.throwNoSuchElement();
                        return;
                    }
                    double min = ((Number) apcp.get(((WeatherParams.FTime) minIterator.next()).getIndex()))
                            .doubleValue();
                    while (minIterator.hasNext()) {
                        min = Math.min(min,
                                ((Number) apcp.get(((WeatherParams.FTime) minIterator.next()).getIndex())).doubleValue());
                    }
                    int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                    ArrayList points = new ArrayList<>(collectionSizeOrDefault);
                    for (WeatherParams.FTime item : (Iterable<WeatherParams.FTime>) iterable) {
                        int index = item.getIndex();
                        long itemTime = item.getTime();
                        double value = ((Number) apcp.get(index)).doubleValue();
                        // WeatherStation serves as the point type for this curve and holds an
                        // entry's time and value.
                        points.add(new WeatherStation(itemTime, value));
                    }
                    long currentTime = current.getTime();
                    WeatherStation currentPoint = new WeatherStation(currentTime, currentValue);
                    // The current point, the range and all points are built from the same day
                    // list, so the current value always lies between min and max.
                    curveParams = new CurveParams4(endDate, currentPoint, min, max, points);
                } else {
                    curveParams = null;
                }
            } else {
                curveParams = null;
            }
            RainfallFragment fragment;
            if (curveParams != null) {
                TextView title = binding.content;
                TextView subContent = binding.subContent;
                fragment = new RainfallFragment(curveParams, title, subContent);
            } else {
                fragment = null;
            }
            showCurveFragment(fragment);
            return;
        }
        // Relative humidity curve from rh. It has the same shape as the rainfall branch, with
        // HumidityPoint points and no unit.
        if (i == R.drawable.ic_humidity) {
            WeatherParams.Atmo atmos;
            if (weatherParams != null) {
                atmos = weatherParams.getAtmos();
            } else {
                atmos = null;
            }
            CurveParams3 curveParams;
            if (atmos != null) {
                WeatherParams.Atmo.Dataset dataset = atmos.getDataset();
                Pair pair = pickDayForecast(dataset.getFtime(), startDate, endDate);
                List first = (List) pair.getFirst();
                Pair pair1 = TuplesKt.to(first != null ? CollectionsKt.toMutableList((Collection) first) : null,
                        pair.getSecond());
                List list = (List) pair1.component1();
                int hour = ((Number) pair1.component2()).intValue();
                if (list != null) {
                    List<Double> rh = dataset.getRh();
                    Iterator iterator = list.iterator();
                    // first entry at or after the current hour, else the last entry
                    while (true) {
                        if (!iterator.hasNext()) {
                            position = -1;
                            break;
                        }
                        if (((WeatherParams.FTime) iterator.next()).getHour() >= hour) {
                            break;
                        }
                        position++;
                    }
                    if (position <= -1) {
                        position = CollectionsKt.getLastIndex(list);
                    }
                    WeatherParams.FTime time = (WeatherParams.FTime) list.get(position);
                    Integer dataIndex = time.getIndex();
                    Integer listPosition = position;
                    Triple triple = new Triple<>(time, dataIndex, listPosition);
                    WeatherParams.FTime current = (WeatherParams.FTime) triple.component1();
                    double currentValue = ((Number) rh.get(((Number) triple.component2()).intValue())).doubleValue();
                    Iterable iterable = (Iterable) list;
                    Iterator maxIterator = iterable.iterator();
                    if (!maxIterator.hasNext()) {
                        ThrowHelper.throwNoSuchElement();
                        return;
                    }
                    double max = ((Number) rh.get(((WeatherParams.FTime) maxIterator.next()).getIndex()))
                            .doubleValue();
                    while (maxIterator.hasNext()) {
                        max = Math.max(max,
                                ((Number) rh.get(((WeatherParams.FTime) maxIterator.next()).getIndex())).doubleValue());
                    }
                    Iterator minIterator = iterable.iterator();
                    if (!minIterator.hasNext()) {
                        ThrowHelper.throwNoSuchElement();
                        return;
                    }
                    double min = ((Number) rh.get(((WeatherParams.FTime) minIterator.next()).getIndex()))
                            .doubleValue();
                    while (minIterator.hasNext()) {
                        min = Math.min(min,
                                ((Number) rh.get(((WeatherParams.FTime) minIterator.next()).getIndex())).doubleValue());
                    }
                    int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                    ArrayList points = new ArrayList<>(collectionSizeOrDefault);
                    for (WeatherParams.FTime item : (Iterable<WeatherParams.FTime>) iterable) {
                        int index = item.getIndex();
                        long itemTime = item.getTime();
                        double value = ((Number) rh.get(index)).doubleValue();
                        points.add(new HumidityPoint(itemTime, value));
                    }
                    long currentTime = current.getTime();
                    HumidityPoint currentPoint = new HumidityPoint(currentTime, currentValue);
                    // The min and max are plain values taken over the day's entries, including the
                    // appended midnight entry when there is one.
                    curveParams = new CurveParams3(endDate, currentPoint, min, max, points);
                } else {
                    curveParams = null;
                }
            } else {
                curveParams = null;
            }
            HumidityFragment fragment;
            if (curveParams != null) {
                TextView title = binding.content;
                TextView subContent = binding.subContent;
                fragment = new HumidityFragment(curveParams, title, subContent);
            } else {
                fragment = null;
            }
            showCurveFragment(fragment);
            return;
        }
        // UV curve read from the separate uv dataset rather than weatherParams, so it depends only
        // on uvParams being present.
        if (i == R.drawable.ic_uv_index) {
            WeatherParams.Uv uv = this.uvParams;
            UvIndexCurveParams curveParams;
            if (uv != null) {
                WeatherParams.Uv.Dataset dataset = uv.getDataset();
                Pair pair = pickDayForecast(dataset.getFtime(), startDate, endDate);
                List first = (List) pair.getFirst();
                Pair pair1 = TuplesKt.to(first != null ? CollectionsKt.toMutableList((Collection) first) : null,
                        pair.getSecond());
                List list = (List) pair1.component1();
                int hour = ((Number) pair1.component2()).intValue();
                if (list != null) {
                    List uvbed = dataset.getUvbed();
                    Iterator iterator = list.iterator();
                    // first entry at or after the current hour, else the last entry
                    while (true) {
                        if (!iterator.hasNext()) {
                            position = -1;
                            break;
                        }
                        if (((WeatherParams.FTime) iterator.next()).getHour() >= hour) {
                            break;
                        }
                        position++;
                    }
                    if (position <= -1) {
                        position = CollectionsKt.getLastIndex(list);
                    }
                    WeatherParams.FTime time = (WeatherParams.FTime) list.get(position);
                    Integer dataIndex = time.getIndex();
                    Integer listPosition = position;
                    Triple triple = new Triple<>(time, dataIndex, listPosition);
                    WeatherParams.FTime current = (WeatherParams.FTime) triple.component1();
                    double currentValue = ((Number) uvbed.get(((Number) triple.component2()).intValue())).doubleValue();
                    Iterable iterable = (Iterable) list;
                    Iterator maxIterator = iterable.iterator();
                    if (!maxIterator.hasNext()) {
                        ThrowHelper.throwNoSuchElement();
                        return;
                    }
                    // The max and min are kept as pairs of raw value and entry so that their times
                    // can be reported. Values are compared through Comparable on the stored
                    // elements, without converting them to double first.
                    Object firstMax = maxIterator.next();
                    Pair maxPair;
                    if (!maxIterator.hasNext()) {
                        WeatherParams.FTime item = (WeatherParams.FTime) firstMax;
                        maxPair = TuplesKt.to(uvbed.get(item.getIndex()), item);
                    } else {
                        WeatherParams.FTime item = (WeatherParams.FTime) firstMax;
                        maxPair = TuplesKt.to(uvbed.get(item.getIndex()), item);
                        do {
                            WeatherParams.FTime next = (WeatherParams.FTime) maxIterator.next();
                            Pair candidate = TuplesKt.to(uvbed.get(next.getIndex()), next);
                            // Strict less-than keeps the earliest entry on ties. Example: values
                            // 2, 5, 5 put the max at the first 5 and its time.
                            if (((Comparable) maxPair.getFirst()).compareTo(candidate.getFirst()) < 0) {
                                maxPair = candidate;
                            }
                        } while (maxIterator.hasNext());
                    }
                    Iterator minIterator = iterable.iterator();
                    if (!minIterator.hasNext()) {
                        ThrowHelper.throwNoSuchElement();
                        return;
                    }
                    Object firstMin = minIterator.next();
                    Pair minPair;
                    if (!minIterator.hasNext()) {
                        WeatherParams.FTime item = (WeatherParams.FTime) firstMin;
                        minPair = TuplesKt.to(uvbed.get(item.getIndex()), item);
                    } else {
                        WeatherParams.FTime item = (WeatherParams.FTime) firstMin;
                        minPair = TuplesKt.to(uvbed.get(item.getIndex()), item);
                        do {
                            WeatherParams.FTime next = (WeatherParams.FTime) minIterator.next();
                            Pair candidate = TuplesKt.to(uvbed.get(next.getIndex()), next);
                            // Strict greater-than likewise keeps the earliest entry among equal
                            // minimum values.
                            if (((Comparable) minPair.getFirst()).compareTo(candidate.getFirst()) > 0) {
                                minPair = candidate;
                            }
                        } while (minIterator.hasNext());
                    }
                    int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                    ArrayList points = new ArrayList<>(collectionSizeOrDefault);
                    for (WeatherParams.FTime item : (Iterable<WeatherParams.FTime>) iterable) {
                        int index = item.getIndex();
                        long itemTime = item.getTime();
                        double value = ((Number) uvbed.get(index)).doubleValue();
                        points.add(new UvPoint(itemTime, value));
                    }
                    long currentTime = current.getTime();
                    UvPoint currentPoint = new UvPoint(currentTime, currentValue);
                    long minTime = ((WeatherParams.FTime) minPair.getSecond()).getTime();
                    double minValue = ((Number) minPair.getFirst()).doubleValue();
                    UvPoint minPoint = new UvPoint(minTime, minValue);
                    long maxTime = ((WeatherParams.FTime) maxPair.getSecond()).getTime();
                    double maxValue = ((Number) maxPair.getFirst()).doubleValue();
                    UvPoint maxPoint = new UvPoint(maxTime, maxValue);
                    // Unlike the other single-series curves, min and max are passed here as timed
                    // points.
                    curveParams = new UvIndexCurveParams(endDate, currentPoint, minPoint, maxPoint, points);
                } else {
                    curveParams = null;
                }
            } else {
                curveParams = null;
            }
            UvIndexFragment fragment;
            if (curveParams != null) {
                TextView title = binding.content;
                TextView subContent = binding.subContent;
                fragment = new UvIndexFragment(curveParams, title, subContent);
            } else {
                fragment = null;
            }
            showCurveFragment(fragment);
            return;
        }
        // Air quality curve from aqi. Only the current point and the day's points are built, with
        // no range and no unit.
        if (i == R.drawable.ic_air_quality) {
            WeatherParams.Air air = this.airParams;
            AirQualityCurveData curveParams;
            if (air != null) {
                WeatherParams.Air.Dataset dataset = air.getDataset();
                Pair pair = pickDayForecast(dataset.getFtime(), startDate, endDate);
                List first = (List) pair.getFirst();
                Pair pair1 = TuplesKt.to(first != null ? CollectionsKt.toMutableList((Collection) first) : null,
                        pair.getSecond());
                List list = (List) pair1.component1();
                int hour = ((Number) pair1.component2()).intValue();
                if (list != null) {
                    List<Double> aqi = dataset.getAqi();
                    Iterator iterator = list.iterator();
                    // first entry at or after the current hour, else the last entry
                    while (true) {
                        if (!iterator.hasNext()) {
                            position = -1;
                            break;
                        }
                        if (((WeatherParams.FTime) iterator.next()).getHour() >= hour) {
                            break;
                        }
                        position++;
                    }
                    if (position <= -1) {
                        position = CollectionsKt.getLastIndex(list);
                    }
                    WeatherParams.FTime time = (WeatherParams.FTime) list.get(position);
                    Integer dataIndex = time.getIndex();
                    Integer listPosition = position;
                    Triple triple = new Triple<>(time, dataIndex, listPosition);
                    WeatherParams.FTime current = (WeatherParams.FTime) triple.component1();
                    double currentValue = ((Number) aqi.get(((Number) triple.component2()).intValue())).doubleValue();
                    Iterable iterable = (Iterable) list;
                    int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                    ArrayList points = new ArrayList<>(collectionSizeOrDefault);
                    for (WeatherParams.FTime item : (Iterable<WeatherParams.FTime>) iterable) {
                        int index = item.getIndex();
                        long itemTime = item.getTime();
                        double value = ((Number) aqi.get(index)).doubleValue();
                        points.add(new CurvePoint2(itemTime, value));
                    }
                    long currentTime = current.getTime();
                    CurvePoint2 currentPoint = new CurvePoint2(currentTime, currentValue);
                    // No unit is involved, so onUnitChange never reloads this curve.
                    curveParams = new AirQualityCurveData(endDate, currentPoint, points);
                } else {
                    curveParams = null;
                }
            } else {
                curveParams = null;
            }
            AirQualityFragment fragment;
            if (curveParams != null) {
                TextView title = binding.content;
                TextView subContent = binding.subContent;
                fragment = new AirQualityFragment(curveParams, title, subContent);
            } else {
                fragment = null;
            }
            showCurveFragment(fragment);
            return;
        }
        // Sea temperature needs both weatherParams and its sst block. A null at either level leads
        // to the empty fragment.
        if (i == R.drawable.ic_water_temperature_sea) {
            TemperatureData temperatureData;
            if (weatherParams != null) {
                WeatherParams.Sst sst = weatherParams.getSst();
                if (sst != null) {
                    WeatherParams.Sst.Dataset dataset = sst.getDataset();
                    Pair pair = pickDayForecast(dataset.getFtime(), startDate, endDate);
                    List first = (List) pair.getFirst();
                    Pair pair1 = TuplesKt.to(first != null ? CollectionsKt.toMutableList((Collection) first) : null,
                            pair.getSecond());
                    List list = (List) pair1.component1();
                    int hour = ((Number) pair1.component2()).intValue();
                    if (list != null) {
                        // The temperature unit is read before the search, while still inside the
                        // null checks, so it is only fetched when there is data to show.
                        TemperatureUnit unit = AppSettings.getTemperatureUnit();
                        List<Double> tmp = dataset.getTmp();
                        Iterator iterator = list.iterator();
                        // first entry at or after the current hour, else the last entry
                        while (true) {
                            if (!iterator.hasNext()) {
                                position = -1;
                                break;
                            }
                            if (((WeatherParams.FTime) iterator.next()).getHour() >= hour) {
                                break;
                            }
                            position++;
                        }
                        if (position <= -1) {
                            position = CollectionsKt.getLastIndex(list);
                        }
                        WeatherParams.FTime time = (WeatherParams.FTime) list.get(position);
                        Integer dataIndex = time.getIndex();
                        Integer listPosition = position;
                        Triple triple = new Triple<>(time, dataIndex, listPosition);
                        WeatherParams.FTime current = (WeatherParams.FTime) triple.component1();
                        double currentValue = ((Number) tmp.get(((Number) triple.component2()).intValue())).doubleValue();
                        Iterable iterable = (Iterable) list;
                        Iterator maxIterator = iterable.iterator();
                        if (!maxIterator.hasNext()) {
                            ThrowHelper.throwNoSuchElement();
                            return;
                        }
                        double max = ((Number) tmp.get(((WeatherParams.FTime) maxIterator.next()).getIndex()))
                                .doubleValue();
                        while (maxIterator.hasNext()) {
                            max = Math.max(max,
                                    ((Number) tmp.get(((WeatherParams.FTime) maxIterator.next()).getIndex()))
                                    .doubleValue());
                        }
                        Iterator minIterator = iterable.iterator();
                        if (!minIterator.hasNext()) {
                            ThrowHelper.throwNoSuchElement();
                            return;
                        }
                        double min = ((Number) tmp.get(((WeatherParams.FTime) minIterator.next()).getIndex()))
                                .doubleValue();
                        while (minIterator.hasNext()) {
                            min = Math.min(min,
                                    ((Number) tmp.get(((WeatherParams.FTime) minIterator.next()).getIndex()))
                                    .doubleValue());
                        }
                        int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                        ArrayList points = new ArrayList<>(collectionSizeOrDefault);
                        for (WeatherParams.FTime item : (Iterable<WeatherParams.FTime>) iterable) {
                            int index = item.getIndex();
                            long itemTime = item.getTime();
                            double value = ((Number) tmp.get(index)).doubleValue();
                            points.add(new TemperaturePoint(itemTime, value));
                        }
                        long currentTime = current.getTime();
                        TemperaturePoint currentPoint = new TemperaturePoint(currentTime, currentValue);
                        // The last argument is 1 here and 2 in the fresh water branch. Both
                        // branches show their data through WaterTemperatureFragment.
                        temperatureData = new TemperatureData(endDate, currentPoint, min, max, points, unit, 1);
                    } else {
                        temperatureData = null;
                    }
                } else {
                    temperatureData = null;
                }
            } else {
                temperatureData = null;
            }
            WaterTemperatureFragment fragment;
            if (temperatureData != null) {
                TextView title = binding.content;
                TextView subContent = binding.subContent;
                fragment = new WaterTemperatureFragment(temperatureData, title, subContent);
            } else {
                fragment = null;
            }
            showCurveFragment(fragment);
            return;
        }
        // Fresh water temperature from the lmlt series in lakesParams. Its entries are read as
        // WeatherParams.FTime, like the other datasets.
        if (i == R.drawable.ic_water_temperature_fresh) {
            LakesParam lakes = this.lakesParams;
            TemperatureData temperatureData;
            if (lakes != null) {
                LakesParam.Dataset dataset = lakes.getDataset();
                Pair pair = pickDayForecast(dataset.getFtime(), startDate, endDate);
                List first = (List) pair.getFirst();
                Pair pair1 = TuplesKt.to(first != null ? CollectionsKt.toMutableList((Collection) first) : null,
                        pair.getSecond());
                List list = (List) pair1.component1();
                int hour = ((Number) pair1.component2()).intValue();
                if (list != null) {
                    TemperatureUnit unit = AppSettings.getTemperatureUnit();
                    List<Double> lmlt = dataset.getLmlt();
                    Iterator iterator = list.iterator();
                    // first entry at or after the current hour, else the last entry
                    while (true) {
                        if (!iterator.hasNext()) {
                            position = -1;
                            break;
                        }
                        if (((WeatherParams.FTime) iterator.next()).getHour() >= hour) {
                            break;
                        }
                        position++;
                    }
                    if (position <= -1) {
                        position = CollectionsKt.getLastIndex(list);
                    }
                    WeatherParams.FTime time = (WeatherParams.FTime) list.get(position);
                    Integer dataIndex = time.getIndex();
                    Integer listPosition = position;
                    Triple triple = new Triple<>(time, dataIndex, listPosition);
                    WeatherParams.FTime current = (WeatherParams.FTime) triple.component1();
                    double currentValue = ((Number) lmlt.get(((Number) triple.component2()).intValue())).doubleValue();
                    Iterable iterable = (Iterable) list;
                    Iterator maxIterator = iterable.iterator();
                    if (!maxIterator.hasNext()) {
                        ThrowHelper.throwNoSuchElement();
                        return;
                    }
                    double max = ((Number) lmlt.get(((WeatherParams.FTime) maxIterator.next()).getIndex()))
                            .doubleValue();
                    while (maxIterator.hasNext()) {
                        max = Math.max(max,
                                ((Number) lmlt.get(((WeatherParams.FTime) maxIterator.next()).getIndex())).doubleValue());
                    }
                    Iterator minIterator = iterable.iterator();
                    if (!minIterator.hasNext()) {
                        ThrowHelper.throwNoSuchElement();
                        return;
                    }
                    double min = ((Number) lmlt.get(((WeatherParams.FTime) minIterator.next()).getIndex()))
                            .doubleValue();
                    while (minIterator.hasNext()) {
                        min = Math.min(min,
                                ((Number) lmlt.get(((WeatherParams.FTime) minIterator.next()).getIndex())).doubleValue());
                    }
                    int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                    ArrayList points = new ArrayList<>(collectionSizeOrDefault);
                    for (WeatherParams.FTime item : (Iterable<WeatherParams.FTime>) iterable) {
                        int index = item.getIndex();
                        long itemTime = item.getTime();
                        double value = ((Number) lmlt.get(index)).doubleValue();
                        points.add(new TemperaturePoint(itemTime, value));
                    }
                    long currentTime = current.getTime();
                    TemperaturePoint currentPoint = new TemperaturePoint(currentTime, currentValue);
                    // Passes 2 as the last argument, where the sea branch passes 1. Otherwise the
                    // data is built the same way as the sea curve.
                    temperatureData = new TemperatureData(endDate, currentPoint, min, max, points, unit, 2);
                } else {
                    temperatureData = null;
                }
            } else {
                temperatureData = null;
            }
            WaterTemperatureFragment fragment;
            if (temperatureData != null) {
                TextView title = binding.content;
                TextView subContent = binding.subContent;
                fragment = new WaterTemperatureFragment(temperatureData, title, subContent);
            } else {
                fragment = null;
            }
            showCurveFragment(fragment);
            return;
        }
        // Sun and moon view. It is computed from location and endDate rather than from a forecast,
        // so it never falls back to the empty fragment.
        if (i == R.drawable.ic_weather_sun_rise) {
            SunMoonData sunMoonData = SunMoonCalculator.calculate(location, endDate);
            Calendar day = new GregorianCalendar();
            day.setTime(endDate);
            // Calendar.MONTH counts from zero, so 1 is added for SunTimes. The day key in
            // pickDayForecast passes the month unchanged.
            SunTimes riseSetTimes = SunTimes.calculate(location[1], location[0], day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
            // Only the first entry of each array is shown, as the start and end of the range.
            double rise = riseSetTimes.sunriseHours[0];
            double set = riseSetTimes.sunsetHours[0];
            String formatTime = SunMoonCalculator.formatTime(rise);
            String formatTime2 = SunMoonCalculator.formatTime(set);
            Resources resources = parentFragment.getResources();
            int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.sp_1);
            // Builds the text as rise time, then "-", then set time. Both spans below cover the
            // whole string.
            String text = StringUtils.concat(formatTime, "-", formatTime2);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            // The size is 24 times the pixel size of R.dimen.sp_1; if that resolves to 3 px, the
            // time range is drawn at 72 px. Text inserted at either end is not covered by the
            // span.
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(dimensionPixelSize * 24), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            CharSequence sequence = TextUtils.concat(spannableStringBuilder);
            // SunMoonFragment is not given the title views, so this branch writes the title and
            // subtitle itself.
            binding.content.setText(sequence);
            binding.subContent.setText(R.string.sunrise_and_sunset);
            // Replaces the frame directly with the same container and commit mode as
            // showCurveFragment, since there is no null case to handle.
            FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            // CurveParams2 receives startDate, while the rise and set times above use endDate.
            CurveParams2 sunMoonParams = new CurveParams2(sunMoonData, startDate);
            transaction.replace(R.id.frame_layout, new SunMoonFragment(sunMoonParams), null);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Records the chosen drawable id in three places: the icon image, the tag read by reloadCurve
     * and onUnitChange, and the parent's arguments under CURVE_PICKER, which Android keeps when
     * the fragment is recreated. It does not redraw anything; showCurve has to be called for that.
     */
    public final void saveCurveSelection(int i) {
        this.binding.pickerIcon.setImageResource(i);
        this.binding.pickerIcon.setTag(Integer.valueOf(i));
        this.parentFragment.requireArguments().putInt("CURVE_PICKER", i);
    }

    /**
     * EventBus delivers this on the main thread, which the view and fragment work in reloadCurve
     * needs. It reloads only when the selected curve shows a unit that changed: temperature for
     * the weather and both water curves, speed for wind, and pressure for air pressure. Rainfall,
     * humidity, UV, air quality and sun curves are never reloaded here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUnitChange(UnitChangeEvent unitChangeEvent) {
        // The unit types that changed, as names that are matched against the string literals
        // below.
        Set units = unitChangeEvent.units;
        Object tag = this.binding.pickerIcon.getTag();
        Integer selected = (Integer) tag;
        // Unboxes the tag for the plain int comparisons below. This needs the tag to hold an
        // Integer.
        int intValue = selected;
        // Example: with ic_wind selected and units holding only TemperatureUnit, the first test
        // fails on the id and the wind test fails on the unit, so nothing is redrawn.
        if (ArraysKt.contains(new Integer[]{Integer.valueOf(R.drawable.ic_weather), Integer.valueOf(R.drawable.ic_water_temperature_sea), Integer.valueOf(R.drawable.ic_water_temperature_fresh)}, selected) && units.contains("TemperatureUnit")) {
            reloadCurve(this);
            return;
        }
        if (intValue == R.drawable.ic_wind && units.contains("SpeedUnit")) {
            reloadCurve(this);
            return;
        }
        if (intValue == R.drawable.ic_air_pressure && units.contains("AirPressureUnit")) {
            reloadCurve(this);
        }
    }
}
