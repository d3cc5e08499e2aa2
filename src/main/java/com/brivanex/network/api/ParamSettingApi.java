package com.brivanex.network.api;

import com.brivanex.preferences.MyPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the query parameters of the ApiSetting calls.
 */
public class ParamSettingApi {

    private static ParamSettingApi instance;

    private ParamSettingApi() {
    }

    public static ParamSettingApi getInstance() {
        if (instance == null) {
            instance = new ParamSettingApi();
        }
        return instance;
    }

    /**
     * The system messages created after createTime (0: all) for the device's push token, and for
     * the user when logged in (as SyncUtil.getSystemMsg asks for their count).
     */
    public Map<String, Object> msgList(long createTime, String appToken) {
        Map<String, Object> map = new HashMap<>();
        map.put("createTime", createTime);
        map.put("appToken", appToken);
        if (MyPreferences.isLogin()) {
            map.put("targetUserNo", MyPreferences.getUserNo());
        }
        return map;
    }
}
