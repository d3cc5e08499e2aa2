/*
 * Computes 24 slot scores of fish activity for one day from its tide samples. Each sample gets a
 * partial-tide score from its position between neighbouring peaks and a sun score from its
 * closeness to sunrise or sunset. Every 12 samples, these are averaged together with the day's
 * fixed calendar and tide-size weights, divided by 16 and multiplied by 10. The calendar weight
 * depends on fixed date ranges, and the tide-size weight comes from the lunar-calendar tide name.
 */
package com.brivanex.abp.tideweather.tidev2.arithmetic;

import android.content.Context;

import com.brivanex.R;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.ConstituentInfo;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.SunMoonTime;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.TidesViewData;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;

import java.util.List;

public class FishActiveness {

    private String tag="FishActivenessAngler";

    /**
     * 鱼活性值
     */
    public int[] getFishActiveness(TidesViewData tidesViewData, Context context){
        Loger.i(tag,"date:"+tidesViewData.getTideDate());
        int dateWeight=dateWeight(tidesViewData.getTideDate());//月历权重
        int tidesSizeWeight=tidesSizeWeight(tidesViewData.getTideDate(),context);//潮汐大小权重

        Tides.TideResult tideResult=tidesViewData.getTodayResult();
        Loger.i(tag,"tideResult:"+tideResult.toString());
        Loger.i(tag,"size:"+tideResult.tidePoints.size());
        // Index of the next output slot. It advances once per completed group of 12 samples.
        int indexV2=0;
        int partialTideLevel=0;
        int sunWeightLevel=0;
        int[] fishActiveness=new int[24];
        for(int i=0;i<tideResult.tidePoints.size();i++){
            Tides.TidePoint tidePoint=tideResult.getTidePoints().get(i);
            //潮汐协变关系分析
            int tempV2=partialTide(tidesViewData, tidePoint, i);
            //太阳权重
            int sunTime=sunWeight(tidePoint, tidesViewData.getSunMoonTime());
            Loger.i(tag, i+"---sunWeightLevel:"+sunTime+"-----partialTideLevel:"+tempV2);
            partialTideLevel+=tempV2;
            Loger.i(tag,"partial:"+partialTideLevel+" 分潮点:"+tempV2+"  时间:"+tidePoint.getMinuts());
            sunWeightLevel=sunWeightLevel+sunTime;

            if (i!=0) {//剔除0点
                // The first group closes at i=11 and covers samples 0 to 11. Samples after the
                // last multiple of 12 never reach the array.
                if((i+1)%12==0){
                    //12个点的活性值取平均后除16,再乘以10
                    double fishValue=((dateWeight+tidesSizeWeight)*12.0+partialTideLevel+sunWeightLevel)/12.0;

                    // With date 3, tide size 4, a partial sum of 36 and a sun sum of 12, the value
                    // is (84+48)/12=11, and 11/16*10=6.875 rounds to 7.
                    fishActiveness[indexV2]=(int) Math.round(fishValue/16*10);

                    indexV2++;
                    partialTideLevel=0;
                    sunWeightLevel=0;

                }
            }

        }
        return fishActiveness;
    }

    /**
     * 判断在哪个高潮区间
     */
    private int getLevelArea(List<Tides.TidePeakPoint> peakPointList, int min) {
        int j = 0;
        for (Tides.TidePeakPoint tidePeakPoint : peakPointList) {
            if (min > tidePeakPoint.getMinuts()) {
                j++;
            }
        }
        return j;
    }


