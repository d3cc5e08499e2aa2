/*
 * Fetches ad lists per placement and reports ad clicks over the ad API, turning each asynchronous
 * reply into a success or failure callback. Replies are JSON envelopes with an integer "code"
 * where 0 means success. A single lazily created instance holds the last home-page ad list in
 * memory, and the start-page list is written to preferences as raw JSON. Both are filled only by
 * getAdData.
 */
package com.brivanex.module;

import com.brivanex.module.bean.AdBean;
import com.brivanex.network.HttpUtil;
import com.brivanex.network.api.ParamAdApi;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.util.JsonParserHelper;
import com.brivanex.util.Loger;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdModule {
    /**
     * Created on the first getInstance call, with no locking around the null check.
     */
    private static AdModule instance;
    private final String tag = "AdModule";

    private AdModule() {
    }

    public static AdModule getInstance() {
        if (instance == null) {
            instance = new AdModule();
        }
        return instance;
    }

    /**
     * Home-page ads from the last getAdData(home_page) reply that had a non-empty data array. The
     * field is null until then, and an empty reply leaves the old list in place.
     */
    private List<AdBean> homePageAd;

    public List<AdBean> getHomePageAd() {
        return homePageAd;
    }

    public void setHomePageAd(List<AdBean> homePageAd) {
        this.homePageAd = homePageAd;
    }

    /**
     * The constant's name() is sent as the position parameter, so renaming a constant changes the
     * request.
     */
    public enum AdType {
        home_page,//首页
        start_page,//开屏
        list_top,//列表导航位置
        list_bottom,//列表
        list_brand,//列表品牌广告
        weather
    }

    // 广告加载完成接口回调
    public interface AdEventListener {
        void onAdSuccess(AdType adPositionType);

        void onAdFailed(AdType adPositionType);
    }

    /**
     * Requests ads for one position. The listener gets success for HTTP 200 with code 0 and a data
     * array, even an empty one, and failure otherwise. If the body is null or parsing throws, the
     * listener gets failure too.
     */
    public void getAdData(AdType adPositionType, AdEventListener adEventListener) {
        // adEventListener is called on every path without a null check, so callers must pass one.
        Map<String, String> map = ParamAdApi.getInstance().getAdData(adPositionType.name());

        HttpUtil.getInstance().apiAd().getAdData(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody == null) {
                        Loger.i(tag, "responseBody == null");
                        adEventListener.onAdFailed(adPositionType);
                        return;
                    }
                    // Reading the body consumes it, so the text is kept in json for both parsing
                    // and the later "data" search.
                    String json = responseBody.string();
                    Loger.i(tag, json);
                    JSONObject jsonObject = new JSONObject(json);
                    // getInt throws JSONException when "code" is missing or not numeric, and that
                    // ends in onAdFailed.
                    int code = jsonObject.getInt("code");
                    if (response.code() == 200 && code == 0) {
                        // This is a substring test on the raw text, not a key check. If no "data"
                        // key exists, getJSONArray throws a JSONException, which is caught and
                        // logged and reported as a failure.
                        if (json.contains("data")) {
                            JSONArray dataArray = jsonObject.getJSONArray("data");
                            if (dataArray.length() > 0) {
                                String listJson = dataArray.toString();
                                List<AdBean> adBeanList = JsonParserHelper.getInstance().gsonList(listJson, new TypeToken<ArrayList<AdBean>>() {
                                }.getType());
                                // Only start_page and home_page replies are stored. Other
                                // placements are parsed and then just reported as successful.
                                switch (adPositionType) {
                                    //开屏广告
                                    case start_page:
                                        // Stores the array's JSON text, not the parsed list.
                                        MyPreferences.setStartPageAd(listJson);
                                        break;
                                    case home_page:
                                        setHomePageAd(adBeanList);
                                        break;
                                    default:
                                        break;
                                }
                                adEventListener.onAdSuccess(adPositionType);
                            } else {

                                adEventListener.onAdSuccess(adPositionType);
                            }
                        } else {
                            adEventListener.onAdFailed(adPositionType);
                        }
                    } else {
                        // Reached when the HTTP status is not 200 or the code is not 0.
                        adEventListener.onAdFailed(adPositionType);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    adEventListener.onAdFailed(adPositionType);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                adEventListener.onAdFailed(adPositionType);
            }
        });
    }

    /**
     * Reports an ad click. The callback may be null, and every path checks it before calling
     * onSuccess or onFail.
     */
    public void clickAd(Map<String, Object> map, ClickAdCallback clickAdCallback) {
        HttpUtil.getInstance().apiAd().clickAd(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit leaves body() null for non-2xx replies, so HTTP errors take the
                    // failure branch here too.
                    if (response.code() == 200 && response.body() != null) {
                        String json = response.body().string();
                        Loger.i(tag, json);
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            if (clickAdCallback != null) {
                                clickAdCallback.onSuccess();
                            }
                        } else {
                            Loger.i(tag, "code : " + code);
                            if (clickAdCallback != null) {
                                clickAdCallback.onFail();
                            }
                        }
                    } else {
                        Loger.i(tag, "response.code() != 200");
                        if (clickAdCallback != null) {
                            clickAdCallback.onFail();
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    if (clickAdCallback != null) {
                        clickAdCallback.onFail();
                    }
                }
            }

            // A transport failure is reported to the callback as a failure.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (clickAdCallback != null) {
                    clickAdCallback.onFail();
                }
            }
        });
    }

    public interface ClickAdCallback {
        void onSuccess();

        void onFail();
    }
}
