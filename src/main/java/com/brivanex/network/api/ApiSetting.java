package com.brivanex.network.api;

import com.brivanex.abp.payment.model.BillInfo;
import com.brivanex.module.bean.VersionModel;
import com.brivanex.payModule.pay.model.PreWepayInfo;
import com.brivanex.service.model.PublicRetCode;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

/**
 * Settings, messages, rewards, offline packages and purchases of the older version (base:
 * Url.getBaseUrl(), with Gson).
 */
public interface ApiSetting {

    /** Saves the user's settings (units...). */
    @FormUrlEncoded
    @POST("v1/user/setting")
    Call<PublicRetCode> updateMySetting(@FieldMap Map<String, Object> params);

    /** Turns the weather reminder on or off, or sets it. */
    @FormUrlEncoded
    @POST("v1/user/weatherRemind")
    Call<ResponseBody> setWeatherRemind(@FieldMap Map<String, Integer> params);

    /** The number of unread system messages. */
    @GET("v1/sysmsg/counts")
    Call<ResponseBody> sysMsgCounts(@QueryMap Map<String, Object> params);

    /** System messages, a page after a creation time. */
    @GET("v1/sysmsg/list")
    Call<ResponseBody> sysMsgList(@QueryMap Map<String, Object> params);

    /** The user's rewards. */
    @GET("v1/user/rewards")
    Call<ResponseBody> getRewards(@QueryMap Map<String, Object> params);

    /** The offline package (zip) of a region, by its HASC code. */
    @Streaming
    @GET("v1/offline/{hasc}")
    Call<ResponseBody> offLinePackagesDown(@Path("hasc") String hasc, @QueryMap Map<String, Object> params);

    /** The products on sale. */
    @GET("v1/pay/products")
    Call<ResponseBody> products();

    /** Creates an order of products; it stays unpaid until paid. */
    @FormUrlEncoded
    @POST("v1/pay/createOrder")
    Call<BillInfo> createOrder(@FieldMap Map<String, Object> params);

    /** The WeChat Pay request of an order. */
    @FormUrlEncoded
    @POST("v1/pay/preWepay")
    Call<PreWepayInfo> preWepay(@FieldMap Map<String, Object> params);

    /** The app's releases: the newest, the lowest still allowed and what is new. */
    @GET("v1/app/versions")
    Call<VersionModel> versions(@QueryMap Map<String, Object> params);
}
