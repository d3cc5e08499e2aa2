/*
 * Turns weather index values into localized labels for display. Each method first picks an
 * R.string id, then resolves it with StringUtils.getString. Dive and surfing levels outside 1 to 3
 * fall back to the lowest label. The other methods keep a type of 0 as a no-match marker and
 * return the literal "N/A" instead; app resource ids are positive, so 0 never collides with a real
 * id. The AQI and UV methods first convert the raw reading to a level through TideWeatherUtil.
 */
package com.brivanex.abp.tideweather.tidev2.util;

import com.brivanex.R;
import com.brivanex.util.StringUtils;

public class TideWeatherIndexStr {
    /**
     * 潜水指数
     *
     * @param diveLe 潜水指数
     * @return String
     */
    public static String getDiveLeStr(int diveLe) {
        int type;
        // Zero, negative values and values above 3 give the same NotDiving label as 1.
        switch (diveLe) {
            case 1:
                type = R.string.Weather_Weather_NotDiving;
                break;
            case 2:
                type = R.string.Weather_Weather_CouldDiving;
                break;
            case 3:
                type = R.string.Weather_Weather_ComfortableDiving;
                break;
            default:
                type = R.string.Weather_Weather_NotDiving;
                break;
        }
        return StringUtils.getString(type);
    }

    /**
     *浪板指数
     * @param wave 冲浪指数
     * @return String
     */
    public static String getSurfingStr(int wave) {
        int type;
        // TW_SurfingLevel2.ordinal() is 2, giving the PreferablySurfing label;
        // TW_SurfingIndexNone, ordinal 0, falls to NoSurfing.
        switch (wave) {
            case 1:
                type = R.string.Weather_Weather_NoSurfing;
                break;
            case 2:
                type = R.string.Weather_Weather_PreferablySurfing;
                break;
            case 3:
                type = R.string.Weather_Weather_SuitableSurfing;
                break;
            default:
                type = R.string.Weather_Weather_NoSurfing;
                break;
        }
        return StringUtils.getString(type);
    }

    /**
     * 礁钓
     *
     * @param level 礁钓指数
     * @return String
     */
    public static String getRockFishingStr(int level) {
        int type = 0;
        // Higher levels rank better, as in TW_RockFishingLevel: 9 and 10 are comfortable, 7 and 8
        // possible, 1 to 6 not advised. The none level 0 (and below) gives "N/A".
        if (level >= 9) {
            type = R.string.Weather_Weather_ComfortableFish;
        } else if (level >= 7) {
            type = R.string.Weather_Weather_CouldJiDiao;
        } else if (level > 0) {
            type = R.string.Weather_Weather_NotJiDiao;
        }
        // Example: level 8 fails the first test and passes the second, giving the CouldJiDiao
        // string; level 0 leaves type at 0 and returns "N/A".
        return type>0?StringUtils.getString(type):"N/A";
    }

    public static String getAqilevelStr(int aqi) {
        int type = 0;
        // Levels 5 and 6 share the SeriousContamination label; any level outside 1 to 6 returns
        // "N/A".
        switch (TideWeatherUtil.getAqilevel(aqi)) {
            case 1:
                type = R.string.Weather_Weather_Excellent;
                break;
            case 2:
                type = R.string.Weather_Weather_AllRight;
                break;
            case 3:
                type = R.string.Weather_Weather_MildContamination;
                break;
            case 4:
                type = R.string.Weather_Weather_MiddleLevelPollution;
                break;
            case 5:
                type = R.string.Weather_Weather_SeriousContamination;
                break;
            case 6:
                type = R.string.Weather_Weather_SeriousContamination;
                break;
        }
        return type>0?StringUtils.getString(type):"N/A";
    }

    /**
     * 紫外线指数
     *
     * @return String
     */
    public static String getUVlevelStr(float uvl) {
        // Levels 1 to 5 run from Weakest to VeryStrong; any other level returns "N/A".
        int uvlevel = TideWeatherUtil.getUVlevel(uvl);
        int type = 0;
        switch (uvlevel) {
            case 1:
                type = R.string.Weather_Weather_Weakest;
                break;
            case 2:
                type = R.string.Weather_Weather_Weak;
                break;
            case 3:
                type = R.string.Weather_Weather_Medium;
                break;
            case 4:
                type = R.string.Weather_Weather_Strong;
                break;
            case 5:
                type = R.string.Weather_Weather_VeryStrong;
                break;
        }
        return type>0?StringUtils.getString(type):"N/A";
    }
    public static String getSwimStr(TideWeatherEnum.TW_SwimmingLevel level) {
        int type = 0;
        // TW_SwimmingIndexNone matches no case and yields "N/A"; a null level throws
        // NullPointerException at the switch.
        switch (level) {
            case TW_SwimmingLevel1:
                type = R.string.Weather_Weather_NoSwimming;
                break;
            case TW_SwimmingLevel2:
                type = R.string.Weather_Weather_CouldSwimming;
                break;
            case TW_SwimmingLevel3:
                type = R.string.Weather_Weather_CanSwimming;
                break;
            case TW_SwimmingLevel4:
                type = R.string.Weather_Weather_PreferablySwimming;
                break;
            case TW_SwimmingLevel5:
                type = R.string.Weather_Weather_SuitableSwimming;
                break;
        }
        return type>0?StringUtils.getString(type):"N/A";
    }
    public static String getFishingLevelStr(TideWeatherEnum.TW_FishingLevel level) {
        int type = 0;
        // Follows the same pattern as getSwimStr: TW_FishingIndexNone yields "N/A" and a null
        // level throws NullPointerException.
        switch (level) {
            case TW_FishingLevel1:
                type = R.string.Weather_Weather_NotConsiderFish;
                break;
            case TW_FishingLevel2:
                type = R.string.Weather_Weather_NotFish;
                break;
            case TW_FishingLevel3:
                type = R.string.Weather_Weather_DisadvantageFish;
                break;
            case TW_FishingLevel4:
                type = R.string.Weather_Weather_ConsiderFish;
                break;
            case TW_FishingLevel5:
                type = R.string.Weather_Weather_CouldFish;
                break;
            case TW_FishingLevel6:
                type = R.string.Weather_Weather_ComfortableFish;
                break;
        }
        return type>0?StringUtils.getString(type):"N/A";
    }
}
