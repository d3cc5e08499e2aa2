/*
 * Static accessors over the shared store from BasePreferences hold first-run and dialog flags, map
 * marker toggles, account data and cached configuration JSON. Each setter puts its value on the
 * one shared editor and then calls commit, which writes synchronously, or apply, which writes in
 * the background. Each getter reads with a fixed default for unset keys. Account state is a
 * profile JSON string plus an access token, and the profile is parsed with Gson on each call to
 * answer the VIP, super-VIP and spot-limit checks. clearLogin resets those entries, then clears
 * fish-point sync data, weather files and downloaded maps, and posts a change event on EventBus.
 */
package com.brivanex.preferences;

import android.text.TextUtils;

import com.brivanex.abp.tideweather.tidev2.util.FileUtil;
import com.brivanex.db.DBHelper.DBFishPointHelper;
import com.brivanex.event.FishPointChangeEvent;
import com.brivanex.module.bean.ConfigBean;
import com.brivanex.module.bean.other.MyInformation;
import com.brivanex.network.Url;
import com.brivanex.service.SyncUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyPreferences extends BasePreferences {


    /**
     * 这是用于记录第一次进入应用
     */

    public static void setIsFirstEnter(boolean isFirstEnter) {
        // Each setter calls getEditor() twice; both calls return the same cached editor, so the
        // commit writes the value just put. commit is synchronous and its boolean result is
        // ignored.
        getEditor().putBoolean("isFirstEnter", isFirstEnter);
        getEditor().commit();
    }

    /**
     * 判断是否是第一次进入
     */
    public static boolean getIsFirstEnter() {
        // Defaults to true, so a fresh install reads as a first entry until false is stored.
        return getSharedPreferences().getBoolean("isFirstEnter", true);
    }


    /**
     * Reads the address pair under the prefix "Ip", or "testIp" when Url.isTest is set, giving
     * keys like "Ip_ip" and "Ip_host".
     */
    public static List<String> getIpHost() {

        List<String> list = new ArrayList<>();
        String index = "Ip";
        if (Url.isTest) {
            index = "testIp";
        }
        String ip = getSharedPreferences().getString(index + "_ip", "");
        String host = getSharedPreferences().getString(index + "_host", "");
        // The list always holds two entries, ip at index 0 and host at index 1; a missing key
        // yields an empty string, never null.
        list.add(ip);
        list.add(host);
        return list;

    }

    public static void setMyLocation(String myLocation) {
        getEditor().putString("MyLocation", myLocation);
        getEditor().commit();
    }

    public static String getMyLocation() {
        return getSharedPreferences().getString("MyLocation", "");
    }

    public static void setMyHasc(String myHasc) {
        getEditor().putString("MyHasc", myHasc);
        getEditor().commit();
    }


    /**
     * Key shared by the setter and getter below; clearCache resets it through the setter.
     */
    private static final String FISH_POINT_LAST_SYNC_TIME = "FishPointLastSyncTime";

    /**
     * 钓点最后的同步时间
     */
    public static void setFishPointLastSyncTime(Long time) {
        // The parameter is a boxed Long, so passing null throws a NullPointerException on unboxing
        // before anything is written.
        getEditor().putLong(FISH_POINT_LAST_SYNC_TIME, time);
        getEditor().commit();
    }

    public static Long getFishPointLastSyncTime() {
        // Returns 0 when no sync was recorded, the same value clearCache writes, so callers cannot
        // tell a key that was never set from one that was reset.
        return getSharedPreferences().getLong(FISH_POINT_LAST_SYNC_TIME, 0);
    }


    public static void setStartPageAd(String startPageAd) {
        getEditor().putString("StartPageAd", startPageAd);
        getEditor().commit();
    }

    /**
     * Stored under the key "setLanguageApp", separate from the "language" key used by
     * setAppLanguage, so the two values are independent.
     */
    public static void setLanguageApp(String languageApp) {
        getEditor().putString("setLanguageApp", languageApp);
        getEditor().commit();
    }

    public static String getLanguageApp() {
        return getSharedPreferences().getString("setLanguageApp", "");
    }

    public static void setMapService(int mapService) {
        getEditor().putInt("MapService", mapService);
        getEditor().commit();
    }

    /**
     * 默认为0
     */
    public static int getMapService() {
        // getMapServer derives its result from this value.
        return getSharedPreferences().getInt("MapService", 0);
    }


    public static void setMapLayerType(int mapLayerType) {
        getEditor().putInt("MapLayerType", mapLayerType);
        getEditor().commit();
    }


    public static int getMapLayerType() {
        return getSharedPreferences().getInt("MapLayerType", 0);
    }


    /**
     * Each map marker toggle below stores one boolean under its own key and reads back true when
     * unset, so all categories show until switched off.
     */
    public static void setShowMyPoint(boolean isShowMyPoint) {
        getEditor().putBoolean("isShowMyPoint", isShowMyPoint);
        getEditor().commit();
    }

    public static boolean isShowMyPoint() {
        return getSharedPreferences().getBoolean("isShowMyPoint", true);
    }

    public static void setShowCity(boolean isShowCity) {
        getEditor().putBoolean("isShowCity", isShowCity);
        getEditor().commit();
    }

    public static boolean isShowCity() {
        return getSharedPreferences().getBoolean("isShowCity", true);
    }

    public static void setShowIsland(boolean isShowIsland) {
        getEditor().putBoolean("isShowIsland", isShowIsland);
        getEditor().commit();
    }

    public static boolean isShowIsland() {
        return getSharedPreferences().getBoolean("isShowIsland", true);
    }

    public static void setShowLake(boolean isShowLake) {
        getEditor().putBoolean("isShowLake", isShowLake);
        getEditor().commit();
    }

    public static boolean isShowLake() {
        return getSharedPreferences().getBoolean("isShowLake", true);
    }

    public static void setShowHarbor(boolean isShowHarbor) {
        getEditor().putBoolean("isShowHarbor", isShowHarbor);
        getEditor().commit();
    }

    public static boolean isShowHarbor() {
        return getSharedPreferences().getBoolean("isShowHarbor", true);
    }

    public static void setShowPond(boolean isShowPond) {
        getEditor().putBoolean("isShowPond", isShowPond);
        getEditor().commit();
    }

    public static boolean isShowPond() {
        return getSharedPreferences().getBoolean("isShowPond", true);
    }

    public static void setShowBrook(boolean isShowBrook) {
        getEditor().putBoolean("isShowBrook", isShowBrook);
        getEditor().commit();
    }

    public static boolean isShowBrook() {
        return getSharedPreferences().getBoolean("isShowBrook", true);
    }

    public static void setShowRiver(boolean isShowRiver) {
        getEditor().putBoolean("isShowRiver", isShowRiver);
        getEditor().commit();
    }

    public static boolean isShowRiver() {
        return getSharedPreferences().getBoolean("isShowRiver", true);
    }

    public static void setShowBeach(boolean isShowBeach) {
        getEditor().putBoolean("isShowBeach", isShowBeach);
        getEditor().commit();
    }

    public static boolean isShowBeach() {
        return getSharedPreferences().getBoolean("isShowBeach", true);
    }

    public static void setShowWharf(boolean isShowWharf) {
        getEditor().putBoolean("isShowWharf", isShowWharf);
        getEditor().commit();
    }

    public static boolean isShowWharf() {
        return getSharedPreferences().getBoolean("isShowWharf", true);
    }

    public static void setShowSeawall(boolean isShowSeawall) {
        getEditor().putBoolean("isShowSeawall", isShowSeawall);
        getEditor().commit();
    }

    public static boolean isShowSeawall() {
        return getSharedPreferences().getBoolean("isShowSeawall", true);
    }

    public static void setShowSteck(boolean isShowSteck) {
        getEditor().putBoolean("isShowSteck", isShowSteck);
        getEditor().commit();
    }

    public static boolean isShowSteck() {
        return getSharedPreferences().getBoolean("isShowSteck", true);
    }

    public static void setShowReef(boolean isShowReef) {
        getEditor().putBoolean("isShowReef", isShowReef);
        getEditor().commit();
    }

    public static boolean isShowReef() {
        return getSharedPreferences().getBoolean("isShowReef", true);
    }

    public static void setShowWreck(boolean isShowWreck) {
        getEditor().putBoolean("isShowWreck", isShowWreck);
        getEditor().commit();
    }

    public static boolean isShowWreck() {
        return getSharedPreferences().getBoolean("isShowWreck", true);
    }

    public static void setShowOilwell(boolean isShowOilwell) {
        getEditor().putBoolean("isShowOilwell", isShowOilwell);
        getEditor().commit();
    }

    public static boolean isShowOilwell() {
        return getSharedPreferences().getBoolean("isShowOilwell", true);
    }

    public static void setShowMonitor(boolean isShowMonitor) {
        getEditor().putBoolean("isShowMonitor", isShowMonitor);
        getEditor().commit();
    }

    public static boolean isShowMonitor() {
        return getSharedPreferences().getBoolean("isShowMonitor", true);
    }

    /**
     * 是否显示过权限设置对话框
     */
    public static boolean isShowedPermissionDialog() {
        // Defaults to false, so the dialog counts as not yet shown until the setter stores true.
        return getSharedPreferences().getBoolean("isShowedPermissionDialog", false);
    }

    /**
     * 是否显示过权限设置对话框
     */
    public static void setShowedPermissionDialog(boolean value) {
        getEditor().putBoolean("isShowedPermissionDialog", value);
        getEditor().commit();
    }

    /**
     * 是否显示过隐私对话框
     */
    public static boolean isShowedPrivacyDialog() {
        return getSharedPreferences().getBoolean("isShowedPrivacyDialog", false);
    }

    /**
     * 是否显示过隐私对话框
     */
    public static void setShowedPrivacyDialog(boolean value) {
        getEditor().putBoolean("isShowedPrivacyDialog", value);
        getEditor().commit();
    }

    /**
     * 保存当前城市
     */

    public static void setCurCity(String city, String district) {
        // City and district are put on the shared editor and written together by one apply, which
        // updates the in-memory values at once and persists them in the background.
        getEditor().putString("curCity", city);
        getEditor().putString("district", district);
        getEditor().apply();
    }

    public static String getCurCity() {
        return getSharedPreferences().getString("curCity", "");
    }

    public static String getDistrict() {
        return getSharedPreferences().getString("district", "");
    }
    /**
     * 禁止使用位置的值
     */

    public static Boolean isBanLocation() {
        // The primitive result is autoboxed, so this never returns null; it reads false until a
        // value is stored.
        return getSharedPreferences().getBoolean("isBanLocation", false);
    }

    public static void setBanLocation(boolean value) {
        getEditor().putBoolean("isBanLocation", value);
        getEditor().apply();
    }

    /*
    插屏广告加载次数
     */
    public static void setInsertScreenAdLoadTimes(long insertScreenAdLoadTimes) {
        getEditor().putLong("InsertScreenAdLoadTimes", insertScreenAdLoadTimes);
        getEditor().commit();
    }
/*
插屏广告加载次数
 */

    public static long getInsertScreenAdLoadTimes() {
        return getSharedPreferences().getLong("InsertScreenAdLoadTimes", 0);
    }



    public static void setAdInterstitialInterval(int adInterstitialInterval) {
        getEditor().putInt("AdInterstitialInterval", adInterstitialInterval);
        getEditor().commit();
    }

    public static int getAdInterstitialInterval() {
        // Falls back to 43200 (12 * 60 * 60) when no interval has been stored.
        return getSharedPreferences().getInt("AdInterstitialInterval", 12 * 60 * 60);
    }

    public static void setMsgNumber(int msgNumber) {
        getEditor().putInt("msgnumber", msgNumber);
        getEditor().apply();
    }

    public static String getPushToken() {
        // A missing token reads as this fixed default string, not as empty.
        return getSharedPreferences().getString("token", "2223455553");
    }

    public static int getPushType() {
        return getSharedPreferences().getInt("type", 0);
    }

    /**
     * 我的账号信息
     */
    public static void setMyInformation(String myInformation) {
        getEditor().putString("MyInformation", myInformation);
        getEditor().commit();
    }

    public static String getMyInformation() {
        return getSharedPreferences().getString("MyInformation", "");
    }

    public static String getServerConfig() {
        return getSharedPreferences().getString("ServerConfig", "");
    }

    public static void setServerConfig(String value) {
        getEditor().putString("ServerConfig", value);
        getEditor().apply();
    }

    /**
     * 登录凭证
     */
    public static void setLoginToken(String token, long userNo) {
        // Token and user number go out in one apply, so they are persisted together; clearLogin
        // passes an empty token and -1 here.
        getEditor().putString("accessToken", token);
        getEditor().putLong("userNo", userNo);
        getEditor().apply();
    }

    public static String getAccessToken() {
        return getSharedPreferences().getString("accessToken", "");
    }

    public static long getUserNo() {
        return getSharedPreferences().getLong("userNo", 0);
    }


    public static String getUnitsConfig() {
        return getSharedPreferences().getString("UnitsConfig", "");
    }

    public static void setUnitsConfig(String value) {
        getEditor().putString("UnitsConfig", value);
        getEditor().apply();
    }

    public static String getAppLanguage() {
        return getSharedPreferences().getString("language", "");
    }

    public static void setAppLanguage(String value) {
        getEditor().putString("language", value);
        getEditor().apply();
    }


    /**
     * 我的信息
     */
    public static MyInformation.DataBean getMyInformationData() {

        // The profile JSON is parsed afresh on each call, so isVip, isSuperVip and getMaxSpotCount
        // always reflect the last stored string.
        String str = getMyInformation();

        // An empty or unset profile, including the empty string clearLogin stores, yields null
        // instead of parsing.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // Gson returns null for whitespace-only input, which the next check catches; malformed
        // JSON makes it throw JsonSyntaxException instead.
        MyInformation myInformation = new Gson().fromJson(str, MyInformation.class);
        if (myInformation == null) {
            return null;
        }
        return myInformation.getData();
    }

    /**
     * 是否登录
     */
    public static boolean isLogin() {
        // Any non-empty stored token counts as logged in; clearLogin stores an empty one, which
        // makes this false.
        return !TextUtils.isEmpty(getAccessToken());
    }


    /**
     * 是否vip
     */
    public static boolean isVip() {

        MyInformation.DataBean data = getMyInformationData();
        if (data == null) {
            return false;
        }
        long vipExpireTimes = data.getVipExpireTime();

        // VIP holds while the current epoch-millisecond time is before the expiry; an expiry of 0
        // or any past instant gives false.
        return System.currentTimeMillis() < vipExpireTimes;
    }


    /**
     * 是否是超级vip
     */

    public static boolean isSuperVip() {

        MyInformation.DataBean data = getMyInformationData();
        if (data == null) {
            return false;
        }
        long vipExpireTimes = data.getVipExpireTime();

        // Only calendar years are compared, in the default time zone, ignoring month and day.
        int beginYear = Calendar.getInstance().get(Calendar.YEAR); //起始

        Date date = new Date(vipExpireTimes);
        Calendar fromCal = Calendar.getInstance();
        fromCal.setTime(date);
        int endYear = fromCal.get(Calendar.YEAR);

        // True when the expiry year is at least 20 above the current year: with current year Y, an
        // expiry in January of Y+20 passes while one in December of Y+19 fails, though they are
        // only weeks apart.
        return endYear - beginYear >= 20;
    }


    /**
     * 最多可以收藏多少个位置的数量
     */
    public static int getMaxSpotCount() {
        MyInformation.DataBean data = getMyInformationData();
        if (data == null) {
            // Without a stored profile the limit falls back to 99; otherwise the profile's value
            // is returned as is.
            return 99;
        }
        return data.getMaxSpotCount();
    }


    /**
     * 当前应用是使用的地图
     */
    public static int getMapServer() {
        // Maps stored value 2 to 1 and everything else, including the default 0 and value 1, to 0;
        // for example, getMapService() returning 3 gives 0.
        int mapService = getMapService();
        if (mapService == 1) {
            return 0;
        } else if (mapService == 2) {
            return 1;
        } else {
            return 0;
        }
    }

    public static ConfigBean getServerConfigModel() {
        String str = getServerConfig();
        // Returns null for an empty config string; otherwise Gson parses it, throwing on malformed
        // JSON.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return new Gson().fromJson(str, ConfigBean.class);
    }


    /**
     * 退出登陆后，清楚一些数据
     */
    public static void clearLogin() {
        // Profile, token, user number and message count are reset first, then cached fish-point
        // and weather data, then downloaded map data.
        setMyInformation("");
        // After this, isLogin is false and getUserNo returns -1 rather than the unset default 0.
        setLoginToken("", -1);
        setMsgNumber(0);
        clearCache();

        //地图下载的缓存数据清空
        SyncUtil.getInstance().clearDownloadMap();
    }





    /**
     * Resets the fish-point sync time to the same 0 an unset key returns, then removes server-side
     * records through the database helper and deletes the weather files.
     */
    private static void clearCache() {

        setFishPointLastSyncTime(0L);

        DBFishPointHelper.getInstance().deleteServerData();
        FileUtil.delWeatherFile();

        // The event with code 10 is posted on the default EventBus only after the deletion calls
        // return, so subscribers react to the cleared state.
        FishPointChangeEvent event = new FishPointChangeEvent(10);
        EventBus.getDefault().post(event);

    }


}
