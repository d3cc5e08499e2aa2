package com.brivanex.network.api;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Weather of the older version (the weather host, with Gson).
 */
public interface ApiWeather {

    /** All weather of a place (t=geohash: the place is a geohash). */
    @GET("v1/weather/all/{geo}")
    Call<ResponseBody> getWeatherAll(@Path("geo") String geo, @QueryMap Map<String, Object> params);

    /** Air quality of a place. */
    @GET("v1/weather/aqi/{geo}")
    Call<ResponseBody> getaqinfo(@Path("geo") String geo, @QueryMap Map<String, Object> params);

    /** The typhoons now. */
    @GET("v1/weather/typhoon")
    Call<ResponseBody> typhoon();
}
