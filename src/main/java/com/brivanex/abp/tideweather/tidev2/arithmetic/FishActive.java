/*
 * Builds four time windows for a day from moon events: before moonrise, after moonrise, and the
 * earlier and later of today's two moon events. Each window gets a base liveness. The code then
 * adds one to each window that contains sunrise or sunset and one per high tide it contains.
 * Finally it caps liveness at 4 and raises the two moon-event windows when any window hit the cap.
 * Times are minutes of the day, and -1 marks a missing or dropped value. The helpers share the
 * static list, which getFishActive rebuilds on each call, so they must run in the order shown.
 */
package com.brivanex.abp.tideweather.tidev2.arithmetic;

import android.util.Log;

import com.brivanex.abp.tideweather.tidev2.arithmetic.util.SunMoonTime;

import java.util.ArrayList;
import java.util.List;

public class FishActive {

    private static String tag="FishActive";
    /**
     * Replaced by each getFishActive call and filled in place by initTime, then adjusted by the
     * influence and settlement steps.
     */
    private static List<FishActiveInfo> fishActiveInfo;

    /**
     * 获取鱼类的活性值
     * @param sunMoonTime 当天日月升落时间
     * @param yesterDaySunMoonTime  前一天
     * @param tomorrowSunMoonTime   后一天
     * @param tideResult 当天潮汐
     */
    public static List<FishActiveInfo> getFishActive(SunMoonTime sunMoonTime, SunMoonTime yesterDaySunMoonTime, SunMoonTime tomorrowSunMoonTime, Tides.TideResult tideResult){
        // A fresh list per call keeps scores from an earlier day out of this result.
        fishActiveInfo=new ArrayList<>();

        //初始化时间段(月升前后 月升后 月落前后 月落)
        initTime(sunMoonTime,yesterDaySunMoonTime,tomorrowSunMoonTime);
        sunInfluence(sunMoonTime);

        tideInfluence(tideResult);

        //活性值归纳
        settlement();

        for(FishActiveInfo info : fishActiveInfo){
            Log.i(tag,"time:"+(info.getStartTime()>0?AriUitl.minuteToHour(info.getStartTime()):info.getStartTime())+"-----"+(info.getEndTime()>0?AriUitl.minuteToHour(info.getEndTime()):info.getEndTime())
            +"   等级:"+info.getLiveness());
        }
        return fishActiveInfo;
    }

    //活性值归纳
    private static void settlement() {
        // Clamps any liveness of 4 or more to 4. If any clamp happened, the windows at index 2 and
        // 3 each gain one unless already at 4, so [2,5,1,2] becomes [2,4,2,3].
        boolean bol=false;
        for(FishActiveInfo info : fishActiveInfo){
            if (info.getLiveness()>=4) {
                bol=true;
                info.setLiveness(4);
            }
        }
        if (bol) {
            fishActiveInfo.get(2).setLiveness(fishActiveInfo.get(2).getLiveness()<=3?fishActiveInfo.get(2).getLiveness()+1:fishActiveInfo.get(2).getLiveness());
            fishActiveInfo.get(3).setLiveness(fishActiveInfo.get(3).getLiveness()<=3?fishActiveInfo.get(3).getLiveness()+1:fishActiveInfo.get(3).getLiveness());
        }

    }

    //潮汐对活性值的影响
    private static void tideInfluence(Tides.TideResult tideResult) {
        for(Tides.TidePeakPoint tidePeakPoint : tideResult.peakPoints){
            if (tidePeakPoint.getType().toString().equals("HIGH")){//HIGH:高潮 LOW:低潮
                String tideTime=AriUitl.minuteToHour(tidePeakPoint.getMinuts());
                int time=tidePeakPoint.getMinuts();
                for (FishActiveInfo intervalsTime : fishActiveInfo) {
                    // A window gains one for each HIGH peak with start <= time <= end. The first
                    // clause only matches when the end lies before the start.
                    if ((intervalsTime.getStartTime()>=time&&intervalsTime.getEndTime()<=time) || (intervalsTime.getStartTime()<=time&&intervalsTime.getEndTime()>=time)) {
                        intervalsTime.setLiveness(intervalsTime.getLiveness()+1);
                    }
                }
            }
        }
    }

