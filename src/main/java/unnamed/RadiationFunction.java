/*
 * Implements a single Kotlin Function1 that holds four unrelated callbacks, chosen by caseId and
 * fed three captured objects. Case 0 and the default case convert an input value through a
 * pressure or speed unit and interpolate it over a captured list with a Coordinate. Case 1 fills
 * an Intent with tide extras. Case 2, built by the HomeFragment6 constructor, renders a radiation
 * screen for one date from a TideDataHolder: sunshine length, cloud cover, shortwave and net flux
 * totals and reflectance. It also hands hourly points to a curve child fragment and computes the
 * sun's altitude and azimuth for that date's instant.
 */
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
import com.garneria.tide.ui.views.SunAltitudeView;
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

public final class RadiationFunction implements Function1 {
    /**
     * Milliseconds in one hour (3,600,000), used to turn fractional hours into millis, millis
     * spans back into hours, and as the step of the day's hourly time grid.
     */
    private static final long HOUR_MILLIS = 3_600_000L;

    /**
     * Selects the branch of invoke: 0 is pressure interpolation, 1 is intent extras, 2 is the
     * radiation screen, and any other value is the wind-speed interpolation; the captured fields
     * are cast to that branch's types, so mismatched objects throw ClassCastException.
     */
    public final int caseId;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;

    /**
     * Fixes caseId at 2, so invoke renders the radiation screen, capturing the fragment, the
     * second Date and the holder in that order.
     */
    public RadiationFunction(HomeFragment6 fragment, Date unusedDate, Date date, TideDataHolder holder) {
        this.caseId = 2;
        this.captured1 = fragment;
        this.captured2 = date;
        this.captured3 = holder;
    }

