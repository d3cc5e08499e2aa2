package com.brivanex.network.api;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Public fishing spots of the older version (base: Url.getBaseUrl(), raw bodies).
 */
public interface ApiFishPoint {

    /** Adds a public spot, or edits one. */
    @FormUrlEncoded
    @POST("v1/spot/public")
    Call<ResponseBody> addEditPublicSpots(@FieldMap Map<String, Object> params);
}
