package com.brivanex.network.api;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Ads of the older version (base: Url.getBaseUrl()).
 */
public interface ApiAd {

    /** The ads of one position (ParamAdApi.getAdData). */
    @GET("v1/ad/list")
    Call<ResponseBody> getAdData(@QueryMap Map<String, String> params);

    /** Counts a tap on an ad. */
    @FormUrlEncoded
    @POST("v1/ad/click")
    Call<ResponseBody> clickAd(@FieldMap Map<String, Object> params);
}
