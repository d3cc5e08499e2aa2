package unnamed;

import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;
import android.widget.TextView;

import com.garneria.tide.network.Collect;
import com.garneria.tide.network.SolarRadiation;
import com.garneria.tide.network.WeatherParams;
import com.garneria.tide.ui.fragment.HomeFragment1;
import com.garneria.tide.ui.fragment.HomeFragment6;
import com.garneria.tide.ui.views.AirPressureCurveView;
import com.garneria.tide.ui.views.SunAltitudeView;
import com.garneria.tide.ui.views.WindCurveView;
import com.garneria.tide.utils.AirPressureUnit;
import com.garneria.tide.utils.SpeedUnit;
import com.garneria.tide.utils.TidesIMPL;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.LongRange;
import kotlin.ranges.RangesKt;

/**
 * One function object that serves four callbacks. caseId picks which branch of invoke runs, and
 * captured1..3 are cast to different types in each branch, so the constructor arguments must match
 * the branch's casts.
 */
public final class RadiationFunction implements Function1 {
    private static final long HOUR_MILLIS = 3_600_000L;

    public final int caseId;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;

    /**
     * Always selects the radiation branch (case 2). The first Date argument is not stored; only
     * the second one drives the display.
     */
    public RadiationFunction(HomeFragment6 fragment, Date unusedDate, Date date, TideDataHolder holder) {
        this.caseId = 2;
        this.captured1 = fragment;
        this.captured2 = date;
        this.captured3 = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        // Branch 0 handles air pressure, 1 fills Intent extras, 2 renders radiation, and any other
        // id handles wind.
        switch (this.caseId) {
            // The incoming Double is converted with the captured unit first, and the converted
            // value is what gets passed to interpolateVertical over the captured list.
            case 0: {
                AirPressureUnit airPressureCurveView = (AirPressureUnit) this.captured1;
                Coordinate interstate = (Coordinate) this.captured2;
                List values = (List) this.captured3;
                double value = (Double) obj;
                airPressureCurveView.getClass();
                double localPressure = airPressureCurveView.unitValue(value);
                values.getClass();
                return interstate.interpolateVertical(values, localPressure);
            }
            // requireArguments throws if the fragment has no arguments. A missing "datum_mode" key
            // reads as 0 from the Bundle.
            case 1: {
                Collect.MapTidePoint mapTidePoint = (Collect.MapTidePoint) this.captured1;
                TidesIMPL tides = (TidesIMPL) this.captured2;
                HomeFragment1 homeFragment1 = (HomeFragment1) this.captured3;
                Intent intent = (Intent) obj;
                intent.getClass();
                intent.putExtra("TAG1", mapTidePoint);
                intent.putExtra("TAG2", tides);
                BaseBundle arguments = homeFragment1.requireArguments();
                arguments.getClass();
                intent.putExtra("TAG3", tides.datum(arguments.getInt("datum_mode")));
                return Unit.INSTANCE;
            }
            // obj is an Integer. A positive value shows the radiation content, and anything else
            // shows the placeholder.
            case 2: {
                HomeFragment6 homeFragment6 = (HomeFragment6) this.captured1;
                Date date = (Date) this.captured2;
                TideDataHolder mappingInfo = (TideDataHolder) this.captured3;
                if (((Integer) obj).intValue() > 0) {
                    View scrollView = homeFragment6.bindingValue().scroller;
                    scrollView.getClass();
                    scrollView.setVisibility(View.VISIBLE);
                    View linearLayout = homeFragment6.bindingValue().emptyWrapper;
                    linearLayout.getClass();
                    linearLayout.setVisibility(View.GONE);
                    SolarRadiation solarRadiation = mappingInfo.solarRadiation;
                    // Without solar radiation data the branch logs an error. The scroller has
                    // already been made visible by this point, so it is hidden again.
                    if (solarRadiation == null) {
                        Logger2.error("Required value was null.");
                        scrollView.setVisibility(View.GONE);
                        linearLayout.setVisibility(View.VISIBLE);
                        return Boolean.TRUE;
                    }
                    WeatherParams atmo = mappingInfo.forModel(AppUtils2.getModelConversion(homeFragment6)).weather;
                    double[] coordinate = mappingInfo.latLng;
                    Function3 dateKey = DateKeys.dayKey;
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(date);
                    // Calendar fields 1, 2, 5 and 11 are YEAR, MONTH, DAY_OF_MONTH and
                    // HOUR_OF_DAY. MONTH is zero-based, hence month + 1 for SunTimes.
                    int year = instance.get(1);
                    int month = instance.get(2);
                    int day = instance.get(5);
                    int hour = instance.get(11);
                    TimeZoneOffsets.getUtcOffsetHours();
                    // coordinate[1] is the longitude and coordinate[0] the latitude, the same
                    // layout used for the sun position further down.
                    SunTimes calculate = SunTimes.calculate(coordinate[1], coordinate[0], year, month + 1, day);
                    double[] sunriseHours = calculate.sunriseHours;
                    // Only the first sunrise and sunset entries are used. A null array or an empty
                    // one gives null.
                    Double sunrise = sunriseHours != null ? ArraysKt.getOrNull(sunriseHours, 0) : null;
                    double[] sunsetHours = calculate.sunsetHours;
                    Double sunset = sunsetHours != null ? ArraysKt.getOrNull(sunsetHours, 0) : null;
                    // Sunrise and sunset hours are offsets from local midnight of the date. For
                    // example, 6.5 h becomes midnight + 23,400,000 ms.
                    AppUtils.clearTime(instance);
                    long timeInMillis = instance.getTimeInMillis();
                    Long riseMillis;
                    // A missing or non-positive hour leaves the time null, which later shows
                    // sunshine as "-".
                    if (sunrise == null || sunrise.doubleValue() <= 0.0d) {
                        riseMillis = null;
                    } else {
                        riseMillis = (long) (sunrise.doubleValue() * HOUR_MILLIS) + timeInMillis;
                    }
                    Long diveMillis;
                    if (sunset != null && sunset.doubleValue() > 0.0d) {
                        diveMillis = (long) (sunset.doubleValue() * HOUR_MILLIS) + timeInMillis;
                    } else {
                        diveMillis = null;
                    }
                    // dateKey receives the zero-based month. Forecast times are keyed through the
                    // same formatter at the grouping step, so both must use the same month
                    // convention or the lookup finds nothing.
                    Triple triple = new Triple(dateKey.invoke(year, month, day), hour, new RiseDive(riseMillis, diveMillis));
                    String str = (String) triple.component1();
                    int intValue2 = ((Number) triple.component2()).intValue();
                    RiseDive riseDive2 = (RiseDive) triple.component3();
                    SolarRadiation.Dataset dataset = solarRadiation.getDataset();
                    String sunshineText;
                    if (riseDive2.rise != null && riseDive2.dive != null) {
                        // Day length is sunset minus sunrise, in hours. For example, 45,900,000 ms
                        // / 3,600,000 = 12.75.
                        double longValue = (double) (riseDive2.dive - riseDive2.rise);
                        double hours = longValue / HOUR_MILLIS;
                        // Going through BigDecimal of the string rounds half-up to one decimal, so
                        // 12.75 shows as 12.8.
                        sunshineText = String.valueOf(new BigDecimal(String.valueOf(hours)).setScale(1, RoundingMode.HALF_UP).doubleValue());
                    } else {
                        sunshineText = "-";
                    }
                    homeFragment6.bindingValue().radiateItem1.sunshineValue.setText(homeFragment6.prefixWithSmallSize(sunshineText, "h"));
                    Unit unit = Unit.INSTANCE;
                    WeatherParams.Atmo atmos;
                    WeatherParams.Atmo.Dataset dataset1;
                    if (atmo != null && (atmos = atmo.getAtmos()) != null) {
                        dataset1 = atmos.getDataset();
                    } else {
                        dataset1 = null;
                    }
                    List<WeatherParams.FTime> ftime;
                    LinkedHashMap linkedHashMap;
                    // Groups the weather forecast times by date key. LinkedHashMap keeps the
                    // forecast order within each day.
                    if (dataset1 != null && (ftime = dataset1.getFtime()) != null) {
                        linkedHashMap = new LinkedHashMap();
                        for (WeatherParams.FTime timeX : ftime) {
                            String str3 = (String) dateKey.invoke(timeX.getYear(), timeX.getMonth(), timeX.getDay());
                            Object obj2 = linkedHashMap.get(str3);
                            if (obj2 == null) {
                                obj2 = MapUtils.putNewList(linkedHashMap, str3);
                            }
                            ((List) obj2).add(timeX);
                        }
                    } else {
                        linkedHashMap = null;
                    }
                    // A date with no forecast entries gives null, and cloud cover shows "-".
                    List mutableList = linkedHashMap != null ? (List) linkedHashMap.get(str) : null;
                    TextView textView = homeFragment6.bindingValue().radiateItem3.cloudCoverValue;
                    CharSequence textValue;
                    // Picks the first entry of the day whose hour is at or after the current hour.
                    // With hours 0, 3, 6, 9 and a current hour of 7, the 9 entry is chosen.
                    if (mutableList != null) {
                        Iterator it = mutableList.iterator();
                        int i5 = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                i5 = -1;
                                break;
                            } else if (((WeatherParams.FTime) it.next()).getHour() >= intValue2) {
                                break;
                            } else {
                                i5++;
                            }
                        }
                        // When every entry is before the current hour, the last entry of the day
                        // is used.
                        if (i5 <= -1) {
                            i5 = CollectionsKt.getLastIndex(mutableList);
                        }
                        WeatherParams.FTime timeX2 = (WeatherParams.FTime) mutableList.get(i5);
                        Triple triple2 = new Triple(timeX2, timeX2.getIndex(), i5);
                        int tcdcIndex = ((Number) triple2.component2()).intValue();
                        ((Number) triple2.component3()).intValue();
                        // getIndex is the position into the tcdc list, not the position within the
                        // day's group.
                        textValue = homeFragment6.prefixWithSmallSize(String.valueOf(TideMath.roundValue(((Number) dataset1.getTcdc().get(tcdcIndex)).doubleValue())), "%");
                    } else {
                        textValue = "-";
                    }
                    textView.setText(textValue);
                    // Spans local midnight of the date to the next local midnight, as epoch
                    // millis.
                    Calendar instance2 = Calendar.getInstance();
                    instance2.setTime(date);
                    AppUtils.clearTime(instance2);
                    long timeInMillis2 = instance2.getTimeInMillis();
                    instance2.add(5, 1);
                    long timeInMillis3 = instance2.getTimeInMillis();
                    // LongRange is inclusive at both ends, so next midnight can be among the
                    // steps.
                    long[] hourSteps = CollectionsKt.toLongArray((Collection) CollectionsKt.toList(RangesKt.step(new LongRange(timeInMillis2, timeInMillis3), HOUR_MILLIS)));
                    Iterable<WeatherParams.FTime> ftime2 = (Iterable) dataset.getFtime();
                    LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                    // Groups radiation times by epoch millis. Only the first entry per timestamp
                    // is used later, so duplicates are ignored.
                    for (WeatherParams.FTime time : ftime2) {
                        Long time2 = time.getTime();
                        Object obj3 = linkedHashMap2.get(time2);
                        if (obj3 == null) {
                            obj3 = new ArrayList();
                            linkedHashMap2.put(time2, obj3);
                        }
                        ((List) obj3).add(time);
                    }
                    List<Double> dswrf_sfc = dataset.getDswrf_sfc();
                    List<Double> uswrf_sfc = dataset.getUswrf_sfc();
                    List<Double> dlwrf_sfc = dataset.getDlwrf_sfc();
                    List<Double> ulwrf_sfc = dataset.getUlwrf_sfc();
                    ArrayList arrayList = new ArrayList(hourSteps.length);
                    for (long stepMillis : hourSteps) {
                        // The long step is boxed to Long to match the map keys. Steps with no
                        // forecast give a null item, which is dropped afterwards.
                        List list2 = (List) linkedHashMap2.get(stepMillis);
                        WeatherParams.FTime firstTime = list2 != null ? (WeatherParams.FTime) CollectionsKt.firstOrNull(list2) : null;
                        RadiationItem radiationItem = null;
                        if (firstTime != null) {
                            int index = firstTime.getIndex();
                            double doubleValue = ((Number) dswrf_sfc.get(index)).doubleValue();
                            double doubleValue2 = ((Number) uswrf_sfc.get(index)).doubleValue();
                            double doubleValue3 = ((Number) dlwrf_sfc.get(index)).doubleValue();
                            double doubleValue4 = ((Number) ulwrf_sfc.get(index)).doubleValue();
                            // The upper bound is exclusive. The next-midnight step stays on the
                            // curve but is left out of the daily sums.
                            boolean z2 = timeInMillis2 <= stepMillis && stepMillis < timeInMillis3;
                            radiationItem = new RadiationItem(firstTime, z2, doubleValue, doubleValue2, doubleValue3, doubleValue4);
                        }
                        arrayList.add(radiationItem);
                    }
                    // nonNull feeds the curve; the in-range subset feeds the totals.
                    List nonNull = CollectionsKt.filterNotNull(arrayList);
                    Iterable iterable2 = (Iterable) nonNull;
                    ArrayList arrayList2 = new ArrayList();
                    for (Object next2 : iterable2) {
                        if (((RadiationItem) next2).inRange) {
                            arrayList2.add(next2);
                        }
                    }
                    Iterable iterable3 = arrayList2;
                    // With no in-range hours, all four totals show "-".
                    if (!arrayList2.isEmpty()) {
                        MultiLambda r4 = new MultiLambda(homeFragment6, 7);
                        double d5 = 0.0d;
                        for (Object next3 : iterable3) {
                            RadiationItem radiationItem = (RadiationItem) next3;
                            // Accumulates net radiation over the in-range hours. For example, down
                            // short 300, up short 50, down long 350 and up long 400 add 200 for
                            // that hour.
                            double value = (radiationItem.upLongwave - radiationItem.downLongwave) == 0.0d && false ? 0.0d
                                    : radiationItem.downLongwave - radiationItem.upLongwave + (radiationItem.downShortwave - radiationItem.upShortwave) + d5;
                            d5 = value;
                        }
                        homeFragment6.bindingValue().radiateItem1.netRadiationFluxValue.setText((CharSequence) r4.invoke(Double.valueOf(d5)));
                        double d7 = 0.0d;
                        for (Object next4 : iterable3) {
                            d7 += ((RadiationItem) next4).downShortwave;
                        }
                        double d8 = 0.0d;
                        for (Object next5 : iterable3) {
                            d8 += ((RadiationItem) next5).upShortwave;
                        }
                        homeFragment6.bindingValue().radiateItem2.downward.setText((CharSequence) r4.invoke(Double.valueOf(d7)));
                        homeFragment6.bindingValue().radiateItem2.upward.setText((CharSequence) r4.invoke(Double.valueOf(d8)));
                        Integer ratio;
                        // A zero downward shortwave total would divide by zero, so albedo shows
                        // "-".
                        if (d7 == 0.0d) {
                            ratio = null;
                        } else {
                            // The ratio is clamped to 0..1 and then turned into a percent. For
                            // example, 180 / 900 gives 20.
                            ratio = TideMath.roundValue(RangesKt.coerceIn(d8 / d7, 0.0d, 1.0d) * 100.0d);
                        }
                        homeFragment6.bindingValue().radiateItem3.reflectanceValue
                                .setText(ratio != null ? homeFragment6.prefixWithSmallSize(String.valueOf(ratio), "%") : "-");
                    } else {
                        homeFragment6.bindingValue().radiateItem1.netRadiationFluxValue.setText("-");
                        homeFragment6.bindingValue().radiateItem2.downward.setText("-");
                        homeFragment6.bindingValue().radiateItem2.upward.setText("-");
                        homeFragment6.bindingValue().radiateItem3.reflectanceValue.setText("-");
                    }
                    // Without any radiation item the curve fragment is replaced by the empty one.
                    if (!((Collection) nonNull).isEmpty()) {
                        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                        for (Object next6 : iterable2) {
                            RadiationItem radiationItem2 = (RadiationItem) next6;
                            arrayList3.add(new RadiationPoint(radiationItem2.time.getTime(), radiationItem2.downShortwave, radiationItem2.upShortwave));
                        }
                        List curvePointList = arrayList3;
                        ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                        for (Object next7 : iterable2) {
                            arrayList4.add(((RadiationItem) next7).time);
                        }
                        // Chooses the first hour at or after the current one, falling back to the
                        // last item. i6 ends as the list position, which is also the index into
                        // curvePointList.
                        int size = arrayList4.size();
                        int i6 = 0;
                        int position = 0;
                        while (true) {
                            if (position >= size) {
                                i6 = -1;
                                break;
                            }
                            Object next8 = arrayList4.get(position);
                            position++;
                            if (((WeatherParams.FTime) next8).getHour() >= intValue2) {
                                break;
                            }
                            i6++;
                        }
                        if (i6 <= -1) {
                            i6 = CollectionsKt.getLastIndex(arrayList4);
                        }
                        WeatherParams.FTime timeX3 = (WeatherParams.FTime) arrayList4.get(i6);
                        int intValue3 = ((Number) new Triple(timeX3, timeX3.getIndex(), i6).component3()).intValue();
                        // The selected point comes from the same ordering as curvePointList, so
                        // the two indices agree.
                        CurveParams curveParams = new CurveParams(date, (RadiationPoint) curvePointList.get(intValue3), riseDive2, curvePointList);
                        homeFragment6.showChildFragment(new HomeFragment6.RadiateFragment(curveParams,
                                Objects.requireNonNull(homeFragment6.bindingValue().radiateCurves.curveImage),
                                Objects.requireNonNull(homeFragment6.bindingValue().radiateCurves.curveHeader),
                                Objects.requireNonNull(homeFragment6.bindingValue().radiateCurves.curveView)));
                    } else {
                        homeFragment6.showChildFragment(new HomeFragment6.EmptyFragment());
                    }
                    double longitude = coordinate[1];
                    double latitude = coordinate[0];
                    // Sun position uses the device's default time zone, not the Calendar used
                    // above.
                    LocalDateTime localTime = Instant.ofEpochMilli(date.getTime()).atZone(ZoneId.systemDefault())
                            .toLocalDateTime();
                    localTime.getClass();
                    LocalDateTime yearStart = LocalDateTime.of(localTime.getYear(), 1, 1, 0, 0, 0);
                    // Counts whole days from January 1, so January 1 itself is day 0.
                    long dayOfYear = ChronoUnit.DAYS.between(yearStart, localTime);
                    // Declination is in degrees. For example, dayOfYear 80 gives sin(2π) = 0, so
                    // 0°.
                    double declination = Math.sin((285L + dayOfYear) * 6.283185307179586 / 365.0) * 23.45;
                    // Shift from the 120°E reference meridian to local mean solar time
                    LocalDateTime meanSolarTime = localTime.plus(java.time.Duration.ofNanos(Math.round((longitude - 120.0) * 4.0 * 6E10)));
                    meanSolarTime.getClass();
                    double dayAngle = ((meanSolarTime.getYear() - 2000) * 365.25 + dayOfYear) * 0.01720197 + 6.24004077;
                    // Equation of time correction, in minutes
                    LocalDateTime trueSolarTime = meanSolarTime.plus(java.time.Duration.ofNanos(Math.round((Math.sin(2.0 * dayAngle
                            + 3.5932) * 9.863 - Math.sin(dayAngle) * 7.659) * 6E10)));
                    trueSolarTime.getClass();
                    LocalDateTime solarNoon = LocalDateTime.of(trueSolarTime.getYear(), trueSolarTime.getMonthValue(),
                            trueSolarTime.getDayOfMonth(), 12, 0, 0);
                    solarNoon.getClass();
                    // Hour angle is hours from solar noon times 15° per hour. For example, 14:00
                    // true solar time gives 30°, and mornings give a negative angle.
                    double hourAngle = java.time.Duration.between(solarNoon, trueSolarTime).toNanos() / 3.6E12 * 15.0;
                    double radians = Math.toRadians(latitude);
                    double radians2 = Math.toRadians(declination);
                    double radians3 = Math.toRadians(hourAngle);
                    double sin2 = Math.sin(radians);
                    double d14 = Math.sin(radians2) * sin2;
                    double cos = Math.cos(radians);
                    double cosProduct = Math.cos(radians2) * cos;
                    double sinAltitude = Math.cos(radians3) * cosProduct + d14;
                    double altitude = Math.toDegrees(Math.asin(sinAltitude));
                    // This is valid because altitude from asin lies within ±90°, so its cosine is
                    // never negative.
                    double cosAltitude = Math.sqrt(1.0 - sinAltitude * sinAltitude);
                    double azimuthOffset = Math.toDegrees(Math.acos((Math.sin(radians) * sinAltitude - Math.sin(radians2))
                            / (Math.cos(radians) * cosAltitude)));
                    // Before solar noon the azimuth is below 180, and after it the azimuth is
                    // above 180.
                    double azimuth = hourAngle < 0.0 ? 180.0 - azimuthOffset : 180.0 + azimuthOffset;
                    Pair sunPosition = TuplesKt.to(altitude, azimuth);
                    double doubleValue5 = ((Number) sunPosition.component1()).doubleValue();
                    double doubleValue6 = ((Number) sunPosition.component2()).doubleValue();
                    SunAltitudeView sunAltitudeView = homeFragment6.bindingValue().radiateItem4.sunAltitudeView;
                    Number altitudeNumber = doubleValue5;
                    sunAltitudeView.getClass();
                    sunAltitudeView.setAltitude(altitudeNumber.floatValue());
                    sunAltitudeView.postInvalidate();
                    // Values are shown only while the sun is above the horizon. A below-horizon
                    // altitude or NaN shows "-".
                    if (0.0d <= doubleValue5 && doubleValue5 <= 90.0d) {
                        double q2 = TideMath.round(doubleValue5);
                        double q3 = TideMath.round(90.0d - q2);
                        double q4 = TideMath.round(doubleValue6);
                        RadiateItem4Binding sunBinding = homeFragment6.bindingValue().radiateItem4;
                        sunBinding.altitudeValue.setText(q2 + "°");
                        sunBinding.zenithValue.setText(q3 + "°");
                        sunBinding.azimuthValue.setText(q4 + "°");
                        Unit unit4 = Unit.INSTANCE;
                    } else {
                        RadiateItem4Binding radiateSunBinding = homeFragment6.bindingValue().radiateItem4;
                        radiateSunBinding.altitudeValue.setText("-");
                        radiateSunBinding.zenithValue.setText("-");
                        radiateSunBinding.azimuthValue.setText("-");
                        Unit unit4 = Unit.INSTANCE;
                    }
                } else {
                    // Hides the content and shows the radiation placeholder in the empty wrapper.
                    View scrollView2 = homeFragment6.bindingValue().scroller;
                    scrollView2.getClass();
                    scrollView2.setVisibility(View.GONE);
                    View linearLayout2 = homeFragment6.bindingValue().emptyWrapper;
                    linearLayout2.getClass();
                    linearLayout2.setVisibility(View.VISIBLE);
                    FrameLayoutBinding emptyWrapperBinding2 = homeFragment6.bindingValue().emptyWrapperBinding;
                    emptyWrapperBinding2.getClass();
                    ScreenHelper.showVipPlaceholder(emptyWrapperBinding2, com.brivanex.R.drawable.logo_vip_place_holder,
                            com.brivanex.R.string.vip_place_holder_text_radiation_1,
                            com.brivanex.R.string.vip_place_holder_text_radiation_2);
                }
                // Both the shown and the placeholder paths return TRUE.
                return Boolean.TRUE;
            }
            default: {
                SpeedUnit windCurveView = (SpeedUnit) this.captured1;
                Coordinate interstate2 = (Coordinate) this.captured2;
                List values2 = (List) this.captured3;
                double value2 = (Double) obj;
                double localWind = windCurveView.unitValue(value2);
                values2.getClass();
                return interstate2.interpolateVertical(values2, localWind);
            }
        }
    }

    /**
     * General constructor; i becomes caseId and picks the invoke branch.
     */
    public RadiationFunction(Object obj, Object obj2, Object obj3, int i) {
        this.caseId = i;
        this.captured1 = obj;
        this.captured2 = obj2;
        this.captured3 = obj3;
    }
}
