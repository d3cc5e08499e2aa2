/*
 * Labels a tide sample by where its height falls between the peak before it and the peak after it:
 * low, high, or a partial level from 1 to 9. The two peaks come from today's result. When the
 * sample lies before today's first peak or after its last, the code falls back to yesterday's last
 * peak or tomorrow's first. A positive i, which the caller sets to the number of today's peaks
 * earlier than the sample, picks the pair by index; otherwise both are found by scanning times.
 */
package com.brivanex.abp.tideweather.tidev2.arithmetic;

import android.util.Log;

import com.brivanex.R;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.ConstituentInfo;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.TidesViewData;
import com.brivanex.util.StringUtils;

import java.util.List;

public class ConstituentTides {

    private static String tag="ConstituentTides";

    /**
     * 分潮
     * @param tidesViewData 潮汐数据
     * @param tidePoint 格点
     * @param i 格点所在的高潮区间序号
     * @return before:前潮位 rear:后潮位
     */
    public static ConstituentInfo somewhatTides(TidesViewData tidesViewData, Tides.TidePoint tidePoint,int i){
        double height=tidePoint.getHeight();
        int minute=tidePoint.getMinuts();

        Tides.TidePeakPoint beforeTide=ConstituentTides.beforeTides(tidesViewData,minute,i);
        Tides.TidePeakPoint rearTide=ConstituentTides.rearTides(tidesViewData,minute,i);

        ConstituentInfo info=new ConstituentInfo();
        // Without both neighbours no ratio can be formed, so only an empty label is set and the
        // other fields keep their defaults.
        if (beforeTide == null || rearTide == null) {
            info.setConstituent("");
            return info;
        }
        info.setBefore(beforeTide.getHeight());
        info.setRear(rearTide.getHeight());
        double difference=(rearTide.getHeight())-(beforeTide.getHeight());
        Log.i(tag,"difference:"+difference);
        Log.i(tag,"height:"+height);
        double x=(height-beforeTide.getHeight())/difference;
        double tide=x*10;
        Log.i(tag,"tide:"+tide);
        // Math.rint rounds halves to the even neighbour, so 2.5 becomes 2 and 3.5 becomes 4.
        int tide2=(int)Math.rint(tide);

        String constiName="";
        if (beforeTide != null && rearTide != null) {

            // Both height gaps are scaled by 100 and rounded up. A zero in either catches
            // near-equal peaks even when the ratio itself is large or undefined.
            int before=(int)Math.ceil((beforeTide.getHeight()-rearTide.getHeight())*100);
            int difference2=(int)Math.ceil(difference*100);
            // A level of 0 means the sample sits at the earlier peak, so that peak's type names
            // it.
            if (tide2==0||difference2==0) {
                if(beforeTide.getType().toString().equals("LOW")){
                    constiName=getName(R.string.Weather_MonthTide_LowTide);//低潮
                }else {
                    constiName=getName(R.string.Weather_MonthTide_HighTide);//高潮
                }
            }else if (tide2>=10||before==0){
                if(rearTide.getType().toString().equals("LOW")){
                    constiName=getName(R.string.Weather_MonthTide_LowTide);//低潮
                }else {
                    constiName=getName(R.string.Weather_MonthTide_HighTide);//高潮
                }
            }else if(tide2>0&&tide2<10){
                if (AriUitl.isChineseCalendar()){
                    constiName=String.format(StringUtils.getString(R.string.Weather_MonthTide_PartialTide),tide2+"");//等级
                }else {
                    constiName="Level"+tide2+"Water";
                }


            }
        }
        // The number is stored whatever the label, so callers may also see 0, 10, negative values
        // or values above 10.
        info.setConstituentNumber(tide2);
        info.setConstituent(constiName);
        return info;
    }


    /**
     * With i>0 and in range, returns today's peak at i-1, the last peak before the sample.
     * Otherwise it scans for the latest of today's peaks at or before minute. If none is found, it
     * uses yesterday's last peak, or null when yesterday has none.
     */
    private static Tides.TidePeakPoint beforeTides(TidesViewData tidesViewData, int minute,int i){

        List<Tides.TidePeakPoint> peakPointList=tidesViewData.getResult()
                .peakPoints;
        List<Tides.TidePeakPoint> peakPointListV2=tidesViewData.getYesterdayResult()
                .peakPoints;
        Tides.TidePeakPoint beforeTide=null;

        if(i>0){
            if(peakPointList.size()>i-1){
                return peakPointList.get(i-1);
            }
        }else {
            for(Tides.TidePeakPoint tidePeakPoint:peakPointList){
                    if(tidePeakPoint.getMinuts()<=minute){
                        // Keeps the later of the current candidate and this peak, so the scan ends
                        // on the latest qualifying peak whatever the list order.
                        if(beforeTide!=null&&beforeTide.getMinuts()<tidePeakPoint.getMinuts()){
                            beforeTide=tidePeakPoint;
                        }
                        if(beforeTide==null){
                            beforeTide=tidePeakPoint;
                        }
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
     * With i>0 and in range, returns today's peak at index i. With i==0 it returns the first peak
     * at or after minute. In every other case it returns tomorrow's first peak, or null when
     * tomorrow has none.
     */
    private static Tides.TidePeakPoint rearTides(TidesViewData tidesViewData, int minute,int i){

        List<Tides.TidePeakPoint> peakPointList=tidesViewData.getResult()
                .peakPoints;

        if(i>0){
            if(i<=peakPointList.size()-1){
                return peakPointList.get(i);
            }
        }else {
            for(Tides.TidePeakPoint tidePeakPoint:peakPointList){
                if(tidePeakPoint.getMinuts()>=minute){
                    return tidePeakPoint;
                }
            }
        }

        List<Tides.TidePeakPoint> peakPointListV2=tidesViewData.getTomorrowResult()
                .peakPoints;
        if(peakPointListV2!=null&&peakPointListV2.size()>0){
            return peakPointListV2.get(0);
        }else {
            return null;
        }

    }

    private static String getName(int name){
        return StringUtils.getString(name);
    }



}
