/*
 * Runs two search requests and delivers their parsed lists through callbacks. getSearchResult
 * reads a raw body, checks the envelope code and "data" itself, and converts the array with Gson.
 * getHarbourListV2 gets a HarbourBean already converted by Retrofit, and checks only the HTTP
 * status and its code.
 */
package com.brivanex.module;

import com.brivanex.abp.home.bean.HarbourBean;
import com.brivanex.abp.home.bean.SearchBeanNew;
import com.brivanex.network.HttpUtil;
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

public class SearchModule {
    private static SearchModule instance;
    private String tag = "SearchModule";

    private SearchModule() {
    }

    public static SearchModule getInstance() {
        if (instance == null) {
            instance = new SearchModule();
        }
        return instance;
    }

    public interface OnGetSearchResultListener {
        void onSuccess(List<SearchBeanNew> searchBeanList);

        void onFail();
    }

    /**
     * onGetSearchResultListener is used without a null check. There is no HTTP status test: a
     * non-2xx reply has a null body and calls onFail.
     */
    public void getSearchResult(Map<String, String> param, OnGetSearchResultListener onGetSearchResultListener) {
        HttpUtil.getInstance().apiSearch().getSearchResult(param).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody == null) {
                        onGetSearchResultListener.onFail();
                        return;
                    }
                    String json = responseBody.string();
                    Loger.i(tag, json);
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    // When the code is not 0 or the text lacks "data", neither onSuccess nor
                    // onFail is called.
                    if (code == 0 && json.contains("data")) {
                        JSONArray dataArray = jsonObject.getJSONArray("data");
                        // The array is turned back into text so gsonList can parse it with Gson
                        // into SearchBeanNew items.
                        List<SearchBeanNew> searchBeanList = JsonParserHelper.getInstance().gsonList(dataArray.toString(), new TypeToken<ArrayList<SearchBeanNew>>() {
                        }.getType());
                        onGetSearchResultListener.onSuccess(searchBeanList);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    onGetSearchResultListener.onFail();
                } catch (JSONException e) {
                    e.printStackTrace();
                    onGetSearchResultListener.onFail();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onGetSearchResultListener.onFail();
            }
        });
    }

    public interface GetHarbourListV2Callback {
        void onSuccess(List<HarbourBean.DataBean> dataBeanList);

        void onFail();
    }

    /**
     * Retrofit converts the body into a HarbourBean, so no JSON is parsed here. callback is called
     * on every path without a null check.
     */
    public void getHarbourListV2(Map<String, Object> param, GetHarbourListV2Callback callback) {
        Call<HarbourBean> responseBodyCall = HttpUtil.getInstance().apiNews().getHarbourListV2(param);
        responseBodyCall.enqueue(new Callback<HarbourBean>() {
            @Override
            public void onResponse(Call<HarbourBean> call, Response<HarbourBean> response) {
                // Needs HTTP 200, a body and a code of 0. getData() is passed on without a null
                // check.
                if (response.code() == 200 && response.body() != null) {
                    HarbourBean productByNavItemsBean = response.body();
                    if (productByNavItemsBean.getCode() == 0) {
                        callback.onSuccess(productByNavItemsBean.getData());
                    } else {
                        Loger.i(tag, "code != ResponseCode.OK");
                        callback.onFail();
                    }
                } else {
                    Loger.i(tag, "response.code() != 200");
                    callback.onFail();
                }
            }

            @Override
            public void onFailure(Call<HarbourBean> call, Throwable t) {
                // On transport failure the stack trace is printed and onFail is called.
                Loger.i(tag, "storiesZanList onFailure");
                t.printStackTrace();
                callback.onFail();
            }
        });
    }
}
