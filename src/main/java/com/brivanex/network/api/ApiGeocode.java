package com.brivanex.network.api;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Google's reverse geocoding (latlng, language, key), raw bodies.
 */
public interface ApiGeocode {

    @GET("maps/api/geocode/json")
    Call<ResponseBody> regeocode(@QueryMap Map<String, Object> params);
}
