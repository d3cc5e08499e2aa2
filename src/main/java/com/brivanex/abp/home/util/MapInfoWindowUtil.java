/*
 * Fills a map info window with tide data for a fishing spot: the tide state at the current time
 * and up to two nearby high or low peaks. showView binds the window's views, getNowTime computes
 * tide results for today, yesterday and tomorrow and stores the current point and a peak list in
 * fields, and setUI copies those fields into the views. The three steps must run in that order.
 * The fields keep their values between calls. getWeatherInfo is a separate lookup over a weather
 * list.
 */
package com.brivanex.abp.home.util;

import android.text.format.Time;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivanex.R;
import com.brivanex.abp.tideweather.tidev2.arithmetic.ConstituentTides;
import com.brivanex.abp.tideweather.tidev2.arithmetic.Tides;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.TidesViewData;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.WeatherInfo;
import com.brivanex.db.publicDB.model.FishingSpots;
import com.brivanex.util.DateUtils;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import com.brivanex.util.Utility;
import com.brivanex.util.UtilityDateTime;
import com.brivanex.util.algorithm.UnitsUtil;

import java.util.ArrayList;
import java.util.List;

public class MapInfoWindowUtil {

    TextView tvObservation,tvDistance,nowTideTime,nowTideHigh,
            partialTideTime0,partialTideHigh0,partialTideTime1,partialTideHigh1;
    /**
     * getNowTime leaves this unchanged when today's curve is too short for the current index and
     * no peak falls exactly at now. It can then keep a previous window's value or stay null, and
     * setUI leaves the current-tide views as they were.
     */
    Object nowTidePeakPoint;//可能是TidePoint，也可能是TidePeakPoint
    ImageView nowTideImage,partialTideImage0,partialTideImage1;
    List<Tides.TidePeakPoint> peakPointsList = new ArrayList<>();
    RelativeLayout partialTideLay1,partialTideLay2;
    /**
     * Holds the results for today, yesterday and tomorrow, which ConstituentTides reads when
     * naming the current tide stage.
     */
    TidesViewData tidesViewData = new TidesViewData();
    String tag = "MapInfoWindowUtil";

    public void showView(View  infoUi,FishingSpots spots){
        initUi(infoUi);
        getNowTime(spots);
        setUI();
    }
    private void setUI(){
        if(nowTidePeakPoint instanceof Tides.TidePoint){
            Tides.TidePoint tidePoint = (Tides.TidePoint) nowTidePeakPoint;
            String timer = UtilityDateTime.getInstance().minuteToHour(tidePoint.getMinuts());
            Loger.i(tag,tidePoint.getMinuts()+"当前时间："+timer);
            // The clock string from minuteToHour is only logged; the text shown is the stage name
            // computed from the three days' results with offset 0.
            timer = ConstituentTides.somewhatTides(tidesViewData, tidePoint, 0).getConstituent();
            String height = UnitsUtil.getInstance().getHeight(tidePoint.getHeight() + "") + UnitsUtil.getInstance().getLengthResStr();
            // Zero speed counts as falling, so slack water shows the down arrow.
            if (tidePoint.getSpeed() > 0) {
                nowTideImage.setImageResource(R.drawable.obvation_tide_arrow_up);
            } else {
                nowTideImage.setImageResource(R.drawable.obvation_tide_arrow_down);
            }

            nowTideHigh.setText(height);
            nowTideTime.setText(timer);
        }else if (nowTidePeakPoint instanceof Tides.TidePeakPoint){
            Tides.TidePeakPoint tidePeakPoint = (Tides.TidePeakPoint) nowTidePeakPoint;
            // Any type other than "LOW" is shown as high tide.
            if (tidePeakPoint.getType().toString().equals("LOW")) {
                nowTideImage.setImageResource(R.drawable.tide_v2_low_tide);
                nowTideTime.setText(StringUtils.getString(R.string.Weather_Tide_DeadTide));
            } else {
                nowTideImage.setImageResource(R.drawable.tide_v2_high_tide);
                nowTideTime.setText(StringUtils.getString(R.string.Weather_MonthTide_HighTide));
            }
            String height = UnitsUtil.getInstance().getHeight(tidePeakPoint.getHeight() + "")+ UnitsUtil.getInstance().getLengthResStr();
            nowTideHigh.setText(height);
        }

        // Both rows are hidden first, so a peak list shorter than in a previous call does not
        // leave old rows visible.
        partialTideLay1.setVisibility(View.GONE);
        partialTideLay2.setVisibility(View.GONE);
        if(!peakPointsList.isEmpty()){
            partialTideLay1.setVisibility(View.VISIBLE);
            Tides.TidePeakPoint p0=peakPointsList.get(0);
            if (p0.getType().toString().equals("LOW")) {
                partialTideImage0.setImageResource(R.drawable.tide_v2_low_tide);
            } else {
                partialTideImage0.setImageResource(R.drawable.tide_v2_high_tide);
            }
            String height1 = UnitsUtil.getInstance().getHeight(p0.getHeight() + "")+ UnitsUtil.getInstance().getLengthResStr();
            partialTideHigh0.setText(height1);
            String timer1 = UtilityDateTime.getInstance().minuteToHour(p0.getMinuts());
            partialTideTime0.setText(timer1);
        }
        if(peakPointsList.size()>=2){
            partialTideLay2.setVisibility(View.VISIBLE);
            Tides.TidePeakPoint p1=peakPointsList.get(1);
            if (p1.getType().toString().equals("LOW")) {
                partialTideImage1.setImageResource(R.drawable.tide_v2_low_tide);
            } else {
                partialTideImage1.setImageResource(R.drawable.tide_v2_high_tide);
            }
            String height2 = UnitsUtil.getInstance().getHeight(p1.getHeight() + "")+ UnitsUtil.getInstance().getLengthResStr();
            partialTideHigh1.setText(height2);
            String timer2 = UtilityDateTime.getInstance().minuteToHour(p1.getMinuts());
            partialTideTime1.setText(timer2);
        }
    }
    public void getNowTime(FishingSpots spots){
        String today = DateUtils.getDate();
        Time t = new Time();
        t.setToNow(); // 取得系统时间。
        int nowTideHour = t.hour; // 0-23
        int nowTideMinute = t.minute;
        // Minutes since midnight: 14:37 gives 14*60+37 = 877.
        int nowTideMinuts = nowTideHour*60+nowTideMinute;
        Loger.i(tag,nowTideHour+":"+nowTideMinute+"--nowTideMinuts:"+nowTideMinuts);
        peakPointsList.clear();
        // The neighbouring days are computed too, because the stage naming in setUI uses them.
        String yesterday = UtilityDateTime.getInstance().nDaysAfterOneDateString(today, -1);
        String tomorrow = UtilityDateTime.getInstance().nDaysAfterOneDateString(today, 1);
        Tides.TideResult tidesResult = getTide(today, spots);
        tidesViewData.setResult(tidesResult);
        tidesViewData.setTodayResult(tidesResult);
        tidesViewData.setYesterdayResult(getTide(yesterday, spots));
        tidesViewData.setTomorrowResult(getTide(tomorrow, spots));
        int resultSize=tidesResult.getTidePoints().size();
        // Integer division picks the sample at or just before now: 877/5 = 175, the 14:35 sample.
        // The size check skips the assignment when the list has 175 or fewer points.
        if(resultSize>nowTideMinuts/5)//,5的倍数
            nowTidePeakPoint = tidesResult.getTidePoints().get(nowTideMinuts/5);
        // With peaks in ascending time order, each earlier peak replaces the list, so the list
        // ends as the last peak before now followed by all later ones. At 877 with peaks at 120,
        // 480, 900 and 1260, the list goes [120], [480], [480, 900], [480, 900, 1260], and setUI
        // shows 480 and 900. A peak exactly at now becomes the current point instead and is not
        // listed.
        for (Tides.TidePeakPoint peakPoint : tidesResult.peakPoints) {
            Loger.i(tag, "peakPoint.getMinuts():" + peakPoint.getMinuts());
            if(peakPoint.getMinuts()>nowTideMinuts){//当前时间之后的
                peakPointsList.add(peakPoint);
            }else if(peakPoint.getMinuts()==nowTideMinuts){
                nowTidePeakPoint=peakPoint;
            }else if(peakPoint.getMinuts()<nowTideMinuts) {//记住当前之前的最前面一个,定位当前的基准
                peakPointsList.clear();
                peakPointsList.add(peakPoint);
            }
        }
    }

