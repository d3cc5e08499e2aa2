/*
 * Holds three public static label arrays for describing a fishing spot: water body types, water
 * quality grades and bottom materials. Each entry is looked up through StringUtils.getString once,
 * when the class is initialized. The arrays keep those strings until they are replaced. Any code
 * that stores positions into them depends on the order written here.
 */
package com.brivanex.abp.tideweather.tidev2.util;

import com.brivanex.R;
import com.brivanex.util.StringUtils;

/**
 * TYPES has fourteen entries, indices 0 to 13. WATER_QUALITY and BOTTOM_MATERIAL have six entries
 * each, and both end with the same Unknown label at index 5.
 */
public class CatchDetailsUtil {
    // 水域类型
    public static String[] TYPES = {StringUtils.getString(R.string.Home_Settings_City), StringUtils.getString(R.string.Home_Settings_Lslands), StringUtils.getString(R.string.Home_Settings_Lake), StringUtils.getString(R.string.Home_Settings_Port),
            StringUtils.getString(R.string.New_CreateSpot_Pond), StringUtils.getString(R.string.New_CreateSpot_Stream), StringUtils.getString(R.string.New_CreateSpot_Rivers), StringUtils.getString(R.string.Weather_Coordinate_Beach),
            StringUtils.getString(R.string.Weather_Coordinate_Wharf), StringUtils.getString(R.string.Weather_Coordinate_Groyne), StringUtils.getString(R.string.New_CreateSpot_Marineland), StringUtils.getString(R.string.New_CreateSpot_OuterReef),
            StringUtils.getString(R.string.New_CreateSpot_Wreck), StringUtils.getString(R.string.New_CreateSpot_oilWell)};
    // 水质
    public static String[] WATER_QUALITY = {StringUtils.getString(R.string.Home_Settings_Excellent), StringUtils.getString(R.string.Home_Settings_good), StringUtils.getString(R.string.Home_Settings_Ordinary), StringUtils.getString(R.string.Weather_Weather_Pollution),
            StringUtils.getString(R.string.Weather_Weather_SevereContamination), StringUtils.getString(R.string.Home_Settings_Unknown)};

    //底质
    public static String[] BOTTOM_MATERIAL = {StringUtils.getString(R.string.Weather_Coordinate_SandBottom), StringUtils.getString(R.string.Weather_Coordinate_Mud), StringUtils.getString(R.string.Weather_Coordinate_RockBottom),
            StringUtils.getString(R.string.Weather_Coordinate_Waterweeds), StringUtils.getString(R.string.Weather_Coordinate_CoralReef), StringUtils.getString(R.string.Home_Settings_Unknown)};
}
