/*
 * Turns a reverse-geocoding reply into a short place name. regeocode sends the given parameters
 * and requires HTTP 200, a body and a status of "OK". It then takes the first entry of "results"
 * and passes the part of its formatted_address before the first space to onSuccess.
 */
package com.brivanex.module;

import com.brivanex.network.HttpUtil;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeocodeModule {
    private static final String TAG = "GeocodeModule";
    private static GeocodeModule instance;

    private GeocodeModule() {
    }

    public static GeocodeModule getInstance() {
        if (instance == null) {
            instance = new GeocodeModule();
        }
        return instance;
    }

    public interface RegeocodeCallback {
        void onSuccess(String address);

        void onFail();
    }

    /**
     * callback is called on every path without a null check.
     */
    public void regeocode(Map<String, Object> param, RegeocodeCallback callback) {
        HttpUtil.getInstance().apiGeocode().regeocode(param).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() != 200 || response.body() == null) {
                        Loger.i(TAG, "response.code() != 200");
                        callback.onFail();
                        return;
                    }
                    String json = response.body().string();
                    JSONObject jsonObject = new JSONObject(json);
                    // getString throws when "status" is missing. The catch below turns that, like
                    // any other exception, into onFail.
                    String status = jsonObject.getString("status");
                    if (!"OK".equals(status)) {
                        Loger.i(TAG, "status not OK");
                        callback.onFail();
                        return;
                    }
                    // Only the first result is used, and an empty array is a failure.
                    JSONArray results = jsonObject.getJSONArray("results");
                    if (results == null || results.length() == 0) {
                        Loger.i(TAG, "results == null || results.length() == 0");
                        callback.onFail();
                        return;
                    }
                    JSONObject result = results.getJSONObject(0);
                    if (result == null) {
                        Loger.i(TAG, "result == null");
                        callback.onFail();
                        return;
                    }
                    String address = result.getString("formatted_address");
                    if (StringUtils.isStringNull(address)) {
                        Loger.i(TAG, "address == null");
                        callback.onFail();
                        return;
                    } else {
                        // Keeps the text before the first space, so "A B C" gives "A". If the
                        // address starts with a space, arr[0] is empty, and when isStringNull
                        // reports that, the whole address is returned instead.
                        String[] arr = address.split(" ");
                        if (!StringUtils.isStringNull(arr[0])) {
                            callback.onSuccess(arr[0]);
                        } else {
                            callback.onSuccess(address);
                        }
                    }
                } catch (Exception e) {
                    // Catches every Exception, so a missing key, or an exception thrown by
                    // onSuccess itself, ends in onFail.
                    e.printStackTrace();
                    callback.onFail();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Loger.i(TAG, "storiesZanList onFailure");
                t.printStackTrace();
                callback.onFail();
            }
        });
    }
}