    /**
     * 潮汐协变关系分析
     */
    private int partialTide(TidesViewData tidesViewData, Tides.TidePoint tidePoint, int i){

        int levelArea=getLevelArea(tidesViewData.getResult().peakPoints,tidePoint.getMinuts());

        ConstituentInfo info=ConstituentTides.somewhatTides(tidesViewData, tidePoint, levelArea);

        String levelV2=""+info.getConstituentNumber();

        Loger.i(tag,i+"----info:"+info);

        // A later peak lower than the earlier one means a falling tide, so the level is given a
        // minus sign, e.g. 3 becomes -3.
        if (info.getRear()-info.getBefore()<0) {
            levelV2="-"+info.getConstituentNumber();
        }
        int level=StringUtils.toInt(levelV2);
        // Rising levels 6 to 9 and falling levels -1 to -4 score 4, and ±5 scores 3. Rising 3 and
        // 4 and falling -6 and -7 score 2. Levels 0 and ±10 score 0, and anything else, including
        // values above 10, scores 1.
        switch (level){
            case 10:
            case 0:
            case -10:
                level=0;
                break;
            case 5:
            case -5:
                level=3;
                break;
            case 4:
            case 3:
            case -6:
            case -7:
                level=2;
                break;
            case 9:
            case 8:
            case 7:
            case 6:
            case -1:
            case -2:
            case -3:
            case -4:
                level=4;
                break;
            default:
                level=1;
                break;
        }

        return level;
    }

    //====================日历权重Start=====================

    /**
     * 日历权重
     */
    private int dateWeight(String date){

        String[] dateS=date.split("-");
        String year=dateS[0];
        String ca1A=year+"-03-05";
        String ca1B=year+"-05-22";

        String ca2A=year+"-03-14";
        String ca2B=year+"-04-11";

        String ca3A=year+"-08-07";
        String ca3B=year+"-12-23";

        String ca4A=year+"-09-22";
        String ca4B=year+"-11-09";

        int result=1;
        if (AriUitl.compareDate(ca1A,date)&&AriUitl.compareDate(date,ca1B)) {
            result=3;
        }
        if (AriUitl.compareDate(ca2A,date)&&AriUitl.compareDate(date,ca2B)) {
            result=4;
        }
        if (AriUitl.compareDate(ca3A,date)&&AriUitl.compareDate(date,ca3B)) {
            result=3;
        }
        if (AriUitl.compareDate(ca4A,date)&&AriUitl.compareDate(date,ca4B)) {
            result=4;
        }
        return result;
    }

    //====================日历权重End=====================

    //====================潮汐权重Start=====================

    /**
     * 潮汐权重
     */
    private int tidesSizeWeight(String tideDate, Context context){

        // The lunar-calendar tide name is compared with the localized neap, middle and spring
        // strings, giving 2, 3 or 4. An empty or unmatched name gives 0.
        String spring= ChineseCalendarGB.getInstance().getTideName(tideDate);

        Loger.i(tag,"spring:"+spring);

        int result=0;

        if (!StringUtils.isStringNull(spring)) {
            if (spring.equals(StringUtils.getString(R.string.Weather_MonthTide_Neap))) {
                result=2;
            }
            if (spring.equals(StringUtils.getString(R.string.Weather_MonthTide_Middle))) {
                result=3;
            }
            if (spring.equals(StringUtils.getString(R.string.Weather_MonthTide_Spring))) {
                result=4;
            }
        }
        return result;
    }

    //====================潮汐权重End=====================


    private int sunWeight(Tides.TidePoint tidePoint, SunMoonTime sunMoonTime){
        // Scores 3 from 30 minutes before sunrise to 60 after, or from 60 before sunset to 30
        // after, and 1 otherwise. With sunrise at 360 the band is 330 to 420.
        int sunRise=AriUitl.doubleToMinute(sunMoonTime.getSunRise()[0]);
        int sunSet=AriUitl.doubleToMinute(sunMoonTime.getSunSet()[0]);
        int result=1;
        if(tidePoint.getMinuts()>=(sunRise-60/2)){
            if (tidePoint.getMinuts()<=(sunRise+60)) {
                result=3;
            }
        }
        if(tidePoint.getMinuts()>=(sunSet-60)){
            if (tidePoint.getMinuts()<=(sunSet+60/2)) {
                result=3;
            }
        }

        return result;
    }


}
