/*
 * Turns raw weather and tide readings into display values: integer levels, TideWeatherEnum values,
 * localized strings, image base names and background drawable ids. Most methods first place a
 * number into a band through a chain of comparisons, then map that band to an R.string or
 * R.drawable id, which StringUtils.getString or the caller resolves. getWeatherState (hourly, with
 * precipitation scaled by four) and getWeatherStateDaily classify precipitation, cloud cover and
 * snow into a WeatherState. That state feeds the name, icon, four-way summary and background
 * helpers, which pick day or night from the sunrise and sunset hours of a SunMoonTime. Every
 * method is static and keeps nothing between calls except the log tag, so call order does not
 * matter.
 */
package com.brivanex.abp.tideweather.tidev2.util;

import com.brivanex.R;
import com.brivanex.abp.tideweather.tidev2.arithmetic.ChineseCalendarGB;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.SunMoonTime;
import com.brivanex.util.Global;
import com.brivanex.util.LanguageUtil;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import com.brivanex.util.Utility;
import com.brivanex.util.UtilityDateTime;
import unnamed.GeoHash;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TideWeatherUtil {
    /**
     * Log tag for the Loger.i calls in getUVlevel, getWeatherImage and getWeatherBg. getUVlevelStr
     * and getUVlevelAdvise declare a local int with the same name, which hides this field inside
     * those two methods.
     */
    static String tag="TideWeatherUtil";
    /**
     * 得到潮信等级
     * @param date
     * @return
     */
    public static int getTidalLevel(String date){
        // Levels come from string equality against the current resource text. Only an exact match
        // with the Spring text gives 1, and only an exact match with the Middle text gives 2. Any
        // other name, Neap included, falls through to 3, and a null name would throw on equals.
        String tideName= ChineseCalendarGB.getInstance().getTideName(date);
        if (tideName.equals(StringUtils.getString(R.string.Weather_MonthTide_Spring))){
            return 1;
        }else if(tideName.equals(StringUtils.getString(R.string.Weather_MonthTide_Middle))){
            return 2;
        }
      return 3;
    }
    /**
     * 获取紫外线等级
     * @param uv
     * @return
     */
    public static String getUVlevelStr(float uv){
        String str="N/A";
        // getUVlevel returns a level from 1 to 5, and each level selects one text here. For
        // example, uv 5.5 is above 4 and at most 6, so it is level 3 and returns the Medium text.
        int tag=getUVlevel(uv);
        int id=0;
        switch (tag){
            case 1:
                id=R.string.Weather_Weather_Weakest;
            break;
            case 2:
                id=R.string.Weather_Weather_Weak;
                break;
            case 3:
                id=R.string.Weather_Weather_Medium;
                break;
            case 4:
                id=R.string.Weather_Weather_Strong;
                break;
            case 5:
                id=R.string.Weather_Weather_VeryStrong;
                break;

        }
        // Generated resource ids are positive, so id>0 means a case picked a string. If none did,
        // the "N/A" default is returned.
        if (id>0){
            str=StringUtils.getString(id);
        }
        return str;
    }

    public static String getUVlevelAdvise(float uv){
        String str="N/A";
        // The bands are the same as in getUVlevelStr, but this returns the advice text. For
        // example, uv 10 is above 9, so it is level 5 and returns UV_VeryStrong_intro.
        int tag=getUVlevel(uv);
        int id=0;
        switch (tag){
            case 1:
                id=R.string.UV_Weakest_intro;
            break;
            case 2:
                id=R.string.UV_Weak_intro;
                break;
            case 3:
                id=R.string.UV_Medium_intro;
                break;
            case 4:
                id=R.string.UV_Strong_intro;
                break;
            case 5:
                id=R.string.UV_VeryStrong_intro;
                break;

        }
        if (id>0){
            str=StringUtils.getString(id);
        }
        return str;
    }

    public static String getAqilevelInfo(int aqi){
        String str="N/A";
        // getAqilevel returns 1 to 6, and each value selects one intro text. For example, aqi 120
        // is above 100 and at most 150, so it is level 3 and returns Aqi_MildContamination_intro.
        int tag=getAqilevel(aqi);
        int id=0;
        switch (tag){
            case 1:
                id=R.string.Aqi_Excellent_intro;
            break;
            case 2:
                id=R.string.Aqi_AllRight_intro;
                break;
            case 3:
                id=R.string.Aqi_MildContamination_intro;
                break;
            case 4:
                id=R.string.Aqi_MiddleLevelPollution_intro;
                break;
            case 5:
                id=R.string.Aqi_SeriousContamination_intro;
                break;
            case 6:
                id=R.string.Aqi_SevereContamination_intro;
                break;
        }
        if (id>0){
            str=StringUtils.getString(id);
        }
        return str;
    }


    public static String getTidalLevelStr(int tag){
        // The Spring text is also the fallback, so any tag other than 2 or 3, such as 0 or 7,
        // returns the same text as tag 1.
        String str=StringUtils.getString(R.string.Weather_MonthTide_Spring);
        switch (tag){
            case 1:
                str=StringUtils.getString(R.string.Weather_MonthTide_Spring);
                break;
            case 2:
                str= StringUtils.getString(R.string.Weather_MonthTide_Middle);
                break;
            case 3:
                str= StringUtils.getString(R.string.Weather_MonthTide_Neap);
                break;
        }
        return str;
    }
    public static TideWeatherEnum.TemperatureLevel getTemperatureLevel(float Temperature){
        // Each band includes its upper bound. -10 is SevereCold, 0 is Cold, 10 is Cool, 27 is
        // Warm, 35 is Muggy and 37 is Hot. For example, 27.5 is Muggy, and anything above 37 is
        // Scorch. NaN fails every comparison and so also lands in Scorch.
        TideWeatherEnum.TemperatureLevel ret= TideWeatherEnum.TemperatureLevel.TW_TemperatureLevelSevereCold;
        if (Temperature<=-10){
            ret= TideWeatherEnum.TemperatureLevel.TW_TemperatureLevelSevereCold;
        }else if (Temperature>-10&&Temperature<=0){
            ret= TideWeatherEnum.TemperatureLevel.TW_TemperatureLevelCold;

        }else if (Temperature>0&&Temperature<=10){
            ret= TideWeatherEnum.TemperatureLevel.TW_TemperatureLevelCool;

        }else if (Temperature>10&&Temperature<=27){
            ret= TideWeatherEnum.TemperatureLevel.TW_TemperatureLevelWarm;

        }else if (Temperature>27&&Temperature<=35){
            ret= TideWeatherEnum.TemperatureLevel.TW_TemperatureLevelMuggy;

        }else if (Temperature>35&&Temperature<=37){
            ret= TideWeatherEnum.TemperatureLevel.TW_TemperatureLevelHot;

        }else {
            ret= TideWeatherEnum.TemperatureLevel.TW_TemperatureLevelScorch;
        }

        return ret;
    }

    public static TideWeatherEnum.WaveLevel getWaveLevel(double surf_wh){
        // Unlike the temperature bands, these upper bounds (after the calm band) are exclusive.
        // For example, 1.25 is Moderate, not Slight, and 14 or more is Phenomenal. Only values at
        // or below -0.5 give None, and NaN fails every test and ends as Phenomenal.
        TideWeatherEnum.WaveLevel  ret= TideWeatherEnum.WaveLevel.TW_WaveLevelNone;
        if (surf_wh<=-0.5){
            ret= TideWeatherEnum.WaveLevel.TW_WaveLevelNone;
        }else if (surf_wh<=0){
            ret= TideWeatherEnum.WaveLevel.TW_WaveLevelCalm;

        }else if (surf_wh<0.1){
            ret= TideWeatherEnum.WaveLevel.TW_WaveLevelLight;

        }else if (surf_wh<0.5){
            ret= TideWeatherEnum.WaveLevel.TW_WaveLevelSmooth;

        }else if (surf_wh<1.25){
            ret= TideWeatherEnum.WaveLevel.TW_WaveLevelSlight;

        }else if (surf_wh<2.5){
            ret= TideWeatherEnum.WaveLevel.TW_WaveLevelModerate;

        }else if (surf_wh<4){
            ret= TideWeatherEnum.WaveLevel.TW_WaveLevelTough;

        }else if (surf_wh<6){
            ret= TideWeatherEnum. WaveLevel.TW_WaveLevelVeryTough;
        }else if (surf_wh<9){
            ret= TideWeatherEnum.WaveLevel.TW_WaveLevelHigh;

        }else if (surf_wh<14){
            ret= TideWeatherEnum. WaveLevel.TW_WaveLevelVeryHigh;
        }else {
            ret= TideWeatherEnum.WaveLevel.TW_WaveLevelPhenomenal;
        }

        return ret;
    }
    public static String getWaveStr2(double surf_wh){
        // Same cut points as getWaveLevel but with no None band, so every value at or below 0,
        // negative included, gets the calm intro. Intro texts are assigned per band as written:
        // 0.5 up to 1.25 takes Wave_Moderate_intro, and 14 or more takes Wave_NoteSea_intro.
        int int_id=R.string.Wave_Calm_intro;
        if (surf_wh<=0){
            int_id=R.string.Wave_Calm_intro ;
        }else if (surf_wh<0.1){
            int_id=R.string.Wave_Light_intro;

        }else if (surf_wh<0.5){
            int_id=R.string.Wave_Smooth_intro;

        }else if (surf_wh<1.25){
            int_id=R.string.Wave_Moderate_intro;

        }else if (surf_wh<2.5){
            int_id=R.string.Wave_Tough_intro;

        }else if (surf_wh<4){
            int_id=R.string.Wave_VeryTough_intro;
        }else if (surf_wh<6){
            int_id=R.string.Wave_High_intro;

        }else if (surf_wh<9){
            int_id=R.string.Wave_VeryHigh_intro;

        }else if (surf_wh<14){
            int_id=R.string.Wave_Phenomenal_intro;
        }else {
            int_id=R.string.Wave_NoteSea_intro;

        }
        return StringUtils.getString(int_id);
    }

    public static int getUVlevel(float uv_index){
        // Upper bounds are inclusive: 2 is level 1, 2.1 is level 2, 9 is level 4 and 9.5 is level
        // 5. Negative values are level 1, and NaN fails every test and ends at level 5. The input
        // and the result are both logged on each call.
        int ret=1;
        Loger.i(tag,"----uv-"+uv_index);
        if (uv_index<=2){
            ret=1;
        }else if (uv_index<=4){
            ret=2;
        }else if (uv_index<=6){
            ret=3;
        }else if (uv_index<=9){
            ret=4;
        }else {
            ret=5;
        }
        Loger.i(tag,"----ret-"+ret);
        return ret;
    }
    public static String getWaveStr(double surf_wh){
        // Same cut points as getWaveLevel, without its None band. A reading at or below 0,
        // negative included, is calm, and 14 or more gives the Phenomenal text.
        int int_id=R.string.Weather_Tide_WaveCalm;
        if (surf_wh<=0){
            int_id=R.string.Weather_Tide_WaveCalm ;
        }else if (surf_wh<0.1){
            int_id=R.string.Weather_Tide_WaveLight;

        }else if (surf_wh<0.5){
            int_id=R.string.Weather_Tide_WaveSmooth;

        }else if (surf_wh<1.25){
            int_id=R.string.Weather_Tide_WaveSlight;

        }else if (surf_wh<2.5){
            int_id=R.string.Weather_Tide_WaveModerate;

        }else if (surf_wh<4){
            int_id=R.string.Weather_Tide_WaveTough;

        }else if (surf_wh<6){
            int_id=R.string.Weather_Tide_WaveVeryTough;
        }else if (surf_wh<9){
            int_id=R.string.Weather_Tide_WaveHigh;

        }else if (surf_wh<14){
            int_id=R.string.Weather_Tide_VeryHigh;
        }else {
            int_id=R.string.Weather_Tide_Phenomenal;
        }
        return StringUtils.getString(int_id);
    }
    /**
     * 范围【0 度,360 度】
     * @return
     */
    public static TideWeatherEnum.WindDirection getWindDirection(double degree){
        // East is the fallback. It is reached by the 67.5 to 112.5 test and also by NaN, which
        // fails every comparison.
        TideWeatherEnum.WindDirection ret= TideWeatherEnum.WindDirection.TW_Direction_E;
        // Each of the eight sectors is 45 degrees wide and centred on its compass point. The lower
        // edge is inclusive, so 22.5 is NE and 337.5 is N. North covers the wrap-around: 350 and
        // 10 are both N. Values outside 0 to 360, such as 400 or -30, also satisfy this test and
        // become N.
        if (degree>=337.5||degree<22.5){
            ret= TideWeatherEnum.WindDirection.TW_Direction_N;
        }else  if (degree>=22.5&&degree<67.5){
            ret= TideWeatherEnum.WindDirection.TW_Direction_NE;
        }else  if (degree>=67.5&&degree<112.5){
            ret= TideWeatherEnum.WindDirection.TW_Direction_E;
        }else  if (degree>=112.5&&degree<157.5){
            ret= TideWeatherEnum.WindDirection.TW_Direction_SE;
        }else  if (degree>=157.5&&degree<202.5){
            ret= TideWeatherEnum.WindDirection.TW_Direction_S;
        }else  if (degree>=202.5&&degree<247.5){
            ret= TideWeatherEnum.WindDirection.TW_Direction_SW;
        }else  if (degree>=247.5&&degree<292.5){
            ret= TideWeatherEnum.WindDirection.TW_Direction_W;
        }else  if (degree>=292.5&&degree<337.5){
            ret= TideWeatherEnum.WindDirection.TW_Direction_NW;
        }
        return ret;
    }

    /**
     * 范围【0 度,360 度】
     * @param degree
     * @return
     */
    public static String getWindDirectionStr(double degree){
        // When LanguageUtil.isEnSetting is true for Global.CONTEXT, the fixed abbreviation from
        // getDirectionEN is returned and no resource is read.
        if(LanguageUtil.isEnSetting(Global.CONTEXT)){
            return getDirectionEN(degree);
        }
        // The tests run east first and north last. By the final branch, every degree from 0 to 360
        // except 22.5 up to 67.5 has been caught, so degree>=22.5 alone is enough to pick NE
        // there.
        int int_id=R.string.Weather_Details_E;
        if (degree>=67.5&&degree<112.5){
            int_id=R.string.Weather_Details_E;
        }else  if (degree>=112.5&&degree<157.5){
            int_id=R.string.Weather_Details_SE;
        }else  if (degree>=157.5&&degree<202.5){
            int_id=R.string.Weather_Details_S;
        }else  if (degree>=202.5&&degree<247.5){
            int_id=R.string.Weather_Details_SW;
        }else  if (degree>=247.5&&degree<292.5){
            int_id=R.string.Weather_Details_W;
        }else  if (degree>=292.5&&degree<337.5){
            int_id=R.string.Weather_Details_NW;
        }else if (degree>=337.5||degree<22.5){
            int_id=R.string.Weather_Details_N;
        }else if (degree>=22.5){
            int_id=R.string.Weather_Details_NE;
        }

        return StringUtils.getString(int_id);
    }
    public static String getWindDirectionStr2(double degree){
        // The abbreviation gets a trailing space here, unlike getWindDirectionStr. Otherwise the
        // sectors and their order match getWindDirectionStr, and the result is the wind-word
        // resource, such as the NortheastWind text for 45.
        if(LanguageUtil.isEnSetting(Global.CONTEXT)){
            return getDirectionEN(degree)+" ";
        }
        int int_id=R.string.Weather_Details_EastWind;
        if (degree>=67.5&&degree<112.5){
            int_id=R.string.Weather_Details_EastWind;
        }else  if (degree>=112.5&&degree<157.5){
            int_id=R.string.Weather_Details_SoutheastWind;
        }else  if (degree>=157.5&&degree<202.5){
            int_id=R.string.Weather_Details_SouthWind;
        }else  if (degree>=202.5&&degree<247.5){
            int_id=R.string.Weather_Details_SouthwestWind;
        }else  if (degree>=247.5&&degree<292.5){
            int_id=R.string.Weather_Details_WestWind;
        }else  if (degree>=292.5&&degree<337.5){
            int_id=R.string.Weather_Details_NorthwestWind;
        }else if (degree>=337.5||degree<22.5){
            int_id=R.string.Weather_Details_NorthWind;
        }else if (degree>=22.5){
            int_id=R.string.Weather_Details_NortheastWind;
        }

        return StringUtils.getString(int_id);
    }
    public static String getDirectionEN(double degree){
        // Sectors match getWindDirection. The text is a fixed Latin abbreviation that does not
        // depend on locale. NaN passes no test and keeps the "E" default.
        String str="E";
        if (degree>=67.5&&degree<112.5){
            str="E";
        }else  if (degree>=112.5&&degree<157.5){
            str="SE";
        }else  if (degree>=157.5&&degree<202.5){
            str="S";
        }else  if (degree>=202.5&&degree<247.5){
            str="SW";
        }else  if (degree>=247.5&&degree<292.5){
            str="W";
        }else  if (degree>=292.5&&degree<337.5){
            str="NW";
        }else if (degree>=337.5||degree<22.5){
            str="N";
        }else if (degree>=22.5&&degree<67.5){
            str="NE";
        }
        return str;
    }
    public static TideWeatherEnum.WindLevel getWindSpeed(float speed){
        // Negative speeds are below 1 and so are level 0.
        TideWeatherEnum.WindLevel  ret= TideWeatherEnum.WindLevel.TW_WindLevel0;
        // Bounds after the first are inclusive. A speed of 10 is level 3 while 10.1 is level 4, and
        // 6 is still level 2. Anything above 63, including NaN, falls to level 12.
        if (speed<1){
            ret= TideWeatherEnum.WindLevel.TW_WindLevel0;
        }else  if (speed<=3){
            ret= TideWeatherEnum.WindLevel.TW_WindLevel1;
        }else  if (speed<=6){
            ret= TideWeatherEnum.WindLevel.TW_WindLevel2;
        }else  if (speed<=10){
            ret= TideWeatherEnum.WindLevel.TW_WindLevel3;
        }else  if (speed<=16){
            ret= TideWeatherEnum.WindLevel.TW_WindLevel4;
        }else  if (speed<=21){
            ret= TideWeatherEnum.WindLevel.TW_WindLevel5;
        }else  if (speed<=27){
            ret= TideWeatherEnum.WindLevel.TW_WindLevel6;
        }else  if (speed<=33){
            ret= TideWeatherEnum.WindLevel.TW_WindLevel7;
        }else  if (speed<=40){
            ret= TideWeatherEnum.WindLevel.TW_WindLevel8;
        }else  if (speed<=47){
            ret= TideWeatherEnum.WindLevel.TW_WindLevel9;
        }else  if (speed<=55){
            ret= TideWeatherEnum.WindLevel.TW_WindLevel10;
        }else  if (speed<=63){
            ret= TideWeatherEnum.WindLevel.TW_WindLevel11;
        }else {
            ret= TideWeatherEnum.WindLevel.TW_WindLevel12;
        }


        return ret;
    }
    public static String getWindSpeedStr(float speed){
        TideWeatherEnum.WindLevel speedLevel=  getWindSpeed(speed);
        // The enum ordinal is used as the map key. This relies on TW_WindLevel0 to TW_WindLevel12
        // having ordinals 0 to 12 so that they line up with the keys in initSpend. For example,
        // speed 12 is level 4 and gives the WindModerate text.
        return StringUtils.getString( initSpend().get(speedLevel.ordinal()));
    }
    public static String getWindSpeedStr2(float speed){
        TideWeatherEnum.WindLevel speedLevel=  getWindSpeed(speed);
        // Stays empty only if the level matches none of the thirteen cases below. Each case reads
        // that level's intro text.
        String str="";
        switch (speedLevel) {
            case TW_WindLevel0:
                str = StringUtils.getString(R.string.WindLevel_0_intro);
                break;
            case TW_WindLevel1:
                str = StringUtils.getString(R.string.WindLevel_1_intro);
                break;
            case TW_WindLevel2:
                str = StringUtils.getString(R.string.WindLevel_2_intro);
                break;
            case TW_WindLevel3:
                str = StringUtils.getString(R.string.WindLevel_3_intro);
                break;
            case TW_WindLevel4:
                str = StringUtils.getString(R.string.WindLevel_4_intro);
                break;
            case TW_WindLevel5:
                str = StringUtils.getString(R.string.WindLevel_5_intro);
                break;
            case TW_WindLevel6:
                str = StringUtils.getString(R.string.WindLevel_6_intro);
                break;
            case TW_WindLevel7:
                str = StringUtils.getString(R.string.WindLevel_7_intro);
                break;
            case TW_WindLevel8:
                str = StringUtils.getString(R.string.WindLevel_8_intro);
                break;
            case TW_WindLevel9:
                str = StringUtils.getString(R.string.WindLevel_9_intro);
                break;
            case TW_WindLevel10:
                str = StringUtils.getString(R.string.WindLevel_10_intro);
                break;
            case TW_WindLevel11:
                str = StringUtils.getString(R.string.WindLevel_11_intro);
                break;
            case TW_WindLevel12:
                str = StringUtils.getString(R.string.WindLevel_12_intro);
                break;
        }
        return str;
    }
    public static String getWindSpeedStr(int speedLevel){
        // A level outside 0 to 12 has no key in the map, so get returns null for it.
        return StringUtils.getString( initSpend().get(speedLevel));
    }
    private static Map<Integer,Integer> initSpend(){
        // A new map of thirteen entries, keyed 0 to 12, is built on every call. Each key is a wind
        // level and each value is its R.string id.
        Map<Integer,Integer> roomStringKey=new HashMap<>();
        roomStringKey.put(0,R.string.Weather_Details_WindCalm);
        roomStringKey.put(1,R.string.Weather_Details_WindLight);
        roomStringKey.put(2,R.string.Weather_Details_WindBreeze);
        roomStringKey.put(3,R.string.Weather_Details_WindGentle);
        roomStringKey.put(4,R.string.Weather_Details_WindModerate);
        roomStringKey.put(5,R.string.Weather_Details_WindFresh);
        roomStringKey.put(6,R.string.Weather_Details_WindStrong);
        roomStringKey.put(7,R.string.Weather_Details_WindNeargale);
        roomStringKey.put(8,R.string.Weather_Details_WindGale);
        roomStringKey.put(9,R.string.Weather_Details_WindPowerful);
        roomStringKey.put(10,R.string.Weather_Details_WindStorm);
        roomStringKey.put(11,R.string.Weather_Details_WindViolent);
        roomStringKey.put(12,R.string.Weather_Details_WindHurricane);

        return roomStringKey;
    }
    public static TideWeatherEnum.WeatherState4 getWeather4(float precipitation,float tcloudcover,float hcloudcover, float snow_w_cm){
        TideWeatherEnum.WeatherState state=getWeatherState(precipitation,tcloudcover,hcloudcover,snow_w_cm);
        // Collapses the detailed state into four groups. Sunny, cloudy and partly cloudy all count
        // as sunny. Overcast stays overcast. The four rain strengths and shower become rain, and
        // the four snow strengths and snow shower become snow.
        TideWeatherEnum.WeatherState4 state4= TideWeatherEnum.WeatherState4.TW_WeatherStateSunny;
        switch (state){
            case TW_WeatherStateSunny:
            case TW_WeatherStateCloudy:
            case TW_WeatherStatePartlyCloudy:

                state4=TideWeatherEnum.WeatherState4.TW_WeatherStateSunny;
                break;
            case TW_WeatherStateOvercast:
                state4=TideWeatherEnum.WeatherState4.TW_WeatherStateOvercast;
                break;
            case TW_WeatherStateLightRain:
            case TW_WeatherStateModerateRain:
            case TW_WeatherStateHeavyRain:
            case TW_WeatherStateHardRain:
            case TW_WeatherStateShower:

                state4=TideWeatherEnum.WeatherState4.TW_WeatherStateRain;
                break;
            case TW_WeatherStateLightSnow:
            case TW_WeatherStateModerateSnow:
            case TW_WeatherStateHeavySnow:
            case TW_WeatherStateHardSnow:
            case TW_WeatherStateSnowShower:
                state4=TideWeatherEnum.WeatherState4.TW_WeatherStateSnow;
                break;
        }
        return state4;

    }
    public static TideWeatherEnum.WeatherState getWeatherState(float precipitation,float tcloudcover,float hcloudcover, float snow_w_cm){

        // The parameter is multiplied by four before any test, so every threshold below applies to
        // four times the reading. For example, an input of 0.5 is tested as 2.
        precipitation=precipitation*4;
        TideWeatherEnum.WeatherState state= TideWeatherEnum.WeatherState.TW_WeatherStateSunny;
        // Any positive snow_w_cm picks the snow branch. Zero or negative snow uses the rain
        // branch, whatever the precipitation is.
        if (snow_w_cm>0){//下雪
            // Heavy total cloud (80 or more) or scaled precipitation above 1 means the strength
            // bands decide. For example, input 0.5 becomes 2 and gives ModerateSnow, and input 2
            // becomes 8 and gives HardSnow.
            if (tcloudcover>=80||precipitation>1){
                if (precipitation>0&&precipitation<=1){
                    state= TideWeatherEnum.WeatherState.TW_WeatherStateLightSnow;
                }else if (precipitation>1&&precipitation<=3){
                    state= TideWeatherEnum.WeatherState.TW_WeatherStateModerateSnow;
                }else if (precipitation>3&&precipitation<=6){
                    state= TideWeatherEnum.WeatherState.TW_WeatherStateHeavySnow;
                }else if (precipitation>6){
                    state= TideWeatherEnum.WeatherState.TW_WeatherStateHardSnow;
                }else {
                    // Reached when cloud is 80 or more but scaled precipitation is not positive,
                    // for example 0 or a negative reading.
                    state= TideWeatherEnum.WeatherState.TW_WeatherStateOvercast;
                }
            }else {
                // With lighter cloud the state follows cloud tiers. Total cloud of 40 or more, or
                // high cloud of 60 or more, is cloudy. Total cloud of 10 or more, or high cloud of
                // 40 or more, is partly cloudy. Anything less is sunny.
                if (tcloudcover>=40||hcloudcover>=60){
                    // In the snow branch any nonzero precipitation, even a negative one, turns the
                    // tier into a snow shower. The rain branch instead needs at least 0.1.
                    if (precipitation!=0){
                        state= TideWeatherEnum.WeatherState.TW_WeatherStateSnowShower;
                    }else {
                        state= TideWeatherEnum.WeatherState.TW_WeatherStateCloudy;
                    }

                }else if (tcloudcover>=10||hcloudcover>=40){
                    if (precipitation!=0){
                        state= TideWeatherEnum.WeatherState.TW_WeatherStateSnowShower;
                    }else {
                        state= TideWeatherEnum.WeatherState.TW_WeatherStatePartlyCloudy;
                    }

                } else {
                    if (precipitation!=0){
                        state= TideWeatherEnum.WeatherState.TW_WeatherStateSnowShower;
                    }else {
                        state= TideWeatherEnum.WeatherState.TW_WeatherStateSunny;
                    }
                }
            }
        }else {//下雨
            // Rain strength bands apply when total cloud is 80 or more, or when scaled
            // precipitation is above 5. For example, input 2 is tested as 8, which is above 5, so
            // it is ModerateRain whatever the cloud cover.
            if (tcloudcover>=80||precipitation>5){
                // Bands on the scaled value: 0.1 to 5 is light, above 5 to 15 is moderate, above
                // 15 to 30 is heavy, and above 30 is hard.
                if (precipitation>=0.1&&precipitation<=5){
                    state= TideWeatherEnum.WeatherState.TW_WeatherStateLightRain;
                }else if (precipitation>5&&precipitation<=15){
                    state= TideWeatherEnum.WeatherState.TW_WeatherStateModerateRain;
                }else if (precipitation>15&&precipitation<=30){
                    state= TideWeatherEnum.WeatherState.TW_WeatherStateHeavyRain;
                }else if (precipitation>30){
                    state= TideWeatherEnum.WeatherState.TW_WeatherStateHardRain;
                }else {
                    // Heavy cloud with scaled precipitation under 0.1 gives overcast rather than
                    // rain.
                    state= TideWeatherEnum.WeatherState.TW_WeatherStateOvercast;
                }
            }else {
                // Same cloud tiers as the snow branch, but a scaled amount of 0.1 or more makes
                // the tier a shower. For example, input 1 is scaled to 4; with total cloud 50 this
                // is not heavy and not above 5, so the first tier applies and the result is
                // Shower.
                if (tcloudcover>=40||hcloudcover>=60){
                    if (precipitation<0.1){
                        state= TideWeatherEnum.WeatherState.TW_WeatherStateCloudy;
                    }else {
                        state= TideWeatherEnum.WeatherState.TW_WeatherStateShower;
                    }

                }else if (tcloudcover>=10||hcloudcover>=40){
                    if (precipitation<0.1){
                        state= TideWeatherEnum.WeatherState.TW_WeatherStatePartlyCloudy;
                    }else {
                        state= TideWeatherEnum.WeatherState.TW_WeatherStateShower;
                    }

                } else {
                    if (precipitation<0.1){
                        state= TideWeatherEnum.WeatherState.TW_WeatherStateSunny;
                    }else {
                        state= TideWeatherEnum.WeatherState.TW_WeatherStateShower;
                    }
                }
            }
        }
        return state;
    }
    public static TideWeatherEnum.WeatherState getWeatherStateDaily(float precipitation,float tcloudcover,float hcloudcover, float snow_w_cm){
        // Same structure as getWeatherState, but precipitation is used as given, with no scaling,
        // against larger cut points.
        TideWeatherEnum.WeatherState state= TideWeatherEnum.WeatherState.TW_WeatherStateSunny;
        if (snow_w_cm>0){//下雪
            // Snow bands here are up to 2.5 light, up to 5 moderate, up to 10 heavy and above 10
            // hard.
            if (tcloudcover>=80||precipitation>2.5){
                if (precipitation>0&&precipitation<=2.5){
                    state= TideWeatherEnum.WeatherState.TW_WeatherStateLightSnow;
                }else if (precipitation>2.5&&precipitation<=5){
                    state= TideWeatherEnum.WeatherState.TW_WeatherStateModerateSnow;
                }else if (precipitation>5&&precipitation<=10){
                    state= TideWeatherEnum.WeatherState.TW_WeatherStateHeavySnow;
                }else if (precipitation>10){
                    state= TideWeatherEnum.WeatherState.TW_WeatherStateHardSnow;
                }else {
                    state= TideWeatherEnum.WeatherState.TW_WeatherStateOvercast;
                }
            }else {
                if (tcloudcover>=40||hcloudcover>=60){
                    if (precipitation!=0){
                        state= TideWeatherEnum.WeatherState.TW_WeatherStateSnowShower;
                    }else {
                        state= TideWeatherEnum.WeatherState.TW_WeatherStateCloudy;
                    }

                }else if (tcloudcover>=10||hcloudcover>=40){
                    if (precipitation!=0){
                        state= TideWeatherEnum.WeatherState.TW_WeatherStateSnowShower;
                    }else {
                        state= TideWeatherEnum.WeatherState.TW_WeatherStatePartlyCloudy;
                    }

                } else {
                    if (precipitation!=0){
                        state= TideWeatherEnum.WeatherState.TW_WeatherStateSnowShower;
                    }else {
                        state= TideWeatherEnum.WeatherState.TW_WeatherStateSunny;
                    }
                }
            }
        }else {//下雨
            // Rain bands here are 0.1 to 10 light, above 10 to 25 moderate, above 25 to 50 heavy
            // and above 50 hard. For example, 12 with no snow is ModerateRain. The hourly method
            // would scale 12 to 48 and give HardRain.
            if (tcloudcover>=80||precipitation>10){
                if (precipitation>=0.1&&precipitation<=10){
                    state= TideWeatherEnum.WeatherState.TW_WeatherStateLightRain;
                }else if (precipitation>10&&precipitation<=25){
                    state= TideWeatherEnum.WeatherState.TW_WeatherStateModerateRain;
                }else if (precipitation>25&&precipitation<=50){
                    state= TideWeatherEnum.WeatherState.TW_WeatherStateHeavyRain;
                }else if (precipitation>50){
                    state= TideWeatherEnum.WeatherState.TW_WeatherStateHardRain;
                }else {
                    state= TideWeatherEnum.WeatherState.TW_WeatherStateOvercast;
                }
            }else {
                if (tcloudcover>=40||hcloudcover>=60){
                    if (precipitation<0.1){
                        state= TideWeatherEnum.WeatherState.TW_WeatherStateCloudy;
                    }else {
                        state= TideWeatherEnum.WeatherState.TW_WeatherStateShower;
                    }

                }else if (tcloudcover>=10||hcloudcover>=40){
                    if (precipitation<0.1){
                        state= TideWeatherEnum.WeatherState.TW_WeatherStatePartlyCloudy;
                    }else {
                        state= TideWeatherEnum.WeatherState.TW_WeatherStateShower;
                    }

                } else {
                    if (precipitation<0.1){
                        state= TideWeatherEnum.WeatherState.TW_WeatherStateSunny;
                    }else {
                        state= TideWeatherEnum.WeatherState.TW_WeatherStateShower;
                    }
                }
            }
        }
        return state;
    }
    public static String getWeatherImgage(int code,long timeStrap,String geohash){
        // The code is treated as one-based and clamped to indexes 0 to 13. For example, code 1
        // becomes index 0, and 0 or less also becomes 0. Codes of 15 or more become 13.
        code=code-1;
        if (code<0){
            code=0;
        }else if (code>=14){
            code=13;
        }
        // Picks the state by declaration order in WeatherState, so this relies on at least
        // fourteen constants being declared in the order the codes use.
        TideWeatherEnum.WeatherState state = TideWeatherEnum.WeatherState.values()[code];
        // The date text is split on "-". Its first three parts must parse as integers (year,
        // month, day for SunMoonTime), or parseInt throws.
        String date=UtilityDateTime.timestampToDate(timeStrap);
        String[] dates=date.split("-");
        // The two decoded values are passed to SunMoonTime with index 1 first and index 0 second.
        double[] latlng=GeoHash.decode(geohash);
        SunMoonTime sunMoonTime= SunMoonTime.getSunMoonTime(latlng[1],latlng[0],Integer.parseInt(dates[0]),Integer.parseInt(dates[1]),Integer.parseInt(dates[2]), Utility.getTimeZoneD());
        Date d=new Date(timeStrap);
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(d);
        // The hour is read in the device's default time zone through Calendar. The sun times above
        // use Utility.getTimeZoneD.
        int hours1=calendar.get(Calendar.HOUR_OF_DAY);

        boolean isDay=false;
        // Only the hour part, index 0, of sunrise and sunset is compared. With rise 6 and set 18,
        // hours 6 to 18 are day, so 18:59 is still day and 19 is night. When rise is not before
        // set, day wraps midnight. For example, with rise 22 and set 10, hours 23 and 3 are day
        // and 15 is night. Equal hours, such as rise 6 and set 6, count every hour as day.
        if(sunMoonTime.getSunRise()[0]<sunMoonTime.getSunSet()[0]){
            isDay=(hours1>=sunMoonTime.getSunRise()[0]&&hours1<=sunMoonTime.getSunSet()[0]);
        }else {
            isDay=(hours1>=sunMoonTime.getSunRise()[0]||hours1<=sunMoonTime.getSunSet()[0]);
        }
        String imageName=getWeatherEnumToImage(state,isDay);
        return imageName;
    }
    public static String getWeatherImage(SunMoonTime sunMoonTime,int hours,float precipitation,float tcloudcover,float hcloudcover,float snow_w_cm){
        // Same day test as getWeatherImgage, but the caller supplies the hour. The state comes
        // from the hourly classifier, with its scaling by four.
        int hours1= hours;
        boolean isDay=false;
        if(sunMoonTime.getSunRise()[0]<sunMoonTime.getSunSet()[0]){
            isDay=(hours1>=sunMoonTime.getSunRise()[0]&&hours1<=sunMoonTime.getSunSet()[0]);
        }else {
            isDay=(hours1>=sunMoonTime.getSunRise()[0]||hours1<=sunMoonTime.getSunSet()[0]);
        }
        Loger.i(tag,"hours："+hours+"  isDay+"+isDay+" tcloudcover="+tcloudcover
        +" hcloudcover="+hcloudcover);
        String imageName=getWeatherEnumToImage(getWeatherState(precipitation,tcloudcover
                ,hcloudcover,snow_w_cm),isDay);
        return imageName;
    }
    /**
     * The caller decides day or night. The state uses the hourly classifier.
     */
    public static String getWeatherImage(float precipitation, float tcloudcover,
                                         float hcloudcover, float snow_w_cm,boolean isDay){
        return getWeatherEnumToImage(getWeatherState(precipitation,tcloudcover,hcloudcover,snow_w_cm),isDay);
    }


    public static String getWeatherImageDaily(float precipitation,float tcloudcover,float hcloudcover, float snow_w_cm){

        // Always uses the day icons, because isDay is passed as true.
        String imageName=getWeatherEnumToImage(getWeatherStateDaily(precipitation,tcloudcover,hcloudcover,snow_w_cm),true);
        return imageName;
    }
    public static String getWeatherImageDaily(float precipitation,float tcloudcover,float hcloudcover, float snow_w_cm,boolean isDay){

        String imageName=getWeatherEnumToImage(getWeatherStateDaily(precipitation,tcloudcover,hcloudcover,snow_w_cm),isDay);
        return imageName;
    }
    public static String getWeatherEnumToImage(TideWeatherEnum.WeatherState state,boolean isDay){
        // Returns an image base name, not a resource id. Overcast and every graded rain or snow
        // strength have one name used for both day and night. Sunny, cloudy, partly cloudy, shower
        // and snow shower each have a day and a night form.
        String imageName=isDay?"sunshine":"moonshine";
        switch (state) {
            case TW_WeatherStateSunny:
                imageName=isDay?"sunshine":"moonshine";
                break;
            case TW_WeatherStateCloudy:
                imageName=isDay?"cloudy_day":"cloudy_night";
                break;
            case TW_WeatherStatePartlyCloudy:
                imageName=isDay?"cloudy_mini_day":"cloudy_mini_night";
                break;
            case TW_WeatherStateOvercast:
                imageName="cloudy_days";
                break;
            case TW_WeatherStateShower:
                imageName=isDay?"cloudy_day_rainm":"cloudy_night_rainm";
                break;

            case TW_WeatherStateLightRain:
                imageName="rainmini";
                break;
            case TW_WeatherStateModerateRain:
                imageName="rainm";
                break;
            case TW_WeatherStateHeavyRain:
                imageName="rainh";
                break;
            case TW_WeatherStateHardRain:
                imageName="cloudburst";
                break;

            case TW_WeatherStateSnowShower:
                imageName=isDay?"cloudy_day_snowm":"cloudy_night_snow";
                break;
            case TW_WeatherStateLightSnow:
                imageName="snowmini";
                break;
            case TW_WeatherStateModerateSnow:
                imageName="snowm";
                break;
            case TW_WeatherStateHeavySnow:
                imageName="snowh";
                break;
            case TW_WeatherStateHardSnow:
                imageName="blizzard";
                break;

        }
        return imageName;
    }
    public static String getWeatherName(float precipitation, float tcloudcover, float hcloudcover, float snow_w_cm){
        // Uses the hourly classifier, so precipitation is scaled by four before the text is
        // chosen. For example, 0.5 with no snow and cloud 50 is scaled to 2 and gives the Shower
        // text.
        TideWeatherEnum.WeatherState state=getWeatherState(precipitation,tcloudcover,hcloudcover,snow_w_cm);
        int int_id=R.string.Home_General_Sunny;
        switch (state){
            case TW_WeatherStateSunny:
                int_id=R.string.Home_General_Sunny;
                break;
            case TW_WeatherStateCloudy:
                int_id=R.string.Home_General_Cloudy;
                break;
            case TW_WeatherStatePartlyCloudy:
                int_id=R.string.Home_General_PartlyCloudy;
                break;
            case TW_WeatherStateOvercast:
                int_id=R.string.Home_General_Overcast;
                break;
            case TW_WeatherStateLightRain:
                int_id=R.string.Home_General_LightRain;
                break;
            case TW_WeatherStateModerateRain:
                int_id=R.string.Home_General_ModerateRain;
                break;
            case TW_WeatherStateHeavyRain:
                int_id=R.string.Home_General_HeavyRain;
                break;
            case TW_WeatherStateHardRain:
                int_id=R.string.Home_General_Rainstorm;
                break;
            case TW_WeatherStateShower:
                int_id=R.string.Home_General_Shower;
                break;
            case TW_WeatherStateSnowShower:
                int_id=R.string.Home_General_SnowShower;
                break;
            case TW_WeatherStateLightSnow:
                int_id=R.string.Home_General_LightSnow;
                break;
            case TW_WeatherStateModerateSnow:
                int_id=R.string.Home_General_ModerateSnow;
                break;
            case TW_WeatherStateHeavySnow:
                int_id=R.string.Home_General_HeavySnow;
                break;
            case TW_WeatherStateHardSnow:
                int_id=R.string.Home_General_Snowstorm;
                break;

        }
        return StringUtils.getString(int_id);
    }
    /**
     * 体感温度
     * @param temperature 单位摄氏度
     * @param relativeHumidity 相对湿度0-100
     * @return
     */
    public static float getBodyFeelingTemperature(float temperature,float relativeHumidity){
        double ret=0;
        // Temperature is converted to Fahrenheit before the polynomial, and humidity enters as a
        // percent k (50% gives 50), not as a fraction.
        double t_f=32+1.8f*temperature;
        double k=relativeHumidity;
        // Worked example: 30 °C and 50% give t_f 86. The polynomial then gives about 87.89 °F, and
        // the steps below turn that into 31.0 °C.
        ret=-42.379+2.04901523*t_f+10.14333127*k-0.22475541*t_f*k-Math.pow(10,-3)*6.83783*Math.pow(t_f,2)
                -Math.pow(10,-2)*5.481717*Math.pow(k,2)+Math.pow(10,-3)*1.22874*Math.pow(t_f,2)*k
                +Math.pow(10,-4)*8.5282*t_f*Math.pow(k,2)-Math.pow(10,-6)*1.99*Math.pow(t_f,2)*Math.pow(k,2);
        ret=ret-32;
        // 转回摄氏度并保留一位小数
        ret=Math.round(ret/1.8f*10)/10.0f;
        return (float)ret;
    }

    /**
     * 体感温度2
     * @param actualTemperature 实际温度（摄氏度）
     * @param relativeHumidity 相对湿度0-100
     * @param windSpeed 风速
     * @return 体感温度
     */
    public static float getBodyFeelingTemperature1(float actualTemperature,float relativeHumidity,float windSpeed){
        double tmp_c=actualTemperature;
        // 水汽压
        double e=relativeHumidity/100.0*6.105*Math.exp(17.27*tmp_c/(237.7+tmp_c));
        // Wind is multiplied by 0.5144444, the knot-to-metre-per-second factor, and then by 0.65.
        // For example, 20 °C at 50% gives about 20.43 with no wind and about 17.09 with wind 10.
        // The result is not rounded.
        return (float)(tmp_c*1.04+e*0.2-windSpeed*0.5144444f*0.65-2.7);
    }
    public static int getWeatherBg(SunMoonTime sunMoonTime,int hours,float precipitation,float tcloudcover,float hcloudcover,float snow_w_cm){
        Loger.i(tag,"hours："+hours);
        // Same hour-only day test as getWeatherImage, including the wrap-around case where the
        // sunrise hour is not before the sunset hour.
        boolean isDay=false;
        if(sunMoonTime.getSunRise()[0]<sunMoonTime.getSunSet()[0]){
            isDay=(hours>=sunMoonTime.getSunRise()[0]&&hours<=sunMoonTime.getSunSet()[0]);
        }else {
            isDay=(hours>=sunMoonTime.getSunRise()[0]||hours<=sunMoonTime.getSunSet()[0]);
        }
        // Uses the hourly classifier, so precipitation is scaled by four. The inputs and the
        // chosen state are logged before the drawable is picked.
        TideWeatherEnum.WeatherState state=getWeatherState(precipitation,tcloudcover,hcloudcover,snow_w_cm);
        Loger.i(tag,"precipitation："+precipitation+" tcloudcover:"+tcloudcover+" hcloudcover:"+hcloudcover+" snow:"+snow_w_cm);
        Loger.i(tag,"----state:"+state.name());
        return getWeatherBg(state,isDay);
    }
    private static int getWeatherBg(TideWeatherEnum.WeatherState state,boolean isDay){
        // Every rain strength and shower share one rain drawable for day or night, and every snow
        // state shares one snow drawable. Overcast has a single drawable for both day and night.
        int ret=isDay?R.drawable.weather_bg_sunshine:R.drawable.weather_bg_moonshine;
        switch (state) {
            case TW_WeatherStateSunny:
                ret=isDay?R.drawable.weather_bg_sunshine:R.drawable.weather_bg_moonshine;
                break;
            case TW_WeatherStateCloudy:
                ret=isDay?R.drawable.weather_bg_cloudy_day:R.drawable.weather_bg_cloudy_night;
                break;
            case TW_WeatherStatePartlyCloudy:
                ret=isDay?R.drawable.weather_bg_cloudy_mini_day:R.drawable.weather_bg_cloudy_mini_night;
                break;
            case TW_WeatherStateOvercast:
                ret=R.drawable.weather_bg_cloudy_days;
                break;

            case TW_WeatherStateLightRain:
            case TW_WeatherStateModerateRain:
            case TW_WeatherStateHeavyRain:
            case TW_WeatherStateHardRain:
            case TW_WeatherStateShower:

                ret=isDay?R.drawable.weather_bg_day_rain:R.drawable.weather_bg_night_rain;
                break;

            case TW_WeatherStateLightSnow:
            case TW_WeatherStateModerateSnow:
            case TW_WeatherStateHeavySnow:
            case TW_WeatherStateHardSnow:
            case TW_WeatherStateSnowShower:
                ret=isDay?R.drawable.weather_bg_day_snow:R.drawable.weather_bg_night_snow;
                break;

        }
        return ret;
    }

    /**
     * 得到空气质量等级
     * @param aqi 空气质量指数
     * @return
     */
    public static int getAqilevel(int aqi){
        // Upper bounds are inclusive: 50 is level 1, 100 is level 2, 150 is level 3, 200 is level
        // 4 and 300 is level 5. 301 and above is level 6, and negative values are level 1.
        int ret=6;
        if (aqi<=50){
            ret=1;
        }else if (aqi<=100){
            ret=2;
        }else if (aqi<=150){
            ret=3;
        }else if (aqi<=200){
            ret=4;
        }else if (aqi<=300){
            ret=5;
        }else {
            ret=6;
        }

        return ret;
    }
}
