package com.brivanex.network.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Query parameters of the ad requests (ApiAd).
 */
public class ParamAdApi {
    private static ParamAdApi instance;

    public static ParamAdApi getInstance() {
        if (instance == null) {
            instance = new ParamAdApi();
        }
        return instance;
    }

    /** The ads of one position (AdModule.AdType name, e.g. home_page). */
    public Map<String, String> getAdData(String position) {
        Map<String, String> map = new HashMap<>();
        map.put("position", position);
        return map;
    }
}
