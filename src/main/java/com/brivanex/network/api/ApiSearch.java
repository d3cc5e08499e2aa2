package com.brivanex.network.api;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Place search of the older version (base: Url.getBaseUrl(), raw bodies).
 */
public interface ApiSearch {

    @GET("v1/search")
    Call<ResponseBody> getSearchResult(@QueryMap Map<String, String> params);
}