    /**
     * Expects a date of three '-' separated numeric parts, year first. Fewer parts throw
     * ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException. The
     * spot's datum and hc string go to Tides.tideResultFor together with the zone offset from
     * Utility.getTimeZoneD.
     */
    public Tides.TideResult getTide(String date, FishingSpots spot) {
        String[] dateString = date.split("-");
        int dateYear = Integer.parseInt(dateString[0]);
        int dateMonth = Integer.parseInt(dateString[1]);
        int dateDay = Integer.parseInt(dateString[2]);
        double timeZoneD = Utility.getTimeZoneD();
        double sh = StringUtils.toDouble(spot.getDatum());
        String hc = spot.getHc();
        return Tides.tideResultFor(dateYear, dateMonth, dateDay, timeZoneD, sh, hc);
    }

    /**
     * Every ID must exist in infoUi, because setUI uses these views without null checks.
     */
    private void initUi(View infoUi){
        tvObservation = infoUi.findViewById(R.id.tvObservation);
        tvDistance = infoUi.findViewById(R.id.tvDistance);
        nowTideImage = infoUi.findViewById(R.id.nowTideImage);
        nowTideTime = infoUi.findViewById(R.id.nowTideTime);
        nowTideHigh = infoUi.findViewById(R.id.nowTideHigh);

        partialTideImage0 = infoUi.findViewById(R.id.partialTideImage0);
        partialTideTime0 = infoUi.findViewById(R.id.partialTideTime0);
        partialTideHigh0 = infoUi.findViewById(R.id.partialTideHigh0);

        partialTideImage1 = infoUi.findViewById(R.id.partialTideImage1);
        partialTideTime1 = infoUi.findViewById(R.id.partialTideTime1);
        partialTideHigh1 = infoUi.findViewById(R.id.partialTideHigh1);

        partialTideLay1=infoUi.findViewById(R.id.partialTideLay1);
        partialTideLay2=infoUi.findViewById(R.id.partialTideLay2);
    }

    /**
     * 返回日期与tvDate相同的天气信息，找不到时返回null
     */
    public WeatherInfo getWeatherInfo(String tvDate, List<WeatherInfo> weatherInfoList) {
        WeatherInfo weatherInfo = null;
        if (weatherInfoList == null) {
            return weatherInfo;
        }
        for (int i = 0; i < weatherInfoList.size(); i++) {
            // Null entries and entries with a blank day are skipped. A blank tvDate skips every
            // entry, so the result is null, and otherwise the first match wins.
            if (weatherInfoList.get(i) == null || StringUtils.isStringNull(weatherInfoList.get(i).getTday())||
                    StringUtils.isStringNull(tvDate)) {
                continue;
            }
            if (tvDate.equals(weatherInfoList.get(i).getTday())) {
                weatherInfo = weatherInfoList.get(i);
                return weatherInfo;
            }
        }
        return weatherInfo;
    }
}
