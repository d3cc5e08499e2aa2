/*
 * Looks up the hasc code for a geohash through the hasc API and returns the string through a
 * success or failure callback.
 */
package com.brivanex.module;

import com.brivanex.network.HttpUtil;
import com.brivanex.util.Loger;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HascModule {
    private static HascModule instance;
    private String tag = "HascModule";

    private HascModule() {
    }

    public static HascModule getInstance() {
        if (instance == null) {
            instance = new HascModule();
        }
        return instance;
    }

    public interface OnGetHascListener {
        void onSuccess(String hasc);

        void onFail();
    }

    /**
     * onGetHascListener must not be null. A response whose code is not 0, or whose text lacks
     * "data", calls onFail.
     */
    public void getHasc(String geoHash, OnGetHascListener onGetHascListener) {
        // The geohash is passed to the API unchanged. The call runs asynchronously and the method
        // returns at once.
        Call<ResponseBody> call = HttpUtil.getInstance().apiHasc().getHasc(geoHash);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit leaves body() null for non-2xx replies, so HTTP errors land here.
                    ResponseBody responseBody = response.body();
                    if (responseBody == null) {
                        onGetHascListener.onFail();
                        return;
                    }
                    String json = responseBody.string();
                    Loger.i(tag, json);
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 0 && json.contains("data")) {
                        // "data" must be an object holding a string "hasc". An array or a missing
                        // key throws JSONException and calls onFail.
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        String hasc = dataObject.getString("hasc");
                        onGetHascListener.onSuccess(hasc);
                    } else {
                        onGetHascListener.onFail();
                    }
                } catch (IOException e) {
                    // Read errors and parse errors both end in onFail; the two catch blocks do the
                    // same thing.
                    e.printStackTrace();
                    onGetHascListener.onFail();
                } catch (JSONException e) {
                    e.printStackTrace();
                    onGetHascListener.onFail();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures also call onFail, and the Throwable is dropped.
                onGetHascListener.onFail();
            }
        });
    }
}
