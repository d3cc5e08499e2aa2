/*
 * Builds and refreshes a tide screen for the host activity's fishing spot and a chosen date,
 * keeping its computed state in the activity's shared tidesData object. getTideData parses the
 * date, works out sun and moon times for yesterday through the day after tomorrow, fetches tide
 * results for those days and then calls drawTide, which sizes the area and rebuilds the chart view
 * with this fragment's handler. The chart and the calendar dialog post messages to that handler,
 * which routes selected points and minute changes to weather and new dates back to getTideData.
 * weather then fills the fish-activity icons, tide label and bottom panel through showBottom and
 * moonage, so getTideData must have run first.
 */
package com.brivanex.abp.tideweather.tidev2.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivanex.R;
import com.brivanex.abp.tideweather.tidev2.act.NewTideActV2;
import com.brivanex.abp.tideweather.tidev2.adapter.V2PeakPointsAdapter;
import com.brivanex.abp.tideweather.tidev2.arithmetic.ChineseCalendarGB;
import com.brivanex.abp.tideweather.tidev2.arithmetic.ConstituentTides;
import com.brivanex.abp.tideweather.tidev2.arithmetic.FishActive;
import com.brivanex.abp.tideweather.tidev2.arithmetic.FishActiveness;
import com.brivanex.abp.tideweather.tidev2.arithmetic.Tides;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.MoonAge;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.SunMoonTime;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.TidesViewData;
import com.brivanex.abp.tideweather.tidev2.view.NewTidesView;
import com.brivanex.abp.web.act.PublicWebViewAct;
import com.brivanex.util.DateUtils;
import com.brivanex.util.LanguageUtil;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import com.brivanex.util.Utility;
import unnamed.GeoHash;
import com.brivanex.util.algorithm.UnitsUtil;
import com.brivanex.util.dateTime.UtilityDateTime;
import com.brivanex.util.imagesfresco.DisplayImage;
import com.brivanex.util.system.DensityUtils;
import com.brivanex.util.system.WidgetController;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class V2TideFragment extends Fragment {

    /**
     * Single cached instance shared through newInstance; onDestroy clears it so the next call
     * builds a fresh fragment.
     */
    public static V2TideFragment fragment;

    String tag = "V2TideFragment";

    public V2TideFragment() {
    }

    /**
     * The host activity is passed in directly; when the framework recreates the fragment through
     * the no-argument constructor, act stays null and onViewCreated skips loading.
     */
    public V2TideFragment(NewTideActV2 act) {
        this.act = act;
    }

    /**
     * Returns the cached instance when one exists, ignoring the act argument in that case; only
     * the first call after a destroy uses it.
     */
    public static V2TideFragment newInstance(NewTideActV2 act) {
        if (fragment == null)
            fragment = new V2TideFragment(act);
        return fragment;
    }

    private ImageView fishLevel0;
    private ImageView fishLevel1;
    private ImageView fishLevel2;
    private LinearLayout fishLay;

    private RelativeLayout tideBtnLay;

    private TextView tideDateText;
    private TextView tideWeek;
    private TextView tideGMT;
    private TextView tideChineseCalendar;
    private TextView tideConstituent;

    private LinearLayout tideLay;

    private RelativeLayout drawline;
    private ImageView tideTime;
    private ImageView tideSync;
    private TextView tideLevel;

    private LinearLayout tideInfoLay;
    private TextView tidesMonth, tidesDate, tidesTime, tidesHeight;
    private SimpleDraweeView tidesMoonImage;
    private TextView tidesMoonRise, tidesMoonSet, tidesInterphase;
    private RecyclerView tidesRV;
    private ImageView ivDataDes;

    /**
     * Local 24/48 hour toggle, copied into act.tidesData on each click; getTideData reads the flag
     * from tidesData, not from this field.
     */
    boolean is48h;

    NewTidesView newTidesView;

    NewTideActV2 act;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.v2_tide_fragment2, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);

        // Without a host activity there is no spot or tide utility to read from, so nothing is
        // loaded.
        if (act != null)
            getTideData(tideDate);

    }

    private void initView(View view) {
        drawline = view.findViewById(R.id.drawLine);

        tideTime = view.findViewById(R.id.tideTime);
        tideSync = view.findViewById(R.id.tideSync);
        tideLevel = view.findViewById(R.id.tideLevel);

        fishLevel0 = view.findViewById(R.id.fishLevel0);
        fishLevel1 = view.findViewById(R.id.fishLevel1);
        fishLevel2 = view.findViewById(R.id.fishLevel2);
        fishLay = view.findViewById(R.id.fishLay);

        tideBtnLay = view.findViewById(R.id.tideBtnLay);

        tideDateText = view.findViewById(R.id.tideDateText);
        tideWeek = view.findViewById(R.id.tideWeek);
        tideGMT = view.findViewById(R.id.tideGMT);
        tideChineseCalendar = view.findViewById(R.id.tideChineseCalendar);
        tideConstituent = view.findViewById(R.id.tideConstituent);

        tideLay = view.findViewById(R.id.tideLay);

        tideInfoLay = view.findViewById(R.id.tideInfoLay);

        tidesMonth = view.findViewById(R.id.tidesMonth);
        tidesDate = view.findViewById(R.id.tidesDate);
        tidesTime = view.findViewById(R.id.tidesTime);
        tidesHeight = view.findViewById(R.id.tidesHeight);

        tidesMoonImage = view.findViewById(R.id.tidesMoonImage);
        tidesMoonRise = view.findViewById(R.id.tidesMoonRise);
        tidesMoonSet = view.findViewById(R.id.tidesMoonSet);
        tidesInterphase = view.findViewById(R.id.tidesInterphase);

        tidesRV = view.findViewById(R.id.tidesRV);

        ivDataDes = view.findViewById(R.id.ivDataDes);


        // Flips between 24 and 48 hours, swaps the icon to match and reloads the same date so the
        // 48-hour point concatenation and time marks are rebuilt.
        tideTime.setOnClickListener(v -> {
            is48h = !is48h;
            if (is48h) {
                tideTime.setImageResource(R.drawable.tide_48);
            } else {
                tideTime.setImageResource(R.drawable.tide_24);
            }
            act.tidesData.setIs48h(is48h);
            getTideData(act.tidesData.getTideDate());
        });
        // Asks the chart to move its selection to the current time and spins the button one full
        // turn about its centre over 800 ms as feedback.
        tideSync.setOnClickListener(v -> {
            if (newTidesView != null) {
                newTidesView.nowTimeSync();
            }

            RotateAnimation rotate = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(800);
            tideSync.startAnimation(rotate);
        });
        view.findViewById(R.id.tideCalendar).setOnClickListener(v -> showCalendar());

        ivDataDes.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), PublicWebViewAct.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://s0.tideapp.example/help/global/tips.html?nobeach=true");
            bundle.putString("title", v.getContext().getString(R.string.Home_Settings_Reminder));
            intent.putExtras(bundle);
            v.getContext().startActivity(intent);
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fragment = null;
        Loger.i(tag, "---onDestroy---");
    }

    /**
     * Starts as today's date; getTideData and the calendar message overwrite it, and weather falls
     * back to it when given no date.
     */
    String tideDate = UtilityDateTime.getInstance().getDate();

    /**
     * Today's tide result, which in 48-hour mode also holds tomorrow's points appended after
     * today's.
     */
    Tides.TideResult result;

    /**
     * Bound to the main looper so these UI updates run on the main thread whatever thread posts to
     * it.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 选中点变化
                case 99: {
                    // A selected chart point arrives as a Serializable under "object", with the
                    // date string under "type" used both for the header and the bottom panel.
                    Tides.TidePoint po = (Tides.TidePoint) msg.getData().getSerializable("object");
                    String type = msg.getData().getString("type");
                    showDate(type);

                    Loger.i(tag, "-----CHANGE_TIME-------time---:");
                    // The -10 minute value only matters if the point is null, since weather
                    // prefers the point's own minutes.
                    weather(po, -10, type);
                    break;
                }
                // 时间变化(分钟)
                case 100: {
                    int time = msg.getData().getInt("num");
                    Loger.i(tag, "-----CHANGE_TIME2-------time---:" + time);
                    // No point is passed, so weather looks up the point nearest the chart's
                    // current time.
                    weather(null, time, act.tidesData.getTideDate());
                    break;
                }
                // 日历选中日期
                case 2323: {
                    // Without the tide utility there is no selected date to read, so the message
                    // is dropped.
                    if (act.tideUtil == null)
                        return;
                    String selectedDate = act.tideUtil.getSelDate();
                    tideDate = selectedDate;
                    getTideData(tideDate);
                    break;
                }
            }
        }
    };

    /**
     * Default path: recompute sun and moon data and also rebuild the tide results and chart.
     */
    public void getTideData(String selectedDate) {
        getTideData(selectedDate, true);
    }

    /**
     * With isUpdateTideView false only the dates and sun/moon times in tidesData are refreshed;
     * tide results, marks, fish levels and the chart are left as they were.
     */
    public void getTideData(String selectedDate, boolean isUpdateTideView) {

        if (act == null)
            return;

        if (act.tidesData == null)
            act.tidesData = new TidesViewData();

        Loger.i(tag, "---初始化潮汐---");

        // An empty date falls back to today, so the split below always has a date to parse.
        if (StringUtils.isStringNull(selectedDate)) {
            selectedDate = UtilityDateTime.getInstance().getDate();
        }

        tideDate = selectedDate;

        act.tidesData.setTideDate(tideDate);

        // Expects year-month-day separated by dashes, e.g. "2024-03-09" gives 2024, 3 and 9; any
        // other shape fails in parseInt or the array index.
        String[] str = selectedDate.split("-");
        int year = Integer.parseInt(str[0]);
        int month = Integer.parseInt(str[1]);
        int day = Integer.parseInt(str[2]);

        // The spot's geohash is decoded once and its two values are passed in index 1 then index 0
        // order to every SunMoonTime call below.
        double[] ds = GeoHash.decode(act.userFishingSpots.getGeohash());

        SunMoonTime sunMoonTime = SunMoonTime.getSunMoonTime(ds[1], ds[0],
                year, month, day, Utility.getTimeZoneD());

        Loger.i(tag, "moonRiseTime0:" + sunMoonTime.getMoonRise() + "moonSetTime0:" + sunMoonTime.getMoonSet());
        Loger.i(tag, "nextMoonRiseTime0:" + sunMoonTime.getMoonRise() + "nextMoonSetTime0:" + sunMoonTime.getMoonSet());

        // Neighbouring days are derived from the date just stored in tidesData, so they follow the
        // selected date rather than today.
        String yesterday = UtilityDateTime.getInstance().nDaysAfterOneDateString(act.tidesData.getTideDate(), -1);
        String tomorrow = UtilityDateTime.getInstance().nDaysAfterOneDateString(act.tidesData.getTideDate(), 1);

        Loger.i(tag, "-----------tomorrow:" + tomorrow);

        String tomorrowFter = UtilityDateTime.getInstance().nDaysAfterOneDateString(act.tidesData.getTideDate(), 2);

        String[] strYDay = yesterday.split("-");
        int yYear = Integer.parseInt(strYDay[0]);
        int yMonth = Integer.parseInt(strYDay[1]);
        int yDay = Integer.parseInt(strYDay[2]);

        String[] strDay = tomorrow.split("-");
        int nYear = Integer.parseInt(strDay[0]);
        int nMonth = Integer.parseInt(strDay[1]);
        int nDay = Integer.parseInt(strDay[2]);

        String[] strafDay = tomorrowFter.split("-");
        int afYear = Integer.parseInt(strafDay[0]);
        int afMonth = Integer.parseInt(strafDay[1]);
        int afDay = Integer.parseInt(strafDay[2]);

        SunMoonTime yesterdaySunMoonTime = SunMoonTime.getSunMoonTime(ds[1], ds[0],
                yYear, yMonth, yDay, Utility.getTimeZoneD());

        SunMoonTime tomorrowSunMoonTime = SunMoonTime.getSunMoonTime(ds[1], ds[0],
                nYear, nMonth, nDay, Utility.getTimeZoneD());

        SunMoonTime afTerTomorrowTime = SunMoonTime.getSunMoonTime(ds[1], ds[0],
                afYear, afMonth, afDay, Utility.getTimeZoneD());

        // These four sun/moon results are stored before the early return so moonage and fish
        // activity always see times matching tideDate.
        act.tidesData.setSunMoonTime(sunMoonTime);
        act.tidesData.setYesterdaySunMoonTime(yesterdaySunMoonTime);
        act.tidesData.setTomorrowSunMoonTime(tomorrowSunMoonTime);
        act.tidesData.setAfterTomorrowSunMoonTime(afTerTomorrowTime);

        act.tidesData.setTomorrowDate(tomorrow);


        if (!isUpdateTideView) {
            return;
        }

        if (act.userFishingSpots.isTrue()) {
            // getResult is called again for the today entry rather than reusing this.result, so
            // the 48-hour append below is made to this.result, the list that becomes result and
            // resultAll.
            this.result = act.tideUtil.getResult(selectedDate, act.userFishingSpots);
            act.tidesData.setTodayResult(act.tideUtil.getResult(selectedDate, act.userFishingSpots));
            act.tidesData.setYesterdayResult(act.tideUtil.getResult(yesterday, act.userFishingSpots));
            act.tidesData.setTomorrowResult(act.tideUtil.getResult(tomorrow, act.userFishingSpots));
            act.tidesData.setAfterTomorrowResult(act.tideUtil.getResult(tomorrowFter, act.userFishingSpots));
            // In 48-hour mode the chart list is today's points followed by tomorrow's, e.g. 24
            // plus 24 points gives 48 points covering two days.
            if (act.tidesData.is48h()) {
                List<Tides.TidePoint> listTid = new ArrayList<>();
                listTid.addAll(this.result.getTidePoints());
                listTid.addAll(act.tidesData.getTomorrowResult().getTidePoints());
                this.result.setTidePoints(listTid);
                Loger.i(tag, "########--点数--listTid-:" + listTid.size());
            }
            act.tidesData.setResult(this.result);
            act.tidesData.setResultAll(this.result);
            Loger.i(tag, "#######--点数---esult:" + act.tidesData.getResult().getTidePoints().size());
        }

        // Time marks come from tideUtil and match the chosen span.
        if (act.tidesData.is48h()) {
            act.tidesData.setTimeMark(act.tideUtil.timeMark48);
        } else {
            act.tidesData.setTimeMark(act.tideUtil.timeMark24);
        }
        //无潮汐数据时使用默认刻度
        if (act.userFishingSpots != null && this.result != null && act.tideUtil != null) {
            act.tideUtil.initMarkData(act.tidesData);
        } else {
            act.tidesData.setWaveMark(new float[]{1, 1.8f, 2.6f, 3.4f, 4});
        }

        // Fish activity needs today's result and the three days of sun/moon times; the levels form
        // an array that weather indexes by hour.
        if (act.userFishingSpots.isTrue() && this.result != null) {
            act.tidesData.setListFishActive(FishActive.getFishActive(sunMoonTime, yesterdaySunMoonTime, tomorrowSunMoonTime, this.result));
            FishActiveness fishActiveness = new FishActiveness();
            act.tidesData.setFishLevel(fishActiveness.getFishActiveness(act.tidesData, getActivity()));
        }

        drawTide();

        // Only a valid spot makes the tide label and fish icons visible; this method never hides
        // them again.
        if (act.userFishingSpots != null && act.userFishingSpots.isTrue()) {
            tideLevel.setVisibility(View.VISIBLE);
            fishLay.setVisibility(View.VISIBLE);
        }

    }

    //计算潮汐图尺寸并绘制,钓点无效时隐藏
    private void drawTide() {
        // The chart fills the screen below the header: height equals screen height minus 90 dp,
        // tideLay height and tideInfoLay height, e.g. 2000 - (270 + 300 + 400) = 1030 px at
        // density 3.
        Loger.i(tag, "---绘制潮汐图---");
        int top = DensityUtils.dip2px(act, 90)
                + WidgetController.getHeight(tideLay)
                + WidgetController.getHeight(tideInfoLay);
        int mapHeight = DensityUtils.getScreenH(act) - top;
        int mapWidth = DensityUtils.getScreenW(act);

        act.tidesData.setTidesMapWidth(mapWidth);
        act.tidesData.setTidesMapHeight(mapHeight);

        drawline.setVisibility(View.VISIBLE);
        tideBtnLay.setVisibility(View.VISIBLE);
        if (drawline != null) {
            // Any earlier chart is removed and a new NewTidesView is built on each call, so
            // newTidesView always refers to the chart built from the latest tidesData.
            drawline.removeAllViews();
            ViewGroup.LayoutParams lp = drawline.getLayoutParams();
            lp.height = mapHeight;
            lp.width = act.tidesData.getTidesMapWidth();
            newTidesView = new NewTidesView(act, act.tidesData, handler);
            drawline.addView(newTidesView);
            newTidesView.invalidate();
        }

        // The chart's top edge is taken as 50 dp plus the status bar height, and its bottom edge
        // as that value plus the map height.
        int tideBottom = DensityUtils.dip2px(act, 50) + DensityUtils.getStatusHeight(act);
        act.tidesData.setTopanddateH(tideBottom);

        // The pager gets the chart's vertical span only for a valid spot; otherwise it gets zero
        // height and the chart and its buttons are hidden.
        if (act.userFishingSpots.isTrue()) {
            act.viewPagerTide.setStartY(tideBottom);
            act.viewPagerTide.setEndY(tideBottom + mapHeight);
        } else {
            act.viewPagerTide.setStartY(0);
            act.viewPagerTide.setEndY(0);
            drawline.setVisibility(View.GONE);
            tideBtnLay.setVisibility(View.GONE);
        }

        Loger.i(tag, "---------潮汐高度------height:" + mapHeight);

        // Header text is refreshed from tidesData's date after every redraw.
        showDate(act.tidesData.getTideDate());
    }

    //顶部切换日期时
    public void showDate(String selectedDate) {
        // Fills the header with the formatted date, weekday, GMT offset, lunar date and tide name
        // for the given date string.
        tideDateText.setText(Utility.formDate(selectedDate));
        tideWeek.setText(StringUtils.getString(Utility.getWeekOfDate(selectedDate)));
        tideGMT.setText("GMT " + Utility.getTimeZoneString());
        String chinese = ChineseCalendarGB.getInstance().getChineseCalendar(selectedDate);
        // Chinese locales show the lunar date alone; others prefix it with the localized
        // lunar-month label.
        if (LanguageUtil.isChina(act)) {
            tideChineseCalendar.setText(chinese);
        } else {
            tideChineseCalendar.setText(StringUtils.getString(R.string.month_lunar) + " " + chinese);
        }
        boolean is = ChineseCalendarGB.isAliveWater();
        String tide = "";
        // Only Chinese locales append the live or dead tide word in brackets after the tide name;
        // the name itself is taken from tidesData's date, not the argument.
        if (LanguageUtil.isChina(act)) {
            String temp = StringUtils.getString(is ? R.string.Weather_Tide_LiveTide : R.string.Weather_Tide_DeadTide);
            tide = ChineseCalendarGB.getInstance().getTideName(act.tidesData.getTideDate()) + " (" + temp + ")";
        } else {
            tide = ChineseCalendarGB.getInstance().getTideName(act.tidesData.getTideDate());
        }
        tideConstituent.setText(tide);
    }

    //选日期弹窗
    public void showCalendar() {
        // The dialog receives this handler; picking a day is expected to arrive back as message
        // 2323.
        act.tideUtil.calendarDialog(act.tidesData, getActivity(), handler);
    }

    //拖动,拖尾时获取对应点的数据
    public void weather(Tides.TidePoint p, int time, String selectedDate) {
        // An empty date falls back to the last loaded tideDate.
        if (StringUtils.isStringNull(selectedDate)) {
            selectedDate = tideDate;
        }
        if (p == null) {
            // With no point given, the chart's current time is mapped to an index in resultAll's
            // point list, the 48-hour list when that mode is on.
            int index = newTidesView.getTidePoint(newTidesView.nowTime());
            p = act.tidesData.getResultAll().tidePoints.get(index);
        }
        UtilityDateTime.getInstance().minuteToHour(p != null ? p.getMinuts() : time);

        // The label starts as the noData text and is hidden when it still equals that text, shown
        // otherwise.
        String tide = StringUtils.getString(R.string.noData);
        if (p != null) {
            tide = ConstituentTides.somewhatTides(act.tidesData, p, 0).getConstituent();
        }
        if (tide != null) {
            tideLevel.setText(tide);
            if (tide.equals(StringUtils.getString(R.string.noData))) {
                tideLevel.setVisibility(View.GONE);
            } else
                tideLevel.setVisibility(View.VISIBLE);
        }

        // Minutes since midnight become the hour index, e.g. 615 minutes gives hour 10, which
        // selects fishLevel[10].
        int nowHour = (int) Math.floor((p != null ? p.getMinuts() : time) / 60);

        Loger.i(tag, time + "___________hour:" + nowHour);

        //鱼活跃度

        if (act.tidesData != null && act.tidesData.getFishLevel() != null && nowHour < act.tidesData.getFishLevel().length)
            setNowFishActivity(act.tidesData.getFishLevel()[nowHour]);

        showBottom(p, selectedDate);
    }

    // 传入所选点的数据
    public void showBottom(Tides.TidePoint p, String mDate) {

        // %tb gives the locale's short month name and %td the two-digit day of the month.
        Date date = DateUtils.StringToDate(mDate);

        String month = String.format("%tb", date);
        String d = String.format("%td", date);

        tidesMonth.setText(month);
        tidesDate.setText(d);

        String tide_time = UtilityDateTime.getInstance().minuteToHour(p.getMinuts());

        // The raw point height is converted by the chart before the height unit string is
        // appended.
        String tide_height = newTidesView.getWaveH(p.getHeight()) + UnitsUtil.getInstance().getHeightUnitsResStr();
        tidesTime.setText(tide_time);
        tidesHeight.setText(tide_height);

        String[] str = mDate.split("-");
        int year = Integer.parseInt(str[0]);
        int month1 = Integer.parseInt(str[1]);
        int day = Integer.parseInt(str[2]);
        // The moon-phase image name is built from the date and time zone with an @2x suffix, then
        // loaded into the drawee view.
        String moonKey = MoonAge.getMoonImg(year, month1, day, Utility.getTimeZoneD()) + "@2x";
        Loger.i(tag, mDate + "--moonKey:" + moonKey);
        if (!StringUtils.isStringNull(moonKey)) {
            DisplayImage.getInstance().showMoonAge(tidesMoonImage, moonKey);
        }

        moonage(mDate);

    }

    /**
     * Fills moonrise, moonset and the midpoint between them, and rebuilds the list of peak points
     * for the date shown.
     */
    private void moonage(String mDate) {

        // Any date other than the loaded one is treated as tomorrow, using tomorrow's and the next
        // day's moon times and tomorrow's peaks.
        boolean isToday = mDate.equals(act.tidesData.getTideDate());

        SunMoonTime sunMoonTime = act.tidesData.getSunMoonTime();
        SunMoonTime nextTitus = act.tidesData.getTomorrowSunMoonTime();

        List<Tides.TidePeakPoint> peakPoints = act.tidesData.getTodayResult().getPeakPoints();

        if (!isToday) {
            sunMoonTime = act.tidesData.getTomorrowSunMoonTime();
            nextTitus = act.tidesData.getAfterTomorrowSunMoonTime();
            peakPoints = act.tidesData.getTomorrowResult().getPeakPoints();
        }

        //月出时间
        String moonRiseTime = UtilityDateTime.getInstance().doubleToHourNoNegative(sunMoonTime.getMoonRise());
        //月落时间
        String moonSetTime = UtilityDateTime.getInstance().doubleToHourNoNegative(sunMoonTime.getMoonSet());

        // Moon times come in hours and are turned into minutes of the day, e.g. 8.5 hours becomes
        // 510 minutes.
        double moonRiseTime1 = sunMoonTime.getMoonRise() * 60.0;
        double moonSetTime1 = sunMoonTime.getMoonSet() * 60.0;

        double nextMoonRiseTime1 = nextTitus.getMoonRise() * 60.0;
        double nextMoonSetTime1 = nextTitus.getMoonSet() * 60.0;

        Loger.i(tag, "moonRiseTime:" + moonRiseTime1 + " moonSetTime:" + moonSetTime1);
        Loger.i(tag, "nextMoonRiseTime:" + nextMoonRiseTime1 + " nextMoonSetTime:" + nextMoonSetTime1);

        /*月出与月落的中间时刻(分钟)*/
        double moonInterphaseTime = 0.0;

        // Same-day case, e.g. rise 480 and set 1200 minutes give a midpoint of 840 minutes, 14:00.
        if (moonRiseTime1 > 0.0 && moonSetTime1 > 0.0 && moonRiseTime1 < moonSetTime1) {
            moonInterphaseTime = moonRiseTime1 + (moonSetTime1 - moonRiseTime1) / 2.0;
        } else {// 月落在次日时,取今天月出与明天月落的中间值
            if (moonRiseTime1 > 0.0 && nextMoonSetTime1 > 0.0) {
                // Overnight case, e.g. rise 1200 and next-day set 360 give 1200 + (1440 + 360 -
                // 1200) / 2 = 1500, which wraps to 60 minutes, 01:00.
                moonInterphaseTime = moonRiseTime1 + (1440.0 + nextMoonSetTime1 - moonRiseTime1) / 2.0;
                if (moonInterphaseTime > 1440.0) {
                    moonInterphaseTime = moonInterphaseTime - 1440.0;
                }
            }
        }

        String moonInterphase = "";
        // A midpoint of zero, including when no valid rise or set was found, is shown as noData.
        if (moonInterphaseTime > 0.0) {
            moonInterphase = UtilityDateTime.getInstance().doubleToHourNoNegative(moonInterphaseTime / 60.0);
        } else {
            moonInterphase = StringUtils.getString(R.string.noData);
        }

        tidesMoonRise.setText(StringUtils.getString(R.string.Weather_Tide_Moonrise) + " " + moonRiseTime);
        tidesMoonSet.setText(StringUtils.getString(R.string.Weather_Tide_Moonset) + " " + moonSetTime);
        tidesInterphase.setText(StringUtils.getString(R.string.Weather_Tide_Period) + " " + moonInterphase);

        // A new adapter and layout manager are set on each call, so the list always matches the
        // chosen day's peaks.
        V2PeakPointsAdapter adapter = new V2PeakPointsAdapter(peakPoints);
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tidesRV.setLayoutManager(layoutManager);
        tidesRV.setAdapter(adapter);

    }

    /**
     * Maps an activity level onto three fish icons: 7 or more lights all three, 4 to 6 lights two,
     * 1 to 3 lights one and 0 or less lights none.
     */
    public void setNowFishActivity(int level) {

        // All icons are reset to the unlit image first, so a lower level than before clears icons
        // lit earlier.
        fishLevel0.setImageResource(R.drawable.tide_fish_black);
        fishLevel1.setImageResource(R.drawable.tide_fish_black);
        fishLevel2.setImageResource(R.drawable.tide_fish_black);

        if (level >= 7) {
            fishLevel0.setImageResource(R.drawable.tide_fish_white);
            fishLevel1.setImageResource(R.drawable.tide_fish_white);
            fishLevel2.setImageResource(R.drawable.tide_fish_white);
        } else if (level >= 4) {
            fishLevel0.setImageResource(R.drawable.tide_fish_white);
            fishLevel1.setImageResource(R.drawable.tide_fish_white);
        } else {
            if (level > 0)
                fishLevel0.setImageResource(R.drawable.tide_fish_white);
        }

    }
}
