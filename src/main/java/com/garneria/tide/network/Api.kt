/*
 * Declares a Retrofit interface whose methods each map to one HTTP call on the app's backend and
 * return an RxJava Observable of a BaseResponseEntity wrapping the parsed payload. Nothing runs
 * until a caller subscribes. Every method takes a header map whose Kotlin default,
 * buildHeaderMap(), is evaluated again on each call, so a request gets fresh headers unless the
 * caller passes its own map. Map parameters (QueryMap, FieldMap) are written into the request as
 * given, so callers must supply every key the server expects.
 */
package com.garneria.tide.network

import io.reactivex.Observable
import com.google.gson.JsonElement
import com.google.gson.JsonArray
import com.garneria.tide.ui.activity.MapMarker
import com.luozm.captcha.entitys.CaptchaBean
import com.ixnenor.common.network.entity.BaseResponseEntity

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Extends ApiDif, so a proxy built from this interface also serves ApiDif's endpoints through the
 * same Retrofit instance.
 */
interface Api : ApiDif {
    /**
     * The version query defaults to the literal "3.2.0"; a caller that omits it always sends that
     * value, whatever build is actually running.
     */
    @GET("/v1/app/version")
    fun upgrade(@Query("version") version: String = "3.2.0", @HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<Upgrade>>

    /**
     * 图形验证码
     */
    @GET("/v1/email/captcha")
    fun graphicValidation(@QueryMap params: MutableMap<String, Any>, @HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<CaptchaBean>>

    /**
     * 发送邮箱验证码
     */
    @FormUrlEncoded
    @POST("/v1/email/vcode")
    fun sendEmail(@FieldMap params: MutableMap<String, Any>, @HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<JsonElement>>

    /**
     * 获取catelist
     */
    @GET("/v1/feedback/catelist")
    fun feedbackTypes(@HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<MutableList<FeedBack.FeedBackType>>>

    /**
     * 意见反馈
     */
    @POST("/v1/feedback/add")
    fun feedback(@Body body: RequestBody, @HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<Any>>

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("/v1/user/login")
    fun loginAndGet(@FieldMap options: MutableMap<String, Any>, @HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<JsonElement>>

    /**
     * 三方登录
     */
    @FormUrlEncoded
    @POST("/v1/user/thirdLogin")
    fun thirdLoginAndGet(@FieldMap options: MutableMap<String, Any>, @HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<JsonElement>>

    /**
     * 退出登陆
     */
    @POST("/v1/user/logout")
    fun loginOut(@HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<Any>>

    /**
     * 注销账号
     */
    @POST("/v1/user/logoff")
    fun deleteUser(@HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<Any>>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path; the
     * slash-prefixed routes resolve from the host root instead. The ?t=geohash query is fixed in
     * the template and is sent on every call alongside the geo path segment.
     */
    @GET("v1/forecast/getweatherall/{geo}?t=geohash")
    fun weather(@Path("geo") geo: String, @HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<JsonElement>>

    /**
     * Uses the same geohash query as weather; the routes below pass geo with no such marker.
     */
    @GET("v1/forecast/wave/{geo}?t=geohash")
    fun wave(@Path("geo") geo: String, @HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<JsonElement>>

    /**
     * Like the forecast routes that follow, only geo varies, and the payload stays a raw
     * JsonElement that the caller must parse.
     */
    @GET("v1/forecast/atmos/{geo}")
    fun aloftWind(@Path("geo") geo: String, @HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<JsonElement>>

    /**
     * Same shape as aloftWind; only the route segment after forecast differs.
     */
    @GET("v1/forecast/aqi/{geo}")
    fun airQuality(@Path("geo") geo: String, @HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<JsonElement>>

    /**
     * Same shape as aloftWind; the geo value is substituted and URL-encoded into the path by
     * Retrofit.
     */
    @GET("v1/forecast/uvbed/{geo}")
    fun uvIndex(@Path("geo") geo: String, @HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<JsonElement>>

    /**
     * Same shape as aloftWind.
     */
    @GET("v1/forecast/gopaf/{geo}")
    fun tidal(@Path("geo") geo: String, @HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<JsonElement>>

    /**
     * Same shape as aloftWind.
     */
    @GET("v1/forecast/gobaf/{geo}")
    fun microbes(@Path("geo") geo: String, @HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<JsonElement>>

    /**
     * Same shape as aloftWind.
     */
    @GET("v1/forecast/laket/{geo}")
    fun lakesInfo(@Path("geo") geo: String, @HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<JsonElement>>

    /**
     * This is the only geo route under "v1/global", and it returns a typed Elevation rather than
     * raw JsonElement.
     */
    @GET("v1/global/gebco/{geo}")
    fun elevation(@Path("geo") geo: String, @HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<WeatherParams.Elevation>>

    /**
     * Shares the path /v1/user/info with getUserInfo; the HTTP verb alone selects update or read.
     * The JSON or multipart body is sent exactly as built by the caller.
     */
    @POST("/v1/user/info")
    fun updateUserInfo(@Body body: RequestBody, @HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<User.UserEdit>>

    /**
     * Unlike updateUserInfo, this returns an untyped JsonElement rather than User.UserEdit.
     */
    @GET("/v1/user/info")
    fun getUserInfo(@HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<JsonElement>>

    /**
     * Form-encoded POST on the same path that getAllCollection reads and deleteCollection deletes
     * from; each map entry becomes one form field via its string form.
     */
    @FormUrlEncoded
    @POST("/v1/spot/collects")
    fun addOrUpdateCollection(@FieldMap options: MutableMap<String, Any>, @HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<Collect.Marker>>

    /**
     * DELETE carries no body here, so the params map is sent as query-string parameters.
     */
    @DELETE("/v1/spot/collects")
    fun deleteCollection(@QueryMap params: MutableMap<String, Any>, @HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<Collect.Marker>>

    // 查附近的位置
    @GET("/v1/spot/places/nearby")
    fun getNearPlaces(@QueryMap params: MutableMap<String, Any>, @HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<MutableList<Collect.Place>>>

    /**
     * Takes no parameters beyond headers and returns the full list as MapMarker objects.
     */
    @GET("/v1/spot/places/all")
    fun getAllPlaces(@HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<MutableList<MapMarker>>>

    // 收藏列表
    @GET("/v1/spot/collects")
    fun getAllCollection(@HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<MutableList<Collect.Marker>>>

    //海浪预报数据
    @GET("v1/forecast/ecmwfwam/{geo}")
    fun waveV2(@Path("geo") geo: String, @HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<JsonElement>>

    //气象预报数据
    @GET("v1/forecast/ecmwf/{geo}")
    fun weatherV2(@Path("geo") geo: String, @HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<JsonElement>>

    /**
     * Both tide routes fix method=byGeohash in the template; this one differs from tideParamsV1
     * only by the missing "old" segment.
     */
    @GET("v1/tidal/{geo}?method=byGeohash")
    fun tideParamsV2(@Path("geo") geo: String, @HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<JsonElement>>

    /**
     * Same query and response type as tideParamsV2, but under the "old" path segment.
     */
    @GET("v1/tidal/old/{geo}?method=byGeohash")
    fun tideParamsV1(@Path("geo") geo: String, @HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<JsonElement>>

    /**
     * Same shape as the other forecast geo routes, returning a raw JsonElement.
     */
    @GET("v1/forecast/sfluxgrb/{geo}")
    fun solarRadiation(@Path("geo") geo: String, @HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<JsonElement>>

    /**
     * Same shape as solarRadiation.
     */
    @GET("v1/forecast/stofs/{geo}")
    fun stormSurge(@Path("geo") geo: String, @HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<JsonElement>>

    /**
     * The type query defaults to "geovizBtn", and the response is decoded as a BaseConfig of
     * Particle; passing another type still uses that same decoding.
     */
    @GET("/v1/app/config/sysAppConfigByType")
    fun systemControlByParticle(
        @Query("type") type: String = "geovizBtn",
        @HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()
    ): Observable<BaseResponseEntity<AppSystemConfig.BaseConfig<AppSystemConfig.Particle>>>

    /**
     * Returns a single Vip.VipInfo object, not a list, despite the list route.
     */
    @GET("/v1/vip/list")
    fun getVips(@HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<Vip.VipInfo>>

    /**
     * 联系我们
     */
    @GET("/v1/app/config/sysConfigList")
    fun contactUsList(@HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<JsonArray>>

    /**
     * 渔指数默认数据
     */
    @GET("/v1/app/config/sysAppConfigList")
    fun fishExponentDefault(@HeaderMap headerMap: MutableMap<String, String> = buildHeaderMap()): Observable<BaseResponseEntity<JsonArray>>
}
