package com.brivanex.network.api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Region codes of the older version (base: Url.getCatchesUrl(), raw bodies).
 */
public interface ApiHasc {

    /** The HASC code of the region around a geohash. */
    @GET("v1/hasc/{geohash}")
    Call<ResponseBody> getHasc(@Path("geohash") String geohash);

    /** Where the caller's IP address is. */
    @GET("v1/geoip")
    Call<ResponseBody> getGeoip();
}
