/*
 * Gives the same low, high or partial-level label as ConstituentTides, but takes a list of daily
 * results and a day index i. Neighbouring peaks come from day i, falling back to the last peak of
 * day i-1 or the first peak of day i+1. Rounding uses Math.round, and the English label has
 * spaces. The level number is stored only for the localized partial case. One instance is created
 * lazily and shared through getInstance.
 */
package com.brivanex.abp.tideweather.tidev2.arithmetic;

import android.util.Log;

import com.brivanex.R;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.ConstituentInfo;
import com.brivanex.util.StringUtils;

import java.util.List;

public class ConstituentTidesGlobalTide {

    private static String tag="ConstituentTides";

    /**
     * Created on the first getInstance call and returned on every later call.
     */
    static ConstituentTidesGlobalTide instance;

    public static ConstituentTidesGlobalTide getInstance(){
        if (instance==null) {
            instance=new ConstituentTidesGlobalTide();
        }
        return instance;
    }

    /**
     * 分潮
     * @param tidesResult 潮汐数据
     * @param tidePoint 格点
     * @param i 当天在潮汐数据中的序号
     * @return before:前潮位 rear:后潮位
     */
    public ConstituentInfo somewhatTides(List<Tides.TideResult> tidesResult, Tides.TidePoint tidePoint, int i){
        Tides.TidePeakPoint beforeTide=beforeTides(tidesResult,tidePoint,i);
        Tides.TidePeakPoint rearTide=rearTides(tidesResult,tidePoint,i);

        ConstituentInfo info=new ConstituentInfo();
        // With a neighbour missing there is no ratio, so the label is empty and the heights keep
        // their defaults.
        if (beforeTide == null || rearTide == null) {
            info.setConstituent("");
            return info;
        }
        info.setBefore(beforeTide.getHeight());
        info.setRear(rearTide.getHeight());

        double difference=(rearTide.getHeight())-(beforeTide.getHeight());
        double x=(tidePoint.getHeight()-beforeTide.getHeight())/difference;
        int tide2=(int)Math.round(x*10);
        Log.i(tag,"tide2:"+tide2);



        String constiName="";
        if (beforeTide != null && rearTide != null) {

            int before=(int)Math.ceil((beforeTide.getHeight()-rearTide.getHeight())*100);
            // Checking the gap scaled by 100 and rounded up catches peaks of nearly equal height
            // before the partial branch runs.
            int difference2=(int)Math.ceil(difference*100);
            // A level of 0 takes its name from the earlier peak's type.
            if (tide2==0||difference2==0) {
                if(beforeTide.getType().toString().equals("LOW")){
                    constiName=getName(R.string.Weather_MonthTide_LowTide);//低潮
                }else {
                    constiName=getName(R.string.Weather_MonthTide_HighTide);//高潮
                }
            }else if (tide2>=10||before==0) {
                if(rearTide.getType().toString().equals("LOW")){
                    constiName=getName(R.string.Weather_MonthTide_LowTide);//低潮
                }else {
                    constiName=getName(R.string.Weather_MonthTide_HighTide);//高潮
                }
            }else if(tide2>0&&tide2<10){
                if (AriUitl.isChineseCalendar()){
                    // Only this branch stores the number, so the low, high and English outcomes
                    // leave the ConstituentInfo default.
                    info.setConstituentNumber(tide2);
                    constiName=String.format(StringUtils.getString(R.string.Weather_MonthTide_PartialTide),tide2+"");//等级
                }else {
                    constiName="Level "+tide2+" Water";
                }
            }
        }
        info.setConstituent(constiName);
        return info;
    }


    /**
     * Needs i >= 1, because day i-1 is read up front even when day i supplies the peak. Returns
     * the latest peak of day i at or before the sample. If there is none, it returns the last peak
     * of day i-1, or null.
     */
    private Tides.TidePeakPoint beforeTides(List<Tides.TideResult> tidesResult, Tides.TidePoint minuts, int i){

        List<Tides.TidePeakPoint> peakPointList=tidesResult.get(i)
                .peakPoints;
        List<Tides.TidePeakPoint> peakPointListV2=tidesResult.get(i-1)
                .peakPoints;
        Tides.TidePeakPoint beforeTide=null;

        for(Tides.TidePeakPoint tidePeakPoint:peakPointList){
            if(tidePeakPoint.getMinuts()<=minuts.getMinuts()){
                if(beforeTide!=null&&beforeTide.getMinuts()<tidePeakPoint.getMinuts()){
                    beforeTide=tidePeakPoint;
                }
                if(beforeTide==null){
                    beforeTide=tidePeakPoint;
                }
            }
        }

            if(beforeTide!=null){
                return beforeTide;
            }else if(peakPointListV2!=null&&peakPointListV2.size()>0){
                return peakPointListV2.get(peakPointListV2.size()-1);
            }else {
                return null;
            }
    }

    /**
     * Returns the first peak of day i at or after the sample. Only when none exists is day i+1
     * read, so the list must hold that day in that case.
     */
    private Tides.TidePeakPoint rearTides(List<Tides.TideResult> tidesResult, Tides.TidePoint minute, int i){

        List<Tides.TidePeakPoint> peakPointList=tidesResult.get(i)
                .peakPoints;

        for(Tides.TidePeakPoint tidePeakPoint:peakPointList){
            if(tidePeakPoint.getMinuts()>=minute.getMinuts()){
                return tidePeakPoint;
            }
        }
        List<Tides.TidePeakPoint> peakPointListV2=tidesResult.get(i+1)
                .peakPoints;
        if(peakPointListV2!=null&&peakPointListV2.size()>0){
            return peakPointListV2.get(0);
        }else {
            return null;
        }
    }

    private String getName(int name){
        return StringUtils.getString(name);
    }



}
