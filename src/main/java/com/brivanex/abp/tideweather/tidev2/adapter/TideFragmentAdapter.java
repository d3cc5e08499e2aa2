/*
 * Builds the rows of the tide weather screen from TideMultipleItem entries, choosing a binder by
 * each item's view kind: current weather with a sun arc, a hidden week row, a water temperature
 * graph, or a grid of tide movements. The weather-info binder stores the row's layout and sun
 * marker in fields. The sun arc view later runs a callback that starts an ObjectAnimator on this
 * adapter's "fab" property, which moves the stored marker through setFab. Because of this shared
 * state, the marker that moves is always the one from the most recently bound weather-info row.
 */
package com.brivanex.abp.tideweather.tidev2.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivanex.R;
import com.brivanex.abp.tideweather.tidev2.arithmetic.ChineseCalendarGB;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.MoonAge;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.TidesViewData;
import com.brivanex.abp.tideweather.tidev2.model.TideMultipleItem;
import com.brivanex.abp.tideweather.tidev2.util.TideWeatherUtil;
import com.brivanex.abp.tideweather.tidev2.view.AnimatorPath.PathEvaluator;
import com.brivanex.abp.tideweather.tidev2.view.AnimatorPath.PathPoint;
import com.brivanex.abp.tideweather.tidev2.view.LinearLayoutManagerPlus;
import com.brivanex.abp.tideweather.tidev2.view.SunRiseView2;
import com.brivanex.abp.tideweather.tidev2.view.WaterTemperatureView;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import com.brivanex.util.Utility;
import com.brivanex.util.algorithm.UnitsUtil;
import com.brivanex.util.dateTime.UtilityDateTime;
import com.brivanex.util.imagesfresco.DisplayImage;
import com.brivanex.widget.ScrollRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * adapter
 */
public class TideFragmentAdapter extends BaseMultiItemQuickAdapter<TideMultipleItem, BaseViewHolder> {
    public static final String tag = "TideFragmentAdapter";
    Context context;
    String geohash;
    String name;
    boolean isShowTide; //显示潮汐界面要显示 潮间带状态
    /**
     * Set each time a weather-info row binds and null before that; getWeatherInfoLay hands it to
     * callers.
     */
    LinearLayout weatherInfoLay;
    /**
     * Sun marker of the last bound weather-info row. setFab and the visibility changes in the arc
     * callback act on it.
     */
    ImageView fab;

    public TideFragmentAdapter(List<TideMultipleItem> data, boolean isShowTide, Context context, String geohash, String name) {
        super(data);
        this.context = context;
        this.geohash = geohash;
        this.name = name;
        this.isShowTide = isShowTide;
        // Each type id is tied to one layout, and the item type each TideMultipleItem reports
        // selects which layout its row inflates.
        addItemType(0, R.layout.tide_item_weather_info);
        addItemType(1, R.layout.tide_item_weather_week);
        addItemType(2, R.layout.tide_item_weather_watertemperature);
        addItemType(3, R.layout.tide_item_weather_movement);

    }

    public LinearLayout getWeatherInfoLay() {
        return weatherInfoLay;
    }

    /**
     * Overwritten by every convert call, so it holds the most recently bound holder, whatever its
     * row type.
     */
    BaseViewHolder helper;

    @Override
    protected void convert(BaseViewHolder helper, TideMultipleItem item) {
        this.helper = helper;
        // The week row is bound only by hiding its layout.
        switch (item.getItemView()) {
            case WeatherInfo:
                weatherInfo(helper, item);
                break;
            case WeatherWeek://未开
                helper.setVisible(R.id.weatherWeekLay, false);
                break;
            case WaterTemperature:
                waterTemperature(helper, item);
                break;
            case Movement:
                Movement(helper, item);
                break;
        }
    }

    /**
     * tidemovements
     *
     * @param helper
     * @param item
     */
    private void Movement(BaseViewHolder helper, TideMultipleItem item) {
        // Expects tides data on the item. Scrolling is turned off in both directions so the
        // two-column grid never scrolls by itself inside the row. A new movement adapter is
        // created on every bind.
        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        mRecyclerView.setAdapter(new TideMocementAdapter(item.getTidesData().getMoveMentlist()));
    }

