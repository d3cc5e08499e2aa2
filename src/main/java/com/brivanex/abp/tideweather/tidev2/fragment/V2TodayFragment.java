/*
 * Shows today's tide and weather summary for the host NewTideActV2 as a vertical RecyclerView of
 * TideMultipleItem rows. Weather records come from the argument to updataWeatherInfoList. When
 * that argument is null or empty, they come from the activity's tideUtil cache, keyed by the spot
 * geohash. setAdapter then builds the rows through getItemList, which first runs todayHours to
 * fill the hourly list, the movement list and weatherShowMap from the record for today's date.
 * These steps read and write state held on the activity (tidesData, tideUtil, userFishingSpots),
 * and taps on the weather or moon-age sections are passed to the activity's V2TodayFragmentEvent.
 */
package com.brivanex.abp.tideweather.tidev2.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivanex.R;
import com.brivanex.abp.tideweather.tidev2.act.NewTideActV2;
import com.brivanex.abp.tideweather.tidev2.adapter.TideFragmentAdapter;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.WeatherData;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.WeatherInfo;
import com.brivanex.abp.tideweather.tidev2.model.MovementShow;
import com.brivanex.abp.tideweather.tidev2.model.TideMultipleItem;
import com.brivanex.abp.tideweather.tidev2.model.WeatherListShow;
import com.brivanex.abp.tideweather.tidev2.model.WeatherShow;
import com.brivanex.abp.tideweather.tidev2.util.TideWeatherUtil;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import com.brivanex.util.dateTime.UtilityDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class V2TodayFragment extends Fragment {
    /**
     * Static instance that newInstance reuses. onDestroy sets it back to null, so the next
     * newInstance call builds a new fragment.
     */
    public static V2TodayFragment fragment;

    String tag = "V2TodayFragment";
    private RecyclerView mRecyclerView;
    /**
     * Set by the constructor and set again from getActivity() in onViewCreated. The loading and
     * row-building methods read it without a null check.
     */
    NewTideActV2 act;

    LinearLayoutManager layoutManager;
    /**
     * Implemented on the activity side to switch to the weather page or the moon-age page when the
     * matching part of a row is tapped.
     */
    public interface V2TodayFragmentEvent {
        public void gotoV2WeatherFragment();

        public void gotoV2MoonAgeFragment();
    }

    public V2TodayFragment() {
    }

    public V2TodayFragment(NewTideActV2 act) {
        this.act = act;
    }

    /**
     * The act argument is used only when no instance exists yet. Otherwise the existing fragment,
     * with its own activity reference, is returned.
     */
    public static V2TodayFragment newInstance(NewTideActV2 act) {
        if (fragment == null) {
            fragment = new V2TodayFragment(act);
        }
        return fragment;
    }

    public TideFragmentAdapter tideFragmentAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.v2_today_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views and layout manager must be set up before updataWeatherInfoList, because
        // setAdapter returns early while mRecyclerView is null.
        initView(view);
        initUi();
        act = (NewTideActV2) getActivity();
        // isShowTide and weatherShowMap are copied before the first load, because getItemList
        // iterates over weatherShowMap's keys.
        if (act != null && act.userFishingSpots != null) {
            isShowTide = act.userFishingSpots.isTrue();
            weatherShowMap = act.tideUtil.getListWeatherShow();
        }
        // A null argument makes the first load come from the tideUtil cache.
        updataWeatherInfoList(null);
    }


    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.mRecyclerView);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fragment = null;
    }


    /**
     * Re-reads the tide flag from the spot. The activity and its userFishingSpots must already be
     * non-null.
     */
    public void init() {
        isShowTide = act.userFishingSpots.isTrue();
    }

    public void initUi() {

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    List<TideMultipleItem> tideMultipleItems = new ArrayList<>();
    boolean isShowTide;
    List<WeatherListShow> listWeatherwShow = new ArrayList<>();
    List<MovementShow> moveMentlist = new ArrayList<>();
    List<WeatherInfo> weatherInfoList = new ArrayList<>();
    /**
     * Per-section summaries keyed by enum. tideUtil.getWeatherShowInfo fills it in todayHours, and
     * getItemList filters it.
     */
    Map<TideUtil.WeatherShowEnum, WeatherShow> weatherShowMap;

    /**
     * Stores the given list first. It does anything more only when the activity has tideUtil,
     * tideBean and a non-empty geohash. A null or empty list is replaced by the cached records for
     * that geohash. If those are empty too, no adapter is set and the list shows whatever it
     * showed before.
     */
    public void updataWeatherInfoList(List<WeatherInfo> weatherInfoList) {
        this.weatherInfoList = weatherInfoList;
        if (act.tideUtil != null && act.tideBean != null && !StringUtils.isStringNull(act.tideBean.getGeohash())) {
            if (this.weatherInfoList == null || this.weatherInfoList.isEmpty()) {
                this.weatherInfoList = act.tideUtil.addCach(act.tideBean.getGeohash());
                if (this.weatherInfoList != null && !this.weatherInfoList.isEmpty()) {
                    setAdapter();
                }
            } else {
                setAdapter();
            }
        }
    }

    /**
     * Each call creates a new adapter from freshly built rows rather than updating the old one.
     */
    public void setAdapter() {
        if (mRecyclerView == null) {
            return;
        }
        List<TideMultipleItem> list = getItemList();
        tideFragmentAdapter = new TideFragmentAdapter(list, isShowTide, getActivity(), act.userFishingSpots.getGeohash(), "");
        mRecyclerView.setAdapter(tideFragmentAdapter);
        mRecyclerView.setVisibility(View.VISIBLE);

        // Only the weatherDetailsLay and moonAgeLay children are handled. Other child clicks, and
        // any click while the activity has no event listener, do nothing.
        tideFragmentAdapter.setOnItemChildClickListener((adapter, v, pos) -> {
            if (v.getId() == R.id.weatherDetailsLay) {
                if (act.v2TodayFragmentEvent != null) {
                    act.v2TodayFragmentEvent.gotoV2WeatherFragment();
                }
            } else if (v.getId() == R.id.moonAgeLay) {
                if (act.v2TodayFragmentEvent != null) {
                    act.v2TodayFragmentEvent.gotoV2MoonAgeFragment();
                }
            }
        });
        // The Handler posts to the calling thread's Looper. After 2500 ms the list is made visible
        // again and scroll requests are issued. Any exception is logged and swallowed, so the
        // delayed task cannot crash the screen.
        Handler vipHandler = new Handler();
        vipHandler.postDelayed(() -> {
            try {
                if (mRecyclerView != null && layoutManager != null) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    layoutManager.scrollToPositionWithOffset(-1000, -1000);
                    mRecyclerView.smoothScrollToPosition(-100);
                }
            } catch (Exception e) {
                Loger.i(tag, "--------------------------");

            }

        }, 2500);
    }

    /**
     * todayHours must run first, because it fills listWeatherwShow, moveMentlist and
     * weatherShowMap, which are then stored on tidesData. One row is made per TideItemView value,
     * in enum order, and every row shares the same weatherInfoList and tidesData. The same list
     * object is cleared and refilled on each call.
     */
    private List<TideMultipleItem> getItemList() {
        todayHours();
        tideMultipleItems.clear();
        List<WeatherShow> weatherShowlist = new ArrayList<>();
        for (TideUtil.WeatherShowEnum weatherShowEnum : weatherShowMap.keySet()) {
            WeatherShow weatherShows = weatherShowMap.get(weatherShowEnum);
            // When tides are hidden, the waves and tides entries are left out and every other
            // section is kept.
            if (isShowTide) {
                weatherShowlist.add(weatherShows);
            } else if (weatherShowEnum != TideUtil.WeatherShowEnum.waves && weatherShowEnum != TideUtil.WeatherShowEnum.tides) {
                weatherShowlist.add(weatherShowMap.get(weatherShowEnum));
            }
        }
        act.tidesData.setWeatherShowlist(weatherShowlist);
        act.tidesData.setListWeatherwShow(listWeatherwShow);
        act.tidesData.setMoveMentlist(moveMentlist);
        for (TideMultipleItem.TideItemView item : TideMultipleItem.TideItemView.values()) {
            TideMultipleItem tideMultipleItem = new TideMultipleItem(weatherInfoList, act.tidesData);
            tideMultipleItem.setItemView(item);
            tideMultipleItems.add(tideMultipleItem);
        }
        return tideMultipleItems;
    }

    /**
     * Finds the record for today's date, turns it into hourly WeatherData and gets the index of
     * the current hour. If that index is negative, listWeatherwShow stays empty, and nowHourPos
     * and todayWeather on tidesData are left unchanged.
     */
    private void todayHours() {
        WeatherInfo info = getWeatherInfo(UtilityDateTime.getInstance().getDate());
        act.tidesData.setWeatherInfo(info);
        if (act.tideUtil != null) {
            int Hours = act.tideUtil.getAllHours(weatherInfoList);
            WeatherData weatherinfoToday = act.tideUtil.weathInfosToWeatherData(info);
            int pos = act.tideUtil.getweatherDataPos(weatherinfoToday);
            listWeatherwShow.clear();
            if (pos >= 0) {
                act.tidesData.setNowHourPos(pos);
                act.tidesData.setTodayWeather(weatherinfoToday);
                // Makes one row per hour from the current hour to the end of the arrays. For
                // example, with 24 entries and pos 15, indexes 15 to 23 give 9 rows. The first is
                // labelled with the "now" string and the rest with their hour number.
                for (int i = pos; i < weatherinfoToday.getTtime().length; i++) {
                    float rain = StringUtils.toFloat(weatherinfoToday.getPrecipitation()[i]);
                    float tcloud = StringUtils.toFloat(weatherinfoToday.getTcloudcover()[i]);
                    // The high-cloud and snow arrays may be null, and each then counts as 0 for
                    // every hour.
                    float hCloudcover = weatherinfoToday.getHcloudcover() == null ? 0.0f : StringUtils.toFloat(weatherinfoToday.getHcloudcover()[i]);
                    float snow = weatherinfoToday.getSnow() == null ? 0.0f : StringUtils.toFloat(weatherinfoToday.getSnow()[i]);
                    float wind = StringUtils.toFloat(weatherinfoToday.getWindspeed()[i]);
                    float wave = StringUtils.toFloat(weatherinfoToday.getWave()[i]);
                    float temp = StringUtils.toFloat(weatherinfoToday.getAirtemperature()[i]);
                    int ttime = StringUtils.toInt(weatherinfoToday.getTtime()[i]);

                    String weatherImg = TideWeatherUtil.getWeatherImageDaily(rain, tcloud, hCloudcover, snow);
                    String windStr = TideWeatherUtil.getWindSpeedStr(wind);
                    String waveStr = TideWeatherUtil.getWaveStr(wave);
                    String ttimeStr = i == pos ? StringUtils.getString(R.string.Weather_Weather_AtNow) : String.format(StringUtils.getString(R.string.Weather_Weather_NumHour), ttime);
                    WeatherListShow listShow = new WeatherListShow(act.userFishingSpots.isTrue(), ttimeStr, weatherImg, temp, windStr, waveStr, Hours);
                    listWeatherwShow.add(listShow);
                }
                // These calls fill weatherShowMap and moveMentlist in place for the current hour,
                // ready for getItemList.
                act.tideUtil.getWeatherShowInfo(weatherShowMap, isShowTide, pos, info, weatherinfoToday, act.tidesData);
                act.tideUtil.getMovementShow(moveMentlist, isShowTide, pos, info, weatherinfoToday, act.tidesData);
            }
        }
    }

    /**
     * 根据日期key 获取日期数据
     */
    private WeatherInfo getWeatherInfo(String key) {
        if (weatherInfoList == null) {
            return null;
        }
        // Scans in order and returns the first non-null record whose tday equals key. It returns
        // null if the list is null, the key is empty or nothing matches.
        for (int i = 0; i < weatherInfoList.size(); i++) {
            if (weatherInfoList.get(i) != null) {
                if (!StringUtils.isStringNull(weatherInfoList.get(i).getTday()) && !StringUtils.isStringNull(key) && key.equals(weatherInfoList.get(i).getTday())) {
                    return weatherInfoList.get(i);
                }
            }
        }
        return null;
    }

}