    /**
     * Returns whatever the chosen branch yields: an interpolation result, Unit.INSTANCE, or
     * Boolean.TRUE.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0: {
                AirPressureUnit unit = (AirPressureUnit) this.captured1;
                Coordinate coordinate = (Coordinate) this.captured2;
                List values = (List) this.captured3;
                // obj must be a boxed Double, because unboxing null throws; the getClass calls
                // throw NullPointerException on a null unit or list before interpolation starts.
                double value = (Double) obj;
                unit.getClass();
                // The raw value is converted through the unit first, so interpolateVertical
                // receives it in the unit's scale.
                double localPressure = unit.unitValue(value);
                values.getClass();
                return coordinate.interpolateVertical(values, localPressure);
            }
            case 1: {
                Collect.MapTidePoint mapTidePoint = (Collect.MapTidePoint) this.captured1;
                TidesIMPL tides = (TidesIMPL) this.captured2;
                HomeFragment1 homeFragment1 = (HomeFragment1) this.captured3;
                Intent intent = (Intent) obj;
                intent.getClass();
                // A receiving screen must read these three extras under the same TAG1 to TAG3
                // keys.
                intent.putExtra("TAG1", mapTidePoint);
                intent.putExtra("TAG2", tides);
                // requireArguments throws if the fragment has no arguments, and a missing
                // datum_mode key reads as 0.
                BaseBundle arguments = homeFragment1.requireArguments();
                arguments.getClass();
                intent.putExtra("TAG3", tides.datum(arguments.getInt("datum_mode")));
                return Unit.INSTANCE;
            }
            case 2: {
                HomeFragment6 homeFragment6 = (HomeFragment6) this.captured1;
                Date date = (Date) this.captured2;
                TideDataHolder holder = (TideDataHolder) this.captured3;
                // Any positive obj shows the radiation content; zero or a negative value goes to
                // the placeholder branch at the end.
                if (((Integer) obj).intValue() > 0) {
                    View scrollView = homeFragment6.bindingValue().scroller;
                    scrollView.getClass();
                    scrollView.setVisibility(View.VISIBLE);
                    View linearLayout = homeFragment6.bindingValue().emptyWrapper;
                    linearLayout.getClass();
                    linearLayout.setVisibility(View.GONE);
                    SolarRadiation solarRadiation = holder.solarRadiation;
                    // Without solar radiation data the branch logs an error. The scroller has
                    // already been made visible by this point, so it is hidden again.
                    if (solarRadiation == null) {
                        Logger2.error("Required value was null.");
                        scrollView.setVisibility(View.GONE);
                        linearLayout.setVisibility(View.VISIBLE);
                        return Boolean.TRUE;
                    }
                    // The weather block may be null, and cloud cover then shows a dash.
                    WeatherParams atmo = holder.forModel(AppUtils2.getModelConversion(homeFragment6)).weather;
                    double[] coordinate = holder.latLng;
                    Function3 dateKey = DateKeys.dayKey;
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // MONTH is zero-based, hence month + 1 for SunTimes.
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    TimeZoneOffsets.getUtcOffsetHours();
                    // Longitude (index 1) is passed before latitude (index 0), the same layout the
                    // solar-position code reads further down.
                    SunTimes sunTimes = SunTimes.calculate(coordinate[1], coordinate[0], year, month + 1, day);
                    double[] sunriseHours = sunTimes.sunriseHours;
                    // Only the first sunrise and sunset value is used; a missing or empty array
                    // gives null, which later blanks the sunshine text.
                    Double sunrise = sunriseHours != null ? ArraysKt.getOrNull(sunriseHours, 0) : null;
                    double[] sunsetHours = sunTimes.sunsetHours;
                    Double sunset = sunsetHours != null ? ArraysKt.getOrNull(sunsetHours, 0) : null;
                    AppUtils.clearTime(calendar);
                    long timeInMillis = calendar.getTimeInMillis();
                    Long riseMillis;
                    // A sunrise of zero or less counts as absent. Hours are added as millis to the
                    // base left by AppUtils.clearTime, so 6.5 h adds 23,400,000 ms.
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
                    // The day key uses the zero-based calendar month, so today's forecast group is
                    // found only when keys from FTime fields are built the same way; currentHour
                    // is the 0 to 23 hour of the date.
                    Triple triple = new Triple(dateKey.invoke(year, month, day), hour, new RiseDive(riseMillis, diveMillis));
                    String todayKey = (String) triple.component1();
                    int currentHour = ((Number) triple.component2()).intValue();
                    RiseDive riseDive = (RiseDive) triple.component3();
                    SolarRadiation.Dataset dataset = solarRadiation.getDataset();
                    String sunshineText;
                    // Sunshine is set minus rise in hours, rounded half-up to one decimal through
                    // a decimal string. For example, rise 06:10 and set 18:25 give 12.25 h, shown
                    // as 12.3; if either time is missing, the field shows a dash.
                    if (riseDive.rise != null && riseDive.dive != null) {
                        double longValue = (double) (riseDive.dive - riseDive.rise);
                        double hours = longValue / HOUR_MILLIS;
                        sunshineText = String.valueOf(new BigDecimal(String.valueOf(hours)).setScale(1, RoundingMode.HALF_UP).doubleValue());
                    } else {
                        sunshineText = "-";
                    }
                    homeFragment6.bindingValue().radiateItem1.sunshineValue.setText(homeFragment6.prefixWithSmallSize(sunshineText, "h"));
                    WeatherParams.Atmo atmos;
                    WeatherParams.Atmo.Dataset dataset1;
                    if (atmo != null && (atmos = atmo.getAtmos()) != null) {
                        dataset1 = atmos.getDataset();
                    } else {
                        dataset1 = null;
                    }
                    List<WeatherParams.FTime> ftime;
                    LinkedHashMap forecastByDay;
                    // Groups forecast times by day key in first-seen order; each group is created
                    // only when an entry is added, so a found group is never empty and the
                    // fallback index below is valid.
                    if (dataset1 != null && (ftime = dataset1.getFtime()) != null) {
                        forecastByDay = new LinkedHashMap();
                        for (WeatherParams.FTime timeX : ftime) {
                            String timeKey = (String) dateKey.invoke(timeX.getYear(), timeX.getMonth(), timeX.getDay());
                            Object dayGroup = forecastByDay.get(timeKey);
                            if (dayGroup == null) {
                                dayGroup = MapUtils.putNewList(forecastByDay, timeKey);
                            }
                            ((List) dayGroup).add(timeX);
                        }
                    } else {
                        forecastByDay = null;
                    }
                    List todayForecast = forecastByDay != null ? (List) forecastByDay.get(todayKey) : null;
                    TextView textView = homeFragment6.bindingValue().radiateItem3.cloudCoverValue;
                    CharSequence textValue;
                    if (todayForecast != null) {
                        // Picks today's first entry whose hour is at or after currentHour,
                        // otherwise the last one. With hours 0, 3, 6, 9 and currentHour 7 the pick
                        // is position 3 (hour 9); at currentHour 23 it falls back to hour 9.
                        Iterator it = todayForecast.iterator();
                        int entryIndex = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                entryIndex = -1;
                                break;
                            } else if (((WeatherParams.FTime) it.next()).getHour() >= currentHour) {
                                break;
                            } else {
                                entryIndex++;
                            }
                        }
                        if (entryIndex <= -1) {
                            entryIndex = CollectionsKt.getLastIndex(todayForecast);
                        }
                        WeatherParams.FTime timeX2 = (WeatherParams.FTime) todayForecast.get(entryIndex);
                        Triple triple2 = new Triple(timeX2, timeX2.getIndex(), entryIndex);
                        int tcdcIndex = ((Number) triple2.component2()).intValue();
                        ((Number) triple2.component3()).intValue();
                        // Cloud cover is read at the entry's own FTime index into the tcdc list,
                        // not at its position in today's group, then rounded and suffixed with %.
                        textValue = homeFragment6.prefixWithSmallSize(String.valueOf(TideMath.roundValue(((Number) dataset1.getTcdc().get(tcdcIndex)).doubleValue())), "%");
                    } else {
                        textValue = "-";
                    }
                    textView.setText(textValue);
                    // A separate calendar builds the day window from its start to the start of the
                    // next date; adding one DATE keeps wall-clock time, so the window spans 23 or
                    // 25 hours on clock-change days.
                    Calendar dayCalendar = Calendar.getInstance();
                    dayCalendar.setTime(date);
                    AppUtils.clearTime(dayCalendar);
                    long timeInMillis2 = dayCalendar.getTimeInMillis();
                    dayCalendar.add(Calendar.DATE, 1);
                    long timeInMillis3 = dayCalendar.getTimeInMillis();
                    // LongRange includes its end, so a 24-hour day yields 25 steps, midnight
                    // through the next midnight.
                    long[] hourSteps = CollectionsKt.toLongArray((Collection) CollectionsKt.toList(RangesKt.step(new LongRange(timeInMillis2, timeInMillis3), HOUR_MILLIS)));
                    Iterable<WeatherParams.FTime> ftime2 = (Iterable) dataset.getFtime();
                    // Radiation entries are grouped by epoch millis, so a grid step finds data
                    // only on an exact millisecond match.
                    LinkedHashMap radiationByTime = new LinkedHashMap();
                    for (WeatherParams.FTime time : ftime2) {
                        Long time2 = time.getTime();
                        Object timeGroup = radiationByTime.get(time2);
                        if (timeGroup == null) {
                            timeGroup = new ArrayList();
                            radiationByTime.put(time2, timeGroup);
                        }
                        ((List) timeGroup).add(time);
                    }
                    List<Double> dswrf_sfc = dataset.getDswrf_sfc();
                    List<Double> uswrf_sfc = dataset.getUswrf_sfc();
                    List<Double> dlwrf_sfc = dataset.getDlwrf_sfc();
                    List<Double> ulwrf_sfc = dataset.getUlwrf_sfc();
                    ArrayList items = new ArrayList(hourSteps.length);
                    for (long stepMillis : hourSteps) {
                        List sameTime = (List) radiationByTime.get(stepMillis);
                        WeatherParams.FTime firstTime = sameTime != null ? (WeatherParams.FTime) CollectionsKt.firstOrNull(sameTime) : null;
                        // Hours without data stay null in items and are dropped by filterNotNull;
                        // the FTime index must be in bounds for all four flux lists.
                        RadiationItem radiationItem = null;
                        if (firstTime != null) {
                            int index = firstTime.getIndex();
                            double doubleValue = ((Number) dswrf_sfc.get(index)).doubleValue();
                            double doubleValue2 = ((Number) uswrf_sfc.get(index)).doubleValue();
                            double doubleValue3 = ((Number) dlwrf_sfc.get(index)).doubleValue();
                            double doubleValue4 = ((Number) ulwrf_sfc.get(index)).doubleValue();
                            // False only for the closing next-midnight step that the inclusive
                            // range adds.
                            boolean inDay = timeInMillis2 <= stepMillis && stepMillis < timeInMillis3;
                            radiationItem = new RadiationItem(firstTime, inDay, doubleValue, doubleValue2, doubleValue3, doubleValue4);
                        }
                        items.add(radiationItem);
                    }
                    List nonNull = CollectionsKt.filterNotNull(items);
                    ArrayList inRangeItems = new ArrayList();
                    for (Object next2 : nonNull) {
                        if (((RadiationItem) next2).inRange) {
                            inRangeItems.add(next2);
                        }
                    }
                    // Totals are sums over the in-day hours, not averages; if no in-day item
                    // exists, all four fields show a dash.
                    if (!inRangeItems.isEmpty()) {
                        MultiLambda formatFlux = new MultiLambda(homeFragment6, 7);
                        double netRadiation = 0.0d;
                        // Each item adds its net longwave (down minus up) plus net shortwave (down
                        // minus up) to the running total. For example, down SW 500, up SW 100,
                        // down LW 350 and up LW 400 add 350.
                        for (Object next3 : inRangeItems) {
                            RadiationItem radiationItem = (RadiationItem) next3;
                            double value = (radiationItem.upLongwave - radiationItem.downLongwave) == 0.0d && false ? 0.0d
                                    : radiationItem.downLongwave - radiationItem.upLongwave + (radiationItem.downShortwave - radiationItem.upShortwave) + netRadiation;
                            netRadiation = value;
                        }
                        homeFragment6.bindingValue().radiateItem1.netRadiationFluxValue.setText((CharSequence) formatFlux.invoke(Double.valueOf(netRadiation)));
                        double downShortwaveTotal = 0.0d;
                        for (Object next4 : inRangeItems) {
                            downShortwaveTotal += ((RadiationItem) next4).downShortwave;
                        }
                        double upShortwaveTotal = 0.0d;
                        for (Object next5 : inRangeItems) {
                            upShortwaveTotal += ((RadiationItem) next5).upShortwave;
                        }
                        homeFragment6.bindingValue().radiateItem2.downward.setText((CharSequence) formatFlux.invoke(Double.valueOf(downShortwaveTotal)));
                        homeFragment6.bindingValue().radiateItem2.upward.setText((CharSequence) formatFlux.invoke(Double.valueOf(upShortwaveTotal)));
                        Integer ratio;
                        // Reflectance is upward over downward shortwave, clamped to 0..1 and
                        // scaled to percent, so totals of 4000 and 800 give 20%. A zero downward
                        // total gives null and a dash rather than a division.
                        if (downShortwaveTotal == 0.0d) {
                            ratio = null;
                        } else {
                            ratio = TideMath.roundValue(RangesKt.coerceIn(upShortwaveTotal / downShortwaveTotal, 0.0d, 1.0d) * 100.0d);
                        }
                        homeFragment6.bindingValue().radiateItem3.reflectanceValue
                                .setText(ratio != null ? homeFragment6.prefixWithSmallSize(String.valueOf(ratio), "%") : "-");
                    } else {
                        homeFragment6.bindingValue().radiateItem1.netRadiationFluxValue.setText("-");
                        homeFragment6.bindingValue().radiateItem2.downward.setText("-");
                        homeFragment6.bindingValue().radiateItem2.upward.setText("-");
                        homeFragment6.bindingValue().radiateItem3.reflectanceValue.setText("-");
                    }
                    if (!((Collection) nonNull).isEmpty()) {
                        // The curve uses every hour with data, including the next-midnight hour
                        // left out of the totals.
                        ArrayList curvePointList = new ArrayList(CollectionsKt.collectionSizeOrDefault(nonNull, 10));
                        for (Object next6 : nonNull) {
                            RadiationItem radiationItem2 = (RadiationItem) next6;
                            curvePointList.add(new RadiationPoint(radiationItem2.time.getTime(), radiationItem2.downShortwave, radiationItem2.upShortwave));
                        }
                        ArrayList hourTimes = new ArrayList(CollectionsKt.collectionSizeOrDefault(nonNull, 10));
                        for (Object next7 : nonNull) {
                            hourTimes.add(((RadiationItem) next7).time);
                        }
                        // Chooses the first hour at or after the current one, falling back to the
                        // last item. selectedPosition ends as the list position, which is also the
                        // index into curvePointList.
                        int size = hourTimes.size();
                        int selectedPosition = 0;
                        int position = 0;
                        while (true) {
                            if (position >= size) {
                                selectedPosition = -1;
                                break;
                            }
                            Object next8 = hourTimes.get(position);
                            position++;
                            if (((WeatherParams.FTime) next8).getHour() >= currentHour) {
                                break;
                            }
                            selectedPosition++;
                        }
                        if (selectedPosition <= -1) {
                            selectedPosition = CollectionsKt.getLastIndex(hourTimes);
                        }
                        WeatherParams.FTime timeX3 = (WeatherParams.FTime) hourTimes.get(selectedPosition);
                        int selectedIndex = ((Number) new Triple(timeX3, timeX3.getIndex(), selectedPosition).component3()).intValue();
                        // The curve receives the date, the point at the selected hour, the rise
                        // and set times, and all points; requireNonNull throws if a curve view is
                        // missing from the binding.
                        CurveParams curveParams = new CurveParams(date, (RadiationPoint) curvePointList.get(selectedIndex), riseDive, curvePointList);
                        homeFragment6.showChildFragment(new HomeFragment6.RadiateFragment(curveParams,
                                Objects.requireNonNull(homeFragment6.bindingValue().radiateCurves.curveImage),
                                Objects.requireNonNull(homeFragment6.bindingValue().radiateCurves.curveHeader),
                                Objects.requireNonNull(homeFragment6.bindingValue().radiateCurves.curveView)));
                    } else {
                        // With no hour of data, an empty child fragment takes the curve's place.
                        homeFragment6.showChildFragment(new HomeFragment6.EmptyFragment());
                    }
                    // The date is read as wall-clock time in the system default zone.
                    double longitude = coordinate[1];
                    double latitude = coordinate[0];
                    LocalDateTime localTime = Instant.ofEpochMilli(date.getTime()).atZone(ZoneId.systemDefault())
                            .toLocalDateTime();
                    localTime.getClass();
                    LocalDateTime yearStart = LocalDateTime.of(localTime.getYear(), 1, 1, 0, 0, 0);
                    // Counts whole days since 1 January at midnight, so it is 0 on 1 January.
                    long dayOfYear = ChronoUnit.DAYS.between(yearStart, localTime);
                    // Declination in degrees is 23.45·sin(2π(285 + dayOfYear)/365); on 1 January
                    // the sine is sin(4.906 rad) ≈ −0.982, giving about −23.0°.
                    double declination = Math.sin((285L + dayOfYear) * 6.283185307179586 / 365.0) * 23.45;
                    // Shift from the 120°E reference meridian to local mean solar time
                    LocalDateTime meanSolarTime = localTime.plus(java.time.Duration.ofNanos(Math.round((longitude - 120.0) * 4.0 * 6E10)));
                    meanSolarTime.getClass();
                    // dayAngle serves only as the radian argument of the correction terms below.
                    double dayAngle = ((meanSolarTime.getYear() - 2000) * 365.25 + dayOfYear) * 0.01720197 + 6.24004077;
                    // Equation of time correction, in minutes
                    LocalDateTime trueSolarTime = meanSolarTime.plus(java.time.Duration.ofNanos(Math.round((Math.sin(2.0 * dayAngle
                            + 3.5932) * 9.863 - Math.sin(dayAngle) * 7.659) * 6E10)));
                    trueSolarTime.getClass();
                    LocalDateTime solarNoon = LocalDateTime.of(trueSolarTime.getYear(), trueSolarTime.getMonthValue(),
                            trueSolarTime.getDayOfMonth(), 12, 0, 0);
                    solarNoon.getClass();
                    // The hour angle is 15° per hour (3.6E12 ns) from true solar noon of the same
                    // day: 14:00 true solar time gives +30°, 09:00 gives −45°, and a negative
                    // value means morning.
                    double hourAngle = java.time.Duration.between(solarNoon, trueSolarTime).toNanos() / 3.6E12 * 15.0;
                    double latitudeRadians = Math.toRadians(latitude);
                    double declinationRadians = Math.toRadians(declination);
                    double hourAngleRadians = Math.toRadians(hourAngle);
                    double sinLatitude = Math.sin(latitudeRadians);
                    double sinProduct = Math.sin(declinationRadians) * sinLatitude;
                    double cosLatitude = Math.cos(latitudeRadians);
                    double cosProduct = Math.cos(declinationRadians) * cosLatitude;
                    // Altitude follows sin h = sin φ sin δ + cos φ cos δ cos H, with φ the
                    // latitude, δ the declination and H the hour angle; asin keeps h within −90°
                    // to 90°.
                    double sinAltitude = Math.cos(hourAngleRadians) * cosProduct + sinProduct;
                    double altitude = Math.toDegrees(Math.asin(sinAltitude));
                    double cosAltitude = Math.sqrt(1.0 - sinAltitude * sinAltitude);
                    // The acos term is the sun's angle from due south. Morning subtracts it from
                    // 180 and afternoon adds it, so azimuth runs clockwise from north. At solar
                    // noon with latitude above declination the term is 0, giving 180 (due south).
                    double azimuthOffset = Math.toDegrees(Math.acos((Math.sin(latitudeRadians) * sinAltitude - Math.sin(declinationRadians))
                            / (Math.cos(latitudeRadians) * cosAltitude)));
                    double azimuth = hourAngle < 0.0 ? 180.0 - azimuthOffset : 180.0 + azimuthOffset;
                    Pair sunPosition = TuplesKt.to(altitude, azimuth);
                    double sunAltitude = ((Number) sunPosition.component1()).doubleValue();
                    double sunAzimuth = ((Number) sunPosition.component2()).doubleValue();
                    SunAltitudeView sunAltitudeView = homeFragment6.bindingValue().radiateItem4.sunAltitudeView;
                    Number altitudeNumber = sunAltitude;
                    sunAltitudeView.getClass();
                    // The altitude view is updated even for negative altitudes, and postInvalidate
                    // schedules its redraw.
                    sunAltitudeView.setAltitude(altitudeNumber.floatValue());
                    sunAltitudeView.postInvalidate();
                    // Numbers appear only with the sun at or above the horizon; zenith is 90 minus
                    // the already rounded altitude.
                    if (0.0d <= sunAltitude && sunAltitude <= 90.0d) {
                        double altitudeDegrees = TideMath.round(sunAltitude);
                        double zenithDegrees = TideMath.round(90.0d - altitudeDegrees);
                        double azimuthDegrees = TideMath.round(sunAzimuth);
                        RadiateItem4Binding sunBinding = homeFragment6.bindingValue().radiateItem4;
                        sunBinding.altitudeValue.setText(altitudeDegrees + "°");
                        sunBinding.zenithValue.setText(zenithDegrees + "°");
                        sunBinding.azimuthValue.setText(azimuthDegrees + "°");
                    } else {
                        RadiateItem4Binding radiateSunBinding = homeFragment6.bindingValue().radiateItem4;
                        radiateSunBinding.altitudeValue.setText("-");
                        radiateSunBinding.zenithValue.setText("-");
                        radiateSunBinding.azimuthValue.setText("-");
                    }
                } else {
                    // A zero or negative obj hides the content and fills the empty wrapper with
                    // the placeholder drawable and two radiation texts.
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
                // Any caseId other than 0, 1 and 2 lands here: the speed-unit counterpart of case
                // 0, which converts the value before interpolating.
                SpeedUnit unit = (SpeedUnit) this.captured1;
                Coordinate coordinate = (Coordinate) this.captured2;
                List values = (List) this.captured3;
                double value = (Double) obj;
                double localWind = unit.unitValue(value);
                values.getClass();
                return coordinate.interpolateVertical(values, localWind);
            }
        }
    }

    /**
     * General constructor; caseId picks the invoke branch.
     */
    public RadiationFunction(Object captured1, Object dayGroup, Object timeGroup, int caseId) {
        // Callers must pass the captured objects in the order the chosen branch casts them; for
        // case 0 that is the unit, the Coordinate, then the list.
        this.caseId = caseId;
        this.captured1 = captured1;
        this.captured2 = dayGroup;
        this.captured3 = timeGroup;
    }
}
