package com.brivanex.network.api;

import com.brivanex.abp.tideweather.tidev2.model.CatchBean;
import com.brivanex.abp.tideweather.tidev2.model.SurroundBean;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Account, fishing points, catches and tide constants of the older version (base:
 * Url.getBaseUrl(), with Gson).
 */
public interface ApiPublic {

    /** Sends a one-time code to the e-mail address (email, type). */
    @FormUrlEncoded
    @POST("v1/email/vcode")
    Call<ResponseBody> getEmailCode(@FieldMap Map<String, Object> params);

    /** Logs in, registering on first use: by e-mail code or by a third party's authorisation. */
    @FormUrlEncoded
    @POST("v1/user/registerOrLogin")
    Call<ResponseBody> registerOrLogin(@FieldMap Map<String, Object> params);

    /** A user's profile (targetUserNo). */
    @GET("v1/user/info")
    Call<ResponseBody> getUserInfo(@QueryMap Map<String, Object> params);

    /** Deletes the logged-in user's account. */
    @FormUrlEncoded
    @POST("v1/user/delete")
    Call<ResponseBody> userdelete(@FieldMap Map<String, Object> params);

    /** The push token of a device that is not logged in. */
    @FormUrlEncoded
    @POST("v1/push/appToken")
    Call<ResponseBody> saveAppPushToken(@FieldMap Map<String, Object> params);

    /** The push token of the logged-in user's device. */
    @FormUrlEncoded
    @POST("v1/push/userToken")
    Call<ResponseBody> saveUserPushToken(@FieldMap Map<String, Object> params);

    /** The server's settings for the app. */
    @GET("v1/app/config")
    Call<ResponseBody> getServerConfig();

    /** Two-way sync of the user's fishing points: the local changes since the last sync go up. */
    @POST("v1/spot/sync")
    Call<ResponseBody> syncFishPoint(@Body RequestBody body);

    /** Harmonic constants of the tide station nearest the geohash. */
    @GET("v1/tidal/hc/{geohash}")
    Call<ResponseBody> globaltideHc(@Path("geohash") String geohash);

    /** Uploads catch photos of a place. */
    @POST("v1/catch/upload")
    Call<ResponseBody> uploadFishingImg(@Body RequestBody body);

    /** What surrounds a place. */
    @GET("v1/catch/surrounding")
    Call<SurroundBean> surroundingEnvironment(@QueryMap Map<String, Object> params);

    /** Catches reported at a place. */
    @GET("v1/catch/info")
    Call<CatchBean> CatchInfo(@QueryMap Map<String, Object> params);
}