    //太阳升起对活性值的影响
    private static void sunInfluence(SunMoonTime sunMoonTime) {

        // Only the first sunrise and sunset entries are used, and both must be positive or no
        // window changes. A window gains at most one, even when it holds both sunrise and sunset.
        int sunArise=getData(sunMoonTime.getSunRise()[0]);
        int sunSet=getData(sunMoonTime.getSunSet()[0]);

        if (sunArise>0&&sunSet>0) {
            for (FishActiveInfo intervalsTime : fishActiveInfo) {
                if ((intervalsTime.getStartTime()>=sunArise&&intervalsTime.getEndTime()<=sunArise) || (intervalsTime.getStartTime()>=sunSet&&intervalsTime.getEndTime()<=sunSet)
                        || (intervalsTime.getStartTime()<=sunArise&&intervalsTime.getEndTime()>=sunArise) || (intervalsTime.getStartTime()<=sunSet&&intervalsTime.getEndTime()>=sunSet) ) {
                    intervalsTime.setLiveness(intervalsTime.getLiveness()+1);
                }
            }
        }

    }

    /**
     * 时间交错处理
     */
    private static void initTime(SunMoonTime sunMoonTime, SunMoonTime yesterDaySunMoonTime, SunMoonTime tomorrowSunMoonTime) {

        int moonRiseStartTime1=getData(sunMoonTime.getMoonRise());
        int moonRiseEndTime1=120;//前两个时间段的时长
        int moonSetStartTime1=getData(sunMoonTime.getMoonSet());
        int moonSetEndTime1=60;//月升、月落时间段的时长
        int moonRiseStartTime0=getData(yesterDaySunMoonTime.getMoonRise());
        int moonSetStartTime0=getData(yesterDaySunMoonTime.getMoonSet());
        int moonRiseStartTime2=getData(tomorrowSunMoonTime.getMoonRise());
        int moonSetStartTime2=getData(tomorrowSunMoonTime.getMoonSet());

        Log.i(tag, "moonRiseStartTime:"+sunMoonTime.getMoonRise()+"moonSetStartTime:"+sunMoonTime.getMoonSet());

        // After the swap, moonRiseStartTime1 holds the earlier event and moonSetStartTime1 the
        // later, whatever their real kinds. A single missing (-1) value always ends up in
        // moonRiseStartTime1.
        if (moonRiseStartTime1 > moonSetStartTime1) {//比较月升和月落
            int moonSetStartTime1V2=moonSetStartTime1;
            moonSetStartTime1=moonRiseStartTime1;//月落
            moonRiseStartTime1=moonSetStartTime1V2;//月升
        }

        // The later of yesterday's two moon events, used as the start of the gap that runs past
        // midnight.
        int moonLastTime0=moonSetStartTime0;//昨日月升、月落中较晚的时间
        if(moonRiseStartTime0>moonSetStartTime0){
            moonLastTime0=moonRiseStartTime0;
        }


        // This is normally the midpoint of today's two events: 300 and 900 give 600. If only the
        // later event exists and yesterday has one, yesterday's later event is shifted back a day.
        // For example, 1380 yesterday and 600 today give (-(60)+600)/2=270.
        int moonRiseAfter=-1;//月升后
        if(moonRiseStartTime1<0||moonSetStartTime1<0){//月落,月升为空
            if(moonSetStartTime1>=0&&moonRiseStartTime1<0&&moonLastTime0>0){//月升为空,月落不为空,昨日月落不为空
                moonRiseAfter=(-(24*60-moonLastTime0)+moonSetStartTime1)/2;//24*60-moonLastTime0: 昨日月落 到 今日24点
            }

        }else {
            moonRiseAfter=(moonSetStartTime1-moonRiseStartTime1)/2+moonRiseStartTime1;//月升与月落中间时间
        }

        int moonRiseBef=-1;//月升前
        // This is the midpoint between yesterday's later event and today's earlier event, counted
        // back from today's event. Yesterday at 1300 and today at 200 give 200-(140+200)/2=30. The
        // result can be negative.
        if(moonRiseStartTime0>0&&moonSetStartTime0>0&&moonRiseStartTime1>0){
            double moonRiseOrSetTime=(yesterDaySunMoonTime.getMoonRise()>yesterDaySunMoonTime.getMoonSet())?yesterDaySunMoonTime.getMoonRise():yesterDaySunMoonTime.getMoonSet();
            moonRiseBef=moonRiseStartTime1-(24*60-getData(moonRiseOrSetTime)+moonRiseStartTime1)/2;
        }

        //===========

        int moonSetBef=(24*60-moonSetStartTime1+((moonRiseStartTime2>moonSetStartTime2)?moonSetStartTime2:moonRiseStartTime2))/2+moonSetStartTime1;

        // A midpoint past midnight belongs to tomorrow, so it is marked missing.
        if (moonSetBef>=24*60) {
            moonSetBef=-1;
        }


        //========

        int firstEndTime=0;//第一时间段的结束时间
        // When no valid before-moonrise start exists, that slot is filled another way. If the
        // moonSetBef window would not end before midnight, or moonSetBef is missing, a window
        // starting at 0 is tried, e.g. -1+120 ends it at 119. Failing that, the tail from
        // moonSetBef to midnight is used, and otherwise the slot is dropped. If the window fits,
        // moonSetBef's start is reused.
        if (moonRiseBef<0) {

            if (moonSetBef+120>=24*60||moonSetBef==-1) {
                moonRiseBef+=120;
                int otherTime=24*60-moonSetBef;
                if (moonRiseBef>50) {
                    firstEndTime=moonRiseBef;
                    moonRiseBef=0;
                }else {//小于50分钟
                    if (otherTime > 50) {
                        moonRiseBef=moonSetBef;
                        firstEndTime=24*60;
                    }else {
                        moonRiseBef=-1;
                    }
                }
            }else {
                moonRiseBef=moonSetBef;
            }
        }



            // The order fixes the indices that settlement relies on: 0 before moonrise, 1 after
            // moonrise, 2 the earlier event, 3 the later event.
            int[] time={moonRiseBef,moonRiseAfter,moonRiseStartTime1,moonSetStartTime1};

            for(int i=0;i<time.length;i++){


                FishActiveInfo activeInfo=new FishActiveInfo();
                activeInfo.setStartTime(time[i]);

                // The custom end set above applies only to the first window.
                if (i==0&&firstEndTime>50) {
                    activeInfo.setEndTime(firstEndTime);
                }else {
                    // Windows 0 and 1 last 120 minutes and windows 2 and 3 last 60, clipped at
                    // midnight.
                    activeInfo.setEndTime(i>1?time[i]+moonSetEndTime1:time[i]+moonRiseEndTime1);
                    if(activeInfo.getEndTime()>24*60){
                        activeInfo.setEndTime(24*60);
                    }
                }
                // Windows shorter than 50 minutes stay in the list but get start -1, so the list
                // always holds four entries.
                if ((activeInfo.getEndTime()-activeInfo.getStartTime())<50) {
                    activeInfo.setStartTime(-1);
                }
                if (i==0||i==1) {
                    activeInfo.setLiveness(2);
                }else {
                    activeInfo.setLiveness(1);
                }

                fishActiveInfo.add(activeInfo);
            }

    }



    //双精度转换
    private static int getData(double data){
        // Negative input means the time is missing. Otherwise it converts fractional hours, so
        // 6.25 gives 375.
        if (data<0||"".equals(data)) {
            return -1;
        }
        return AriUitl.doubleToMinute(data);
    }

}
