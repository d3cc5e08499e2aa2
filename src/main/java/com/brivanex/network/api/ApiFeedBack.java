package com.brivanex.network.api;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Feedback of the older version (base: Url.getBaseUrl(), raw bodies).
 */
public interface ApiFeedBack {

    @FormUrlEncoded
    @POST("v1/feedback/add")
    Call<ResponseBody> feedback(@FieldMap Map<String, Object> params);
}