    /**
     * 天气信息和天气播报
     */
    private void weatherInfo(BaseViewHolder helper, TideMultipleItem item) {
        SunRiseView2 sunRiseView2 = helper.getView(R.id.sunRiseView);

        weatherInfoLay = helper.getView(R.id.weatherInfoLay);
        fab = helper.getView(R.id.fab);
        // Taps on the moon-age area go to the adapter's child click listener rather than being
        // handled here.
        helper.addOnClickListener(R.id.moonAgeLay);

        String today = UtilityDateTime.getInstance().getDate();
        String img;
        // These stay zero when no current-hour weather is available.
        float temperature = 0f, humidity = 0, windspeed = 0f;

        float precip = 0f;   //毫米降水量
        float tcloudcover = 0f, hcloudcover = 0f, snow = 0f;
        int Ttime = 0;    //Ttime 当前时间,整点
        if (item.getTidesData() != null) {
            TidesViewData tidesViewData = item.getTidesData();
            String CalendarTime ;
            if (tidesViewData != null) {
                // Every hourly array below is indexed by the current-hour position, so each must
                // be longer than that position. Only the high cloud cover and snow arrays may be
                // missing, and then they count as zero.
                if (tidesViewData.getNowHourPos()>=0&&tidesViewData.getTodayWeather() != null) {
                    //今天
                    temperature = StringUtils.toFloat(tidesViewData.getTodayWeather().getAirtemperature()[tidesViewData.getNowHourPos()]);
                    humidity = StringUtils.toFloat(tidesViewData.getTodayWeather().getHumidity()[tidesViewData.getNowHourPos()]);
                    windspeed = StringUtils.toFloat(tidesViewData.getTodayWeather().getWindspeed()[tidesViewData.getNowHourPos()]);

                    windspeed = StringUtils.toFloat(tidesViewData.getTodayWeather().getWindspeed()[tidesViewData.getNowHourPos()]);
                    String windDirectionStr = TideWeatherUtil.getWindDirectionStr(StringUtils.toFloat(tidesViewData.getTodayWeather().getWinddirection()[tidesViewData.getNowHourPos()]));
                    // The wind level shown is the ordinal of the value getWindSpeed returns,
                    // placed into the localized level format after the direction text.
                    int windSpeed = TideWeatherUtil.getWindSpeed(windspeed).ordinal();
                    String cont = windDirectionStr + " " + String.format(StringUtils.getString(R.string.Weather_Details_Level), windSpeed);
                    helper.setText(R.id.windInfo, cont);

                    Loger.i(tag, "temperature:" + temperature + "---humidity:" + humidity + "---windspeed:" + windspeed);
                    // 体感温度
                    float feelingTem = TideWeatherUtil.getBodyFeelingTemperature1(temperature, humidity, windspeed);
                    Loger.i(tag, "feelingTem:" + feelingTem);

                    String temperatures = UnitsUtil.getInstance().getTemperature(feelingTem + "") + UnitsUtil.getInstance().getTemperatureUnit();
                    // Writes the feels-like temperature, in the chosen unit, into the first entry
                    // of the item's weather show list, which the info list at the end of this
                    // method displays. That list must have at least one entry.
                    item.getTidesData().getWeatherShowlist().get(0).setContent(temperatures);

                    precip = StringUtils.toFloat(tidesViewData.getTodayWeather().getPrecipitation()[tidesViewData.getNowHourPos()]);

                    tcloudcover = StringUtils.toFloat(tidesViewData.getTodayWeather().getTcloudcover()[tidesViewData.getNowHourPos()]);

                    hcloudcover = tidesViewData.getTodayWeather().getHcloudcover() == null ? 0f : StringUtils.toFloat(tidesViewData.getTodayWeather().getHcloudcover()[tidesViewData.getNowHourPos()]);

                    snow = tidesViewData.getTodayWeather().getSnow() == null ? 0f : StringUtils.toFloat(tidesViewData.getTodayWeather().getSnow()[tidesViewData.getNowHourPos()]);
                    Ttime = StringUtils.toInt(tidesViewData.getTodayWeather().getTtime()[tidesViewData.getNowHourPos()]);
                    // Uses today's sun and moon times when the tide date equals today's date
                    // string, and the tomorrow times for any other date.
                    img = TideWeatherUtil.getWeatherImage(
                            today.equals(tidesViewData.getTideDate()) ? tidesViewData.getSunMoonTime() : tidesViewData.getTomorrowSunMoonTime(),
                            Ttime,
                            precip,
                            tcloudcover,
                            hcloudcover, snow);
                    if (!StringUtils.isStringNull(img)) {
                        SimpleDraweeView weatherImage = helper.getView(R.id.weatherImage);
                        DisplayImage.getInstance().showWeatherNewsLeftTide(weatherImage, img);
                    }
                    String wetext = TideWeatherUtil.getWeatherName(precip, tcloudcover, hcloudcover, snow);

                    helper.setText(R.id.weatherText, wetext);

                    // CalendarTime here holds the raw air temperature for the hour in the chosen
                    // unit, not the feels-like value written to the list above.
                    CalendarTime = UnitsUtil.getInstance().getTemperature(tidesViewData.getTodayWeather().getAirtemperature()[tidesViewData.getNowHourPos()] + "");
                    helper.setText(R.id.temperature, CalendarTime);

                    helper.setText(R.id.temperatureUnit, UnitsUtil.getInstance().getTemperatureUnit());
                }
            }

            // The date string is split on '-' and read as year, month and day, so it must have
            // three numeric parts. The moon image key gets an '@2x' suffix.
            String[] time = today.split("-");
            String key = MoonAge.getMoonImg(
                    Integer.parseInt(time[0]),
                    Integer.parseInt(time[1]),
                    Integer.parseInt(time[2]),
                    Utility.getTimeZoneD()) + "@2x";
            Loger.i(tag, today + "--moonKey:" + key);
            if (!StringUtils.isStringNull(key)) {
                SimpleDraweeView moonImage = helper.getView(R.id.moonImage);
                DisplayImage.getInstance().showMoonAgeMini(moonImage, key);
            }
            if (tidesViewData != null) {
                CalendarTime = ChineseCalendarGB.getInstance().getTideName(tidesViewData.getTideDate());
                helper.setText(R.id.tideSizeText, CalendarTime);
            }

            TextView tideSizeText = helper.getView(R.id.tideSizeText);
            // Without tide display the label becomes invisible, which keeps its space in the
            // layout.
            if (isShowTide) {
                tideSizeText.setVisibility(View.VISIBLE);
            } else {
                tideSizeText.setVisibility(View.INVISIBLE);
            }

            // Only the first entries of the sunrise and sunset arrays are shown; the arc callback
            // below also uses them.
            String compute = UtilityDateTime.getInstance().doubleToHourNoNegative(item.getTidesData().getSunMoonTime().getSunRise()[0]);
            String sunSet = UtilityDateTime.getInstance().doubleToHourNoNegative(item.getTidesData().getSunMoonTime().getSunSet()[0]);
            helper.setText(R.id.sunRise, compute);
            helper.setText(R.id.sunSet, sunSet);

            //切换时可能出现----的情况，不需要实施动画
            if (compute.equals("----") && sunSet.equals("----")) {
                fab.setVisibility(View.GONE);
            } else {
                fab.setVisibility(View.VISIBLE);
                // The arc view runs this callback. It works in minutes since midnight for sunrise,
                // sunset and the current clock time.
                sunRiseView2.setEv(() -> {
                    //日出
                    int sunRise = UtilityDateTime.getInstance().doubleToMinute(item.getTidesData().getSunMoonTime().getSunRise()[0]);
                    //日落
                    int sunEnd = UtilityDateTime.getInstance().doubleToMinute(item.getTidesData().getSunMoonTime().getSunSet()[0]);

                    Calendar instance = Calendar.getInstance();
                    int nowp = instance.get(Calendar.HOUR_OF_DAY) * 60 + instance.get(Calendar.MINUTE);
                    // When sunset is after sunrise on the same day, a time before sunrise moves to
                    // 20 minutes after it and a time past sunset is held at sunset. For example,
                    // with rise 360 and set 1080, a time of 300 becomes 380, giving progress 20 of
                    // 720; a time of 1200 becomes 1080, giving 720 of 720.
                    if (sunEnd > sunRise) {
                        if (nowp < sunRise) {
                            nowp = sunRise + 20;
                        }
                        if (nowp > sunEnd) {
                            nowp = sunEnd;
                        }
                        if (nowp >= sunRise) {
                            startAnimatorPath(sunRiseView2.getAnimatorPath(sunEnd - sunRise, nowp - sunRise));
                        } else {
                            fab.setVisibility(View.GONE);
                        }
                    } else {
                        // Sunset falls after midnight. Between sunset and the next sunrise the
                        // marker is hidden.
                        if (nowp < sunRise && nowp > sunEnd) {
                            fab.setVisibility(View.GONE);
                        } else {
                            // Minutes from sunrise to midnight plus minutes to sunset; for
                            // example, rise 1200, set 240 gives 480. Any time after midnight
                            // counts from sunrise through midnight.
                            int all = 1440 - sunRise + sunEnd;
                            // Progress since sunrise wraps at midnight. With rise 1200, a time of
                            // 1300 gives 100, and a time of 60 gives 1440 - 1200 + 60 = 300, out
                            // of 480.
                            if (nowp >= sunRise) {
                                nowp = nowp - sunRise;
                            } else {
                                nowp = 1440 - sunRise + nowp;
                            }
                            Path animatorPath = sunRiseView2.getAnimatorPath(all, nowp);
                            Loger.i(tag, "--all:" + all + "---nowp:" + nowp);
                            startAnimatorPath(animatorPath);
                        }
                    }});
            }
        }

        // Without tides data the row's info list gets no adapter.
        ScrollRecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        // Scrolling is off in both directions so the info list never scrolls by itself inside the
        // row.
        mRecyclerView.setLayoutManager(new LinearLayoutManagerPlus(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        if (item.getTidesData() != null)
            mRecyclerView.setAdapter(new TideWeatherInfoAdapter(item.getTidesData().getWeatherShowlist()));
    }

    /**
     * 水温
     *
     * @param helper
     * @param item
     */
    public void waterTemperature(BaseViewHolder helper, TideMultipleItem item) {
        // Sea surface temperatures arrive as one comma-separated string. Empty pieces are skipped,
        // so "20.1,,21.3" graphs two points, 20.1 and 21.3. Expects tides data on the item.
        if (item.getTidesData().getWeatherInfo() != null) {
            String sst = item.getTidesData().getWeatherInfo().getSst();
            String[] split = sst.split(",");
            if (split.length > 0) {
                helper.setText(R.id.timeRange, StringUtils.getString(R.string.Weather_Weather_WaterTemVar));
                WaterTemperatureView linegraphicview = helper.getView(R.id.linegraphicview);
                List<Float> data = new ArrayList<>();
                for (String str : split) {
                    if (!StringUtils.isStringNull(str)) data.add(StringUtils.toFloat(str));
                }
                linegraphicview.setWaterTemperatureView(data);
            }
        }
    }

    /**
     * 启动动画
     */
    private void startAnimatorPath(Path path) {
        // ObjectAnimator finds the setFab setter from the "fab" property name. It feeds that
        // setter positions that PathEvaluator computes from the sampled points, over 1.5 seconds
        // with a decelerating finish.
        PathPoint[] points = getPoints(path);
        ObjectAnimator anim = ObjectAnimator.ofObject(this, "fab", new PathEvaluator(), points);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(1500);
        anim.start();
    }

    /**
     * The "fab" property that startAnimatorPath animates: centres the sun marker on the point,
     * which is in the arc view's coordinates (the marker is aligned to its top left).
     */
    public void setFab(PathPoint newLoc) {
        fab.setTranslationX(newLoc.mX - fab.getWidth() / 2f);
        fab.setTranslationY(newLoc.mY - fab.getHeight() / 2f);
    }

    private PathPoint[] getPoints(Path path) {
        // Samples the path at 20 evenly spaced lengths starting at 0, so the exact end point is
        // not among them: a 400-pixel path gives points at 0, 20, ... 380. A zero-length path
        // skips the loop and leaves every slot null.
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float length = pathMeasure.getLength();
        int divisions = 20;
        float divisionsDistance = length / divisions;

        PathPoint[] point = new PathPoint[divisions];

        float[] coordinates = new float[2];

        float distance = 0f;
        for (int i = 0; distance < length && i < divisions; i++, distance += divisionsDistance) {
            pathMeasure.getPosTan(distance, coordinates, null);
            // Only the x and y coordinates come from the path; the first constructor argument is
            // always 0 here.
            point[i] = new PathPoint(0, coordinates[0], coordinates[1]);
        }
        return point;
    }
}
