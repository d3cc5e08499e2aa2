/*
 * Holds the YLH app ID and the unified interstitial position ID as public string constants.
 */
package com.brivanex;

public class ComConstant {
    public static final String YLH_APP_ID = "YOUR_YLH_APP_ID";
    public static final String YLH_UNIFIED_INTERSTITIAL_POS_ID = "YOUR_YLH_INTERSTITIAL_POS_ID";
}
