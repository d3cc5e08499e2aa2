/*
 * Shows the current spot's weather for today: current conditions, an hourly strip, a list of up to
 * 15 days, air quality, UV, visibility and, for spots with tides shown, a wave table. Data arrives
 * through updataWeatherInfoList, which stores the per-day list or falls back to the activity's
 * cache, and upView draws it. upView runs once the views exist, which the code detects by name
 * being non-null; onViewCreated replays a stored list and onResume redraws. upView computes
 * sunrise and sunset before calling initweek and initdetailed, which read those times. Air quality
 * comes from the day's entry, or is fetched asynchronously and drawn when the callback arrives.
 */
package com.brivanex.abp.tideweather.tidev2.fragment;

import android.os.Bundle;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivanex.R;
import com.brivanex.abp.tideweather.tidev2.act.NewTideActV2;
import com.brivanex.abp.tideweather.tidev2.adapter.HourWeatherAdapter;
import com.brivanex.abp.tideweather.tidev2.adapter.WaveInfoAdapter;
import com.brivanex.abp.tideweather.tidev2.arithmetic.ChineseCalendarGB;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.AqSave;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.SunMoonTime;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.WeatherData;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.WeatherInfo;
import com.brivanex.abp.tideweather.tidev2.model.WaveInfoBean;
import com.brivanex.abp.tideweather.tidev2.model.WeatherItemBean;
import com.brivanex.abp.tideweather.tidev2.util.TideWeatherEnum;
import com.brivanex.abp.tideweather.tidev2.util.TideWeatherIndexStr;
import com.brivanex.abp.tideweather.tidev2.util.TideWeatherUtil;
import com.brivanex.util.Global;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import com.brivanex.util.Utility;
import unnamed.GeoHash;
import com.brivanex.util.algorithm.UnitsUtil;
import com.brivanex.util.algorithm.UtilityConversion;
import com.brivanex.util.dateTime.UtilityDateTime;
import com.brivanex.util.imagesfresco.DisplayImage;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class V2TodayFragmentNew extends Fragment {

    /**
     * Owning activity, source of tideUtil, tideBean and userFishingSpots; null when the system
     * rebuilt the fragment through the no-argument constructor, in which case onViewCreated and
     * upView fall back to getActivity().
     */
    NewTideActV2 act;

    public V2TodayFragmentNew() {
        // Required empty public constructor
    }

    /**
     * Keeps the activity reference directly so data can be pushed in before the fragment is
     * attached.
     */
    public V2TodayFragmentNew(NewTideActV2 act) {
        this.act = act;
    }

    private TextView des;
    private TextView maxmin;
    private TextView num;
    private TextView ttmp;
    private TextView hut;
    private TextView uvtime;
    private TextView uvdes;
    private ImageView uvdot;
    private TextView uvinfo;
    private TextView pres;
    private TextView chinesedate;
    private TextView wind;
    private TextView windspeed;
    private TextView windlevel;
    private TextView gustspeed;
    private TextView windtime;
    private TextView winddes;

    private RecyclerView waveinfo;

    private TextView aptmp;
    private LinearLayout week;
    private RecyclerView today_detailed;

    private TextView latview;
    private TextView lonview;
    private TextView name;
    //aq
    private TextView pm25;
    private TextView pm10;
    private TextView co;
    private TextView so2;
    private TextView no2;
    private TextView o3;
    private TextView aqi;
    private TextView aqides;
    private TextView wavedes;

    private ConstraintLayout wave;
    private TextView wavetime;

    private ImageView aqidot;

    /**
     * False until the first full render; upView then calls initView, which also sets the lunar
     * date label, and afterwards only updateView.
     */
    private boolean initView = false;

    /**
     * Shared instance handed out by newInstance and replaced whenever a different activity asks.
     */
    public static V2TodayFragmentNew fragment;

    /**
     * This keeps one shared instance per activity; a different act gets a new instance.
     */
    public static V2TodayFragmentNew newInstance(NewTideActV2 act) {
        if (fragment == null || fragment.act != act) {
            fragment = new V2TodayFragmentNew(act);
        }
        return fragment;
    }

    /**
     * Hourly air-quality records, filled either from the day's WeatherInfo in upView or by the
     * asynchronous getAqi callback.
     */
    private List<AqSave> aqdata;

    /**
     * Requests air quality for the spot's geohash; the callback stores the result and draws it
     * only if the views are already bound, otherwise the next upView draws it through initAq.
     */
    private void getAqi() {
        act.tideUtil.getAq(act.tideBean.getGeohash(), resultBean -> {
            aqdata = resultBean;
            if (name != null) {
                initAq();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_concise_fragment_new, container, false);
        return view;
    }

    /**
     * Binding the views first makes name non-null, which updataWeatherInfoList, getAqi and upView
     * use as the sign that drawing is possible.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);

        // A fragment rebuilt by the system has no act, and one built before the activity was ready
        // may have no tideBean, so the attached activity is used instead.
        if (act == null || act.tideBean == null) {
            act = (NewTideActV2) getActivity();
        }

        if (act != null && act.userFishingSpots != null) {
            isShowTide = act.userFishingSpots.isTrue();
        }
        // A list pushed in before the view existed was only stored; this draws it now.
        if (weatherInfoList != null) {
            updataWeatherInfoList(weatherInfoList);
        }
    }

    /**
     * Looks up every view this fragment writes to; all of them must exist in the inflated layout,
     * since later code calls methods on them without null checks.
     */
    private void initView(View view) {
        name = (TextView) view.findViewById(R.id.name);
        des = (TextView) view.findViewById(R.id.des);
        maxmin = (TextView) view.findViewById(R.id.maxmin);
        num = (TextView) view.findViewById(R.id.num);
        ttmp = (TextView) view.findViewById(R.id.ttmp);
        hut = (TextView) view.findViewById(R.id.hut);
        uvtime = (TextView) view.findViewById(R.id.uvtime);
        uvdes = (TextView) view.findViewById(R.id.uv);
        uvdot = (ImageView) view.findViewById(R.id.uvdot);
        uvinfo = (TextView) view.findViewById(R.id.uvinfo);
        pres = (TextView) view.findViewById(R.id.pres);
        chinesedate = (TextView) view.findViewById(R.id.chinesedate);
        wind = (TextView) view.findViewById(R.id.wind);
        windspeed = (TextView) view.findViewById(R.id.windspeed);
        windlevel = (TextView) view.findViewById(R.id.windlevel);
        gustspeed = (TextView) view.findViewById(R.id.gustspeed);
        windtime = (TextView) view.findViewById(R.id.windtime);
        winddes = (TextView) view.findViewById(R.id.winddes);
        waveinfo = (RecyclerView) view.findViewById(R.id.waveinfo);
        aptmp = (TextView) view.findViewById(R.id.aptmp);
        week = (LinearLayout) view.findViewById(R.id.week);
        today_detailed = (RecyclerView) view.findViewById(R.id.today_detailed);
        latview = (TextView) view.findViewById(R.id.lat);
        lonview = (TextView) view.findViewById(R.id.lon);
        pm25 = (TextView) view.findViewById(R.id.pm25);
        pm10 = (TextView) view.findViewById(R.id.pm10);
        co = (TextView) view.findViewById(R.id.co);
        so2 = (TextView) view.findViewById(R.id.so2);
        o3 = (TextView) view.findViewById(R.id.o3);
        no2 = (TextView) view.findViewById(R.id.no2);
        aqi = (TextView) view.findViewById(R.id.aqi);
        aqides = (TextView) view.findViewById(R.id.aqides);
        wave = (ConstraintLayout) view.findViewById(R.id.wave);
        wavetime = (TextView) view.findViewById(R.id.wavetime);
        aqidot = (ImageView) view.findViewById(R.id.aqidot);
        wavedes = (TextView) view.findViewById(R.id.wavedes);
    }

    /**
     * Per-day forecast entries, each matched to a date through getTday(); upView looks for today's
     * entry and the one after it.
     */
    private List<WeatherInfo> weatherInfoList;

    /**
     * Stores the list and redraws, but only when the activity has a utility, a spot and a
     * non-empty geohash; an empty or null list is replaced by the cached list for that geohash.
     */
    public void updataWeatherInfoList(List<WeatherInfo> weatherInfoList) {
        this.weatherInfoList = weatherInfoList;
        if (act.tideUtil != null && act.tideBean != null && !StringUtils.isStringNull(act.tideBean.getGeohash())) {
            // Nothing is drawn if the cache is also empty, so the previous display stays.
            if (this.weatherInfoList == null || this.weatherInfoList.isEmpty()) {
                this.weatherInfoList = act.tideUtil.addCach(act.tideBean.getGeohash());
                if (this.weatherInfoList != null && !this.weatherInfoList.isEmpty()) {
                    // Clearing geohash makes upView recompute sun times, the spot name and
                    // coordinates for what may be a new spot.
                    geohash = null;
                    if (name != null) {
                        upView();
                    }
                }
            } else {
                geohash = null;
                if (name != null) {
                    upView();
                }
            }
        }
    }

    /**
     * Shows the pollutant values from the first record whose time is not yet past, as whole
     * numbers; when every record is in the past, the fields keep their old text.
     */
    private void initAq() {
        if (aqdata == null) {
            return;
        }
        long time = System.currentTimeMillis();
        for (AqSave aqSave : aqdata
        ) {
            // Records are treated as time-ordered: earlier ones are skipped, so the one shown is
            // the nearest upcoming hour.
            if (aqSave.getWeathertime() < time)
                continue;

            pm25.setText("" + aqSave.getPm25().intValue());
            pm10.setText("" + aqSave.getPm10().intValue());
            co.setText("" + aqSave.getCo().intValue());
            so2.setText("" + aqSave.getSo2().intValue());
            o3.setText("" + aqSave.getO3().intValue());
            no2.setText("" + aqSave.getNo2().intValue());
            break;
        }
    }

    /**
     * Builds the horizontal hourly strip from today's remaining slots, then from the next day's,
     * inserting sunrise and sunset markers between slots. risetime and settime must already be set
     * by upView.
     */
    private void initdetailed(WeatherData info1, WeatherData info7) {
        List<WeatherItemBean> list = new ArrayList<>();
        Time time = new Time();
        time.setToNow();
        int nowh = time.hour;
        WeatherItemBean bean2 = null;

        // Slot hours come as strings such as "14"; the next slot's hour is read so a marker can be
        // placed in the gap, and for the last slot it stays 0, so no marker follows the last slot.
        for (int i = 0; i < info1.getTtime().length; i++) {

            int hor = StringUtils.toInt(info1.getTtime()[i]);
            int nexthour = 0;
            if (i + 1 < info1.getTtime().length)
                nexthour = StringUtils.toInt(info1.getTtime()[i + 1]);
            boolean isNight = hor * 60 >= risetime * 60 && hor * 60 < settime * 60;
            // Slots before the current hour are dropped, so the strip starts at the slot for the
            // current hour or the first one after it.
            if (hor >= nowh) {
                bean2 = new WeatherItemBean();
                // The first kept slot is labelled with the word for now instead of its hour.
                if (list.isEmpty()) {
                    bean2.setHour("现在");
                } else {
                    bean2.setHour(info1.getTtime()[i]);
                }
                bean2.setNum(UnitsUtil.getInstance().getTemperature(info1.getAirtemperature()[i])
                        + "°");
                bean2.setWimg(TideWeatherUtil.getWeatherImage(StringUtils.toFloat(info1.getPrecipitation()[i]),
                        info1.getTcloudcover() != null ? StringUtils.toFloat(info1.getTcloudcover()[i]) : 0,
                        info1.getHcloudcover() != null ? StringUtils.toFloat(info1.getHcloudcover()[i]) : 0,
                        info1.getSnow() != null ? StringUtils.toFloat(info1.getSnow()[i]) : 0,
                        isNight));

                list.add(bean2);

                // A marker goes after a slot when the event lies from the slot's hour up to, but
                // not including, the next slot's hour; with risetime 5.6 (about 5:36), slot 5 and
                // next slot 8, 336 >= 300 and 480 > 336, so the sunrise marker follows slot 5.
                if (risetime * 60 >= hor * 60 && nexthour * 60 > risetime * 60) {
                    bean2 = new WeatherItemBean(UtilityDateTime.getInstance().doubleToHourNoNegative(risetime),
                            null, "日出",
                            8);
                    list.add(bean2);
                }
                if (settime * 60 >= hor * 60 && nexthour * 60 > settime * 60) {
                    bean2 = new WeatherItemBean(UtilityDateTime.getInstance().doubleToHourNoNegative(settime),
                            null, "日落",
                            8);
                    list.add(bean2);
                }
            }
        }

        // The next day's slots fill the strip until it holds 24 entries, markers included; these
        // use the daily icon mapping rather than the hourly one.
        for (int i = 0; i < info7.getTtime().length; i++) {
            // Only this loop checks the cap, so today's part alone can make the strip longer than
            // 24 entries.
            if (list.size() >= 24)
                break;
            int hor = StringUtils.toInt(info7.getTtime()[i]);
            int nexthour = 0;
            if (i + 1 < info7.getTtime().length)
                nexthour = StringUtils.toInt(info7.getTtime()[i + 1]);

            boolean isNight = hor * 60 >= risetime * 60 && hor * 60 < settime * 60;
            bean2 = new WeatherItemBean();
            bean2.setHour(info7.getTtime()[i]);
            bean2.setNum(UnitsUtil.getInstance().getTemperature(info7.getAirtemperature()[i]) + "°");
            bean2.setWimg(TideWeatherUtil.getWeatherImageDaily(StringUtils.toFloat(info7.getPrecipitation()[i]),
                    info7.getTcloudcover() != null ? StringUtils.toFloat(info7.getTcloudcover()[i]) : 0,
                    info7.getHcloudcover() != null ? StringUtils.toFloat(info7.getHcloudcover()[i]) : 0,
                    info7.getSnow() != null ? StringUtils.toFloat(info7.getSnow()[i]) : 0,
                    isNight));
            list.add(bean2);

            // The marker times here come from sunMoonTime's values for today, the same values that
            // risetime and settime hold.
            if (risetime * 60 >= hor * 60 && nexthour * 60 > risetime * 60) {
                bean2 = new WeatherItemBean(UtilityDateTime.getInstance().doubleToHourNoNegative(sunMoonTime.getSunRise()[0]),
                        null, "日出",
                        8);
                list.add(bean2);
            }
            if (settime * 60 >= hor * 60 && nexthour * 60 > settime * 60) {
                bean2 = new WeatherItemBean(UtilityDateTime.getInstance().doubleToHourNoNegative(sunMoonTime.getSunSet()[0]),
                        null, "日落",
                        8);
                list.add(bean2);
            }
        }
        // A fresh adapter replaces the old one on every redraw rather than updating it.
        today_detailed.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,
                false));
        HourWeatherAdapter adapter = new HourWeatherAdapter(list);
        today_detailed.setAdapter(adapter);

    }

    /**
     * Sunrise and sunset as fractional hours of the day (5.5 meaning 5:30), compared against whole
     * slot hours; both stay 0 until upView computes them for a geohash.
     */
    private double risetime = 0, settime = 0;

    /**
     * Whether the spot shows tides; it controls the tide name in the lunar date and whether the
     * wave section is shown.
     */
    boolean isShowTide;

    /**
     * Sun and moon times for today at the spot, computed in upView whenever geohash is reset.
     */
    private SunMoonTime sunMoonTime;

    /**
     * First render: fills the day list and hourly strip, then writes the lunar date, adding the
     * tide name for the day when tides are shown.
     */
    private void initView(WeatherData info1, WeatherData info7) {
        initweek();
        initdetailed(info1, info7);
        String date = UtilityDateTime.getInstance().getDate();
        String datestr = ChineseCalendarGB.getInstance().getChineseCalendar(date, "yd");
        if (isShowTide) {
            String md = ChineseCalendarGB.getInstance().getTideName(date) + "日";
            datestr += " " + md;
        }
        chinesedate.setText(datestr);

    }

    /**
     * Later renders rebuild only the day list and hourly strip; the lunar date label set on the
     * first render is left unchanged.
     */
    private void updateView(WeatherData info1, WeatherData info7) {

        initweek();
        initdetailed(info1, info7);
    }

    /**
     * Redraws on each return to the screen so that hour-based selections such as the current slot
     * and the update age follow the clock.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (weatherInfoList != null && !weatherInfoList.isEmpty()) {
            upView();
        }
    }

    /**
     * Returns the first entry whose date string equals date exactly, or null when the list is
     * null, date is empty or nothing matches.
     */
    private WeatherInfo getWeatherInfo(String date) {
        if (weatherInfoList == null) {
            return null;
        }
        for (int i = 0; i < weatherInfoList.size(); i++) {
            if (weatherInfoList.get(i) != null
                    && !StringUtils.isStringNull(weatherInfoList.get(i).getTday())
                    && !StringUtils.isStringNull(date)
                    && date.equals(weatherInfoList.get(i).getTday())) {
                return weatherInfoList.get(i);
            }
        }
        return null;
    }

    /**
     * Returns the entry just after the first match for date in list order, so it gives the next
     * day only if the list is sorted by date; null when there is no match or the match is last.
     */
    private WeatherInfo getWeatherInfoNext(String date) {
        if (weatherInfoList == null) {
            return null;
        }
        for (int i = 0; i < weatherInfoList.size(); i++) {
            if (weatherInfoList.get(i) != null
                    && !StringUtils.isStringNull(weatherInfoList.get(i).getTday())
                    && !StringUtils.isStringNull(date)
                    && date.equals(weatherInfoList.get(i).getTday())) {
                if (i + 1 < weatherInfoList.size()) {
                    return weatherInfoList.get(i + 1);
                }
            }
        }
        return null;
    }

    /**
     * Turns a past timestamp in milliseconds into an age label in minutes, hours or a fixed
     * one-day text; the absolute difference is used, so a future time is treated as equally far
     * back.
     */
    public String getErrTimeStr(long oldtime) {
        String timestr;
        long time = System.currentTimeMillis();
        // Whole minutes elapsed; 150 minutes gives 150 > 60, then 150 / 60 = 2, so the hours label
        // with 2; 1500 minutes gives 25 hours, which exceeds 23 and yields the one-day text.
        time = (time - oldtime) / 1000 / 60;

        if (time < 0) time = -time;
        // Up to and including 60 minutes stays in the minute label; 61 becomes 1 hour by integer
        // division.
        if (time > 60) {
            time /= 60;
            if (time > 23) {
                timestr = "一天前更新";
            } else
                timestr = String.format("%d小时前更新", time);
        } else {
            timestr = String.format("%d分钟前更新", time % 60);
        }
        return timestr;
    }

    /**
     * Geohash that the sun times, name and coordinates were last computed for; null forces upView
     * to compute them again from act.tideBean.
     */
    private String geohash;

    /**
     * Renders today's entry: air quality, spot coordinates, current conditions, optional wave
     * table, update age, UV, visibility, then the day list and hourly strip. It returns early when
     * no entry matches today's date.
     */
    private void upView() {
        String date = UtilityDateTime.getInstance().getDate();
        WeatherInfo weatherInfo = getWeatherInfo(date);
        WeatherInfo weatherNext = getWeatherInfoNext(date);

        if (weatherInfo == null) {
            return;
        }
        // Air quality carried in the day entry is drawn directly, otherwise it is requested and
        // drawn when it arrives.
        aqdata = weatherInfo.getAqiData();
        if (aqdata == null) {
            getAqi();
        } else if (name != null) {
            initAq();
        }

        // The hourly arrays of today and of the next day; weatherNext may be null when today is
        // the last entry.
        WeatherData weatherData = act.tideUtil.weathInfosToWeatherData(weatherInfo);
        WeatherData weatherData7 = act.tideUtil.weathInfosToWeatherData(weatherNext);

        if (act == null || act.tideBean == null) {
            geohash = null;
            act = (NewTideActV2) getActivity();
            if (act != null) {
                isShowTide = act.userFishingSpots.isTrue();
            }
        }

        // Sun times depend only on the spot and date, so they are recomputed only when geohash was
        // cleared; this must run before initweek and initdetailed below, which read risetime and
        // settime.
        if (geohash == null && act != null) {
            geohash = act.tideBean.getGeohash();
            // The date string is taken as year-month-day separated by dashes.
            String[] t = date.split("-");
            double[] latlng = GeoHash.decode(geohash);
            // The decoded pair is passed longitude first, then latitude, with the device's time
            // zone offset; only the first sunrise and sunset values are kept.
            sunMoonTime = SunMoonTime.getSunMoonTime(latlng[1], latlng[0], Integer.parseInt(t[0]), Integer.parseInt(t[1]), Integer.parseInt(t[2]), Utility.getTimeZoneD());
            risetime = sunMoonTime.getSunRise()[0];
            settime = sunMoonTime.getSunSet()[0];
            name.setText(act.tideBean.getName());
        }


        // Positive latitude gets the northern label and other values the southern one; the same
        // split applies to longitude as east and west.
        double[] latlng = GeoHash.decode(geohash);
        String lat = "-";
        String lon = "-";
        if (latlng[0] > 0) {
            lat = "北纬 " + UtilityConversion.formatLatLng(latlng[0]);
        } else {
            lat = "南纬 " + UtilityConversion.formatLatLng(latlng[0]);
        }
        if (latlng[1] > 0) {
            lon = "东经 " + UtilityConversion.formatLatLng(latlng[1]);
        } else {
            lon = "西经 " + UtilityConversion.formatLatLng(latlng[1]);
        }
        latview.setText(lat);
        lonview.setText(lon);

        Time time = new Time();
        time.setToNow();
        int nowh = time.hour;
        // Current conditions come from the first slot whose hour is not before the current hour;
        // the loop draws that one slot and then stops, so if every slot is earlier nothing here
        // changes.
        for (int i = 0; i < weatherData.getTtime().length; i++) {
            if (Integer.parseInt(weatherData.getTtime()[i]) < nowh) {
                continue;
            }
            String weather_des = TideWeatherUtil.getWeatherName(
                    StringUtils.toFloat(weatherData.getPrecipitation()[i]),
                    weatherData.getTcloudcover() != null ? StringUtils.toFloat(weatherData.getTcloudcover()[i]) : 0,
                    weatherData.getHcloudcover() != null ? StringUtils.toFloat(weatherData.getHcloudcover()[i]) : 0,
                    weatherData.getSnow() != null ? StringUtils.toFloat(weatherData.getSnow()[i]) : 0);
            des.setText(weather_des);
            hut.setText(weatherData.getHumidity()[i] + "%");
            pres.setText(UnitsUtil.getInstance().getAirPressure(weatherData.getAirpressure()[i]) + UnitsUtil.getInstance().getAirPressureUnits());
            num.setText(UnitsUtil.getInstance().getTemperature(weatherData.getAirtemperature()[i]));

            wind.setText(TideWeatherUtil.getWindDirectionStr2(weatherData.getWinddirection() == null ? 0
                    : StringUtils.toDouble(weatherData.getWinddirection()[i])));
            float windspeedfloat = StringUtils.toFloat(weatherData.getWindspeed()[i]);

            float aptmpfloat = TideWeatherUtil.getBodyFeelingTemperature1(
                    StringUtils.toFloat(weatherData.getAirtemperature()[i]),
                    StringUtils.toFloat(weatherData.getHumidity()[i]),
                    windspeedfloat);
            aptmp.setText(UnitsUtil.getInstance().getTemperature("" + aptmpfloat) + "°");
            // Speeds and temperatures pass through UnitsUtil so they follow the user's unit
            // setting, and the units text is appended separately.
            windspeed.setText(UnitsUtil.getInstance().getWindSpeed("" + windspeedfloat) + "" + UnitsUtil.getInstance().getWindSpeedUnits());

            // The wind force number is the position of the speed's category in its enum, followed
            // by the force suffix.
            windlevel.setText(TideWeatherUtil.getWindSpeed(windspeedfloat).ordinal() + "级");
            winddes.setText(TideWeatherUtil.getWindSpeedStr2(windspeedfloat));
            float gust = StringUtils.toFloat(weatherData.getWindgusts()[i]);
            gustspeed.setText(UnitsUtil.getInstance().getWindSpeed("" + gust) + "" + UnitsUtil.getInstance().getWindSpeedUnits());

            // The first AQI record's second field is taken as the index value, giving the number,
            // level name and advice text.
            if (weatherInfo.getAqi() != null && weatherInfo.getAqi().size() > 0) {
                int aqdes = StringUtils.toInt(weatherInfo.getAqi().get(0)[1]);
                aqi.setText(aqdes + "-" + TideWeatherIndexStr.getAqilevelStr(aqdes));
                aqides.setText(TideWeatherUtil.getAqilevelInfo(aqdes));
                // place the marker along a 0-350 AQI scale
                aqdes = aqdes * (Global.screenWidth - 2 * getContext().getResources().getDimensionPixelSize(R.dimen.dp_20)) / 350;
                // The track width is the screen width less a 20dp margin on each side; on a 1080
                // px screen with 60 px margins, AQI 175 gives 175 * 960 / 350 = 480 px, while AQI
                // 10 gives 27 px and is raised to 60 px so the marker stays within the margin.
                if (aqdes < getContext().getResources().getDimensionPixelSize(R.dimen.dp_20)) {
                    aqdes = getContext().getResources().getDimensionPixelSize(R.dimen.dp_20);
                }
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) aqidot.getLayoutParams();
                layoutParams.leftMargin = aqdes;
            }

            // The wave table is shown only for spots with tides; otherwise its whole section is
            // hidden.
            if (isShowTide) {
                wave.setVisibility(View.VISIBLE);

                List<WaveInfoBean> list = new ArrayList<>();
                WaveInfoBean bean = new WaveInfoBean();
                bean.setTitle("主浪");
                String waveh = "-";
                float wh = 0;
                // Each of the three rows (main wave, wind wave, swell) takes height, period and
                // direction from the current slot, showing "-" when an array is null or shorter
                // than the slot index.
                if (weatherData.getWave() != null && i < weatherData.getWave().length) {
                    wh = StringUtils.toFloat(weatherData.getWave()[i]);
                    waveh = String.format("%.1fm", wh);
                    wavedes.setText(TideWeatherUtil.getWaveStr2(wh));
                } else {
                    wavedes.setText(TideWeatherUtil.getWaveStr2(0));
                }
                bean.setWaveh(waveh);
                String wavec = "-";
                if (weatherData.getPerpw() != null && i < weatherData.getPerpw().length) {
                    wh = StringUtils.toFloat(weatherData.getPerpw()[i]);
                    wavec = String.format("%.1fs", wh);
                }
                bean.setWavec(wavec);
                String waved = "-";
                if (weatherData.getDirpw() != null && i < weatherData.getDirpw().length) {
                    // Direction is truncated to whole degrees before labelling, so 247.6 becomes
                    // 247 and is shown as its compass label followed by 247°.
                    int dir = (int) (float) StringUtils.toFloat(weatherData.getDirpw()[i]);
                    waved = TideWeatherUtil.getWindDirectionStr(dir) + dir + "°";
                }
                bean.setWaved(waved);
                list.add(bean);

                bean = new WaveInfoBean();
                bean.setTitle("风浪");
                waveh = "-";
                if (weatherData.getWvhgt() != null && i < weatherData.getWvhgt().length) {
                    wh = StringUtils.toFloat(weatherData.getWvhgt()[i]);
                    waveh = String.format("%.1fm", wh);
                }
                bean.setWaveh(waveh);

                wavec = "-";
                if (weatherData.getWvper() != null && i < weatherData.getWvper().length) {
                    wh = StringUtils.toFloat(weatherData.getWvper()[i]);
                    wavec = String.format("%.1fs", wh);
                }
                bean.setWavec(wavec);

                waved = "-";
                if (weatherData.getWvdir() != null && i < weatherData.getWvdir().length) {
                    int dir = (int) (float) StringUtils.toFloat(weatherData.getWvdir()[i]);
                    waved = TideWeatherUtil.getWindDirectionStr(dir) + dir + "°";
                }
                bean.setWaved(waved);
                list.add(bean);

                bean = new WaveInfoBean();
                bean.setTitle("涌浪");
                waveh = "-";
                // For the swell row each value comes from the first swell series when present,
                // otherwise from the second.
                if (weatherData.getSwell1() != null && i < weatherData.getSwell1().length) {
                    wh = StringUtils.toFloat(weatherData.getSwell1()[i]);
                    waveh = String.format("%.1fm", wh);
                } else if (weatherData.getSwell2() != null && i < weatherData.getSwell2().length) {
                    wh = StringUtils.toFloat(weatherData.getSwell2()[i]);
                    waveh = String.format("%.1fm", wh);
                }
                bean.setWaveh(waveh);

                wavec = "-";
                if (weatherData.getSwper1() != null && i < weatherData.getSwper1().length) {
                    wh = StringUtils.toFloat(weatherData.getSwper1()[i]);
                    wavec = String.format("%.1fs", wh);
                } else if (weatherData.getSwper2() != null && i < weatherData.getSwper2().length) {
                    wh = StringUtils.toFloat(weatherData.getSwper2()[i]);
                    wavec = String.format("%.1fs", wh);
                }
                bean.setWavec(wavec);

                waved = "-";
                if (weatherData.getSwdir1() != null && i < weatherData.getSwdir1().length) {
                    int dir = (int) (float) StringUtils.toFloat(weatherData.getSwdir1()[i]);
                    waved = TideWeatherUtil.getWindDirectionStr(dir) + dir + "°";
                } else if (weatherData.getSwdir2() != null && i < weatherData.getSwdir2().length) {
                    int dir = (int) (float) StringUtils.toFloat(weatherData.getSwdir2()[i]);
                    waved = TideWeatherUtil.getWindDirectionStr(dir) + dir + "°";
                }
                bean.setWaved(waved);
                list.add(bean);

                WaveInfoAdapter waveInfoAdapter = new WaveInfoAdapter(list);

                // A new header and adapter are created on every redraw, so the table is rebuilt
                // rather than updated.
                waveInfoAdapter.setHeaderView(LayoutInflater.from(getContext()).inflate(R.layout.layout_wave_info_head, null, false));

                waveinfo.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                waveinfo.setAdapter(waveInfoAdapter);
            } else {
                wave.setVisibility(View.GONE);
            }

            // Only the first qualifying slot is drawn.
            break;

        }

        // The same age label is shown on the wind, UV and wave panels, all based on the entry's
        // update time.
        String errtimestr = getErrTimeStr(weatherInfo.getUpdate());
        windtime.setText(errtimestr);
        uvtime.setText(errtimestr);
        wavetime.setText(errtimestr);

        // UV records are pairs of a start time in milliseconds and a value; the one whose interval
        // contains now is shown, and the last record serves only as the end bound of the one
        // before it.
        if (weatherInfo.getUv() != null && !weatherInfo.getUv().isEmpty()) {
            long now = System.currentTimeMillis();
            for (int i = 0; i < weatherInfo.getUv().size() - 1; i++) {
                long hour = StringUtils.toLong(weatherInfo.getUv().get(i)[0]);
                long hour_ = StringUtils.toLong(weatherInfo.getUv().get(i + 1)[0]);
                if (hour <= now && hour_ > now) {
                    float uv = StringUtils.toFloat(weatherInfo.getUv().get(i)[1]);
                    uvdes.setText(String.format("%d - %s", (int) uv, TideWeatherUtil.getUVlevelStr((int) uv)));
                    // place the marker along a 0-15 UV scale
                    int x = (int) uv * (Global.screenWidth - 2 * getContext().getResources().getDimensionPixelSize(R.dimen.dp_20)) / 15;
                    if (x < getContext().getResources().getDimensionPixelSize(R.dimen.dp_20)) {
                        x = getContext().getResources().getDimensionPixelSize(R.dimen.dp_20);
                    }
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) uvdot.getLayoutParams();
                    layoutParams.leftMargin = x;
                    uvinfo.setText(TideWeatherUtil.getUVlevelAdvise((int) uv));
                    break;
                }
            }
        }

        // Visibility uses the same start-time intervals as UV and is written into ttmp.
        if (weatherInfo.getVis() != null && !weatherInfo.getVis().isEmpty()) {
            long now = System.currentTimeMillis();
            for (int i = 0; i < weatherInfo.getVis().size() - 1; i++) {
                long hour = StringUtils.toLong(weatherInfo.getVis().get(i)[0]);
                long hour_ = StringUtils.toLong(weatherInfo.getVis().get(i + 1)[0]);
                if (hour <= now && hour_ > now) {
                    float meter = StringUtils.toFloat(weatherInfo.getVis().get(i)[1]);
                    String vis = "";
                    // Under 1000 m it is shown in meters; otherwise in kilometers, so 12000 m is
                    // passed as 12.0.
                    if (meter < 1000) {
                        vis = UnitsUtil.getInstance().getDistanceM(meter + "") + UnitsUtil.getInstance().getDistanceResM();
                    } else {
                        vis = UnitsUtil.getInstance().getDistanceKM((meter / 1000) + "") + UnitsUtil.getInstance().getDistanceResKM();
                    }
                    ttmp.setText(vis);
                    break;
                }
            }
        }

        // The flag is set only after the first full render, so only that render writes the lunar
        // date.
        if (initView) {
            updateView(weatherData, weatherData7);
        } else {
            initView(weatherData, weatherData7);
        }
        // Redrawn here as well, since the early air-quality draw in this method may have used
        // older data.
        initAq();
        initView = true;
    }


    /**
     * Rebuilds the day list from the first 15 entries at most, each row giving the date, weekday,
     * maximum and minimum temperature, and the icon and rainfall for the slot containing the
     * current hour.
     */
    private void initweek() {
        week.removeAllViews();
        int count = 15;
        if (count > weatherInfoList.size()) {
            count = weatherInfoList.size();
        }

        Time time = new Time();
        time.setToNow();
        int hn = time.hour;
        boolean isNight = 60 * hn + time.minute >= risetime * 60 && 60 * hn + time.minute < settime * 60;

        for (int i = 0; i < count; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_week_concise_weather_item2, null);
            week.addView(view);

            TextView num_1 = view.findViewById(R.id.num_1);
            TextView num_2 = view.findViewById(R.id.num_2);
            TextView apcp = view.findViewById(R.id.apcp);
            TextView day = view.findViewById(R.id.day);
            SimpleDraweeView img = view.findViewById(R.id.img);

            WeatherInfo weatherInfo = weatherInfoList.get(i);
            WeatherData info1 = act.tideUtil.weathInfosToWeatherData(weatherInfo);
            // Start values outside any real temperature range so the first reading replaces both;
            // an entry with no readings would show these start values.
            float max = -1_000_000;
            float min = 1_000_000;
            float tmp;
            // The date is split on dashes and shown as month/day, then a full-width space and the
            // weekday.
            String[] data = weatherInfo.getTday().split("-");
            String ymd = data[1] + "/" + data[2] + "　";
            day.setText(ymd + Utility.getWeekOfDate2(weatherInfo.getTday()));
            int nw, nowh;
            for (int j = 0; j < info1.getAirtemperature().length; j++) {
                tmp = StringUtils.toFloat(info1.getAirtemperature()[j]);
                if (max < tmp)
                    max = tmp;
                if (min > tmp)
                    min = tmp;

                nw = StringUtils.toInt(info1.getTtime()[j]);
                nowh = 0;
                if (j + 1 < info1.getTtime().length)
                    nowh = StringUtils.toInt(info1.getTtime()[j + 1]);
                // The slot containing the current hour runs from its own hour up to, but not
                // including, the next slot's hour; the last slot has 0 as its next hour and never
                // matches, so a day whose slots all start after the current hour gets no icon or
                // rainfall update.
                if (nw <= hn && nowh > hn) {
                    float hourlyprecipitation = StringUtils.toFloat(info1.getPrecipitation()[j]);
                    boolean isv = false;
                    float cloud = info1.getTcloudcover() != null ? StringUtils.toFloat(info1.getTcloudcover()[j]) : 0;
                    float hcloud = info1.getHcloudcover() != null ? StringUtils.toFloat(info1.getHcloudcover()[j]) : 0;
                    float snow = info1.getSnow() != null ? StringUtils.toFloat(info1.getSnow()[j]) : 0;
                    TideWeatherEnum.WeatherState weatherState = TideWeatherUtil.getWeatherState(hourlyprecipitation, cloud, hcloud, snow);
                    // Rainfall is shown only when the weather state is light rain or any state
                    // after it in the enum order.
                    isv = weatherState.ordinal() >= TideWeatherEnum.WeatherState.TW_WeatherStateLightRain.ordinal();
                    if (isv) {
                        apcp.setVisibility(View.VISIBLE);
                        // 0.05 is added before one-decimal formatting; 0.12 mm becomes 0.17 and is
                        // shown as 0.2mm.
                        apcp.setText(String.format("%.1fmm", hourlyprecipitation + 0.05f));
                    } else {
                        apcp.setVisibility(View.GONE);
                    }

                    String weather_img = TideWeatherUtil.getWeatherEnumToImage(weatherState, isNight);
                    Loger.i("initweek", "weather_img=" + weather_img + " weather.ordinal()=" + weatherState.ordinal() + " isshow=" + isv);

                    DisplayImage.getInstance().showWeatherNewsRightTide(img, weather_img);
                }
            }
            num_1.setText(UnitsUtil.getInstance().getTemperature("" + max));
            num_2.setText(UnitsUtil.getInstance().getTemperature("" + min));

            // The header's high and low line reuses the first row's already converted text, so it
            // follows the user's unit setting.
            if (i == 0) {
                maxmin.setText(String.format("最高%s° 最低%s°", num_1.getText().toString(), num_2.getText().toString()));
            }
        }
    }

}
