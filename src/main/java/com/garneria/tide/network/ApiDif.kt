/*
 * Declares the Retrofit endpoints for typhoon, alarm, fish-index, payment and privacy calls, plus
 * generic GET/POST requests to any URL. The typed endpoints return RxJava Observables of the
 * shared response envelopes. Most of them take a header map that defaults to buildHeaderMap(),
 * which is evaluated again on each call. The two URL methods send no extra headers and return a
 * raw Call<ResponseBody>, so the caller handles execution and parsing.
 */
package com.garneria.tide.network

import com.ixnenor.common.network.entity.BaseResponseEntity

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

import com.google.gson.JsonObject
import io.reactivex.Observable

/**
 * 其他的
 */
interface ApiDif {
  /**
   * A leading slash resolves against the host root and drops any path in the base URL, while paths
   * without one are appended to that path.
   */
  @GET("/v1/forecast/typhoon")
  fun typhoon(@HeaderMap headerMap: Map<String, String> = buildHeaderMap())
      : Observable<BaseResponseEntity<List<Typhoon>>>

  @GET("v1/forecast/alarm/{geo}")
  fun alarm(@Path("geo") geo: String, @HeaderMap headerMap: Map<String, String> = buildHeaderMap())
      : Observable<BaseResponseEntity<List<AlarmWarning>>>


  @GET("v1/fish/{id}")
  fun fishExponentConfig(@Path("id") id: String, @HeaderMap headerMap: Map<String, String> = buildHeaderMap())
      : Observable<BaseResponseEntity<FishPicker.FishConfig>>

  @GET("v1/fish/list")
  fun fishPicksList(@QueryMap params: Map<String, @JvmSuppressWildcards Any>, @HeaderMap headerMap: Map<String, String> = buildHeaderMap())
      : Observable<PageResponseEntity<FishPicker.FishPickerItem>>



  /**
   * 创建订单
   */
  @FormUrlEncoded
  @POST("/v1/vip/createorder")
  fun createPayOrder(
      @FieldMap options: Map<String, @JvmSuppressWildcards Any>,
      @HeaderMap headerMap: Map<String, String> = buildHeaderMap())
      : Observable<BaseResponseEntity<JsonObject>>


  @POST("v1/user/privacy/withdraw")
  fun withdrawPrivacy(@HeaderMap headerMap: Map<String, String> = buildHeaderMap())
      : Observable<BaseResponseEntity<Any>>

  @GET
  fun requestGetUrl(@Url url: String,
                    @QueryMap params: Map<String, @JvmSuppressWildcards Any> = mapOf<String, Any>()): Call<ResponseBody>

  @FormUrlEncoded
  @POST
  fun requestPostUrl(@Url url: String,
                     @FieldMap params: Map<String, @JvmSuppressWildcards Any> = mapOf<String, Any>()): Call<ResponseBody>

}
