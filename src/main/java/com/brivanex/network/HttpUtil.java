/*
 * Builds Retrofit service proxies for the app's API groups, each on a fresh OkHttpClient made at
 * call time, and supplies the shared request headers. Each client resolves names through HttpsDns.
 * Each client gets one application interceptor that adds Accept and, when its flag is true, a
 * User-Agent from getMeta and a Basic Authorization header when the user is logged in. An upload
 * variant wraps the request body to report progress, and a download variant wraps the response
 * body. getMeta and getHead read the static context, which is set only when getInstance first
 * constructs the singleton, so getInstance must run before either is called.
 */
package com.brivanex.network;

import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.brivanex.network.api.ApiAd;
import com.brivanex.network.api.ApiDownload;
import com.brivanex.network.api.ApiFeedBack;
import com.brivanex.network.api.ApiFishPoint;
import com.brivanex.network.api.ApiGeocode;
import com.brivanex.network.api.ApiHasc;
import com.brivanex.network.api.ApiNews;
import com.brivanex.network.api.ApiPublic;
import com.brivanex.network.api.ApiRes;
import com.brivanex.network.api.ApiSearch;
import com.brivanex.network.api.ApiSetting;
import com.brivanex.network.api.ApiWeather;
import com.brivanex.network.okhttpprogress.ProgressRequestBody;
import com.brivanex.network.okhttpprogress.ProgressRequestListener;
import com.brivanex.network.okhttpprogress.ProgressResponseBody;
import com.brivanex.network.okhttpprogress.ProgressResponseListener;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.service.UpLoadImage;
import com.brivanex.util.Global;
import com.brivanex.util.LanguageUtil;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import com.brivanex.util.system.SystemTool;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 设置Retrofit请求信息
 */
public class HttpUtil {

    private static final String TAG = "HttpUtil";

    /**
     * Seconds, used for write, connect and read timeouts in getClient, getClient1 and
     * getProgressResponseClient; the upload client uses 120 seconds instead.
     */
    private static final int TIME_OUT = 60;

    private static HttpUtil httpUtil;

    /**
     * Static but assigned by the constructor through this.context; getMeta reads it for the app
     * version and screen size, so it stays null until getInstance has run once.
     */
    private static Context context;

    /**
     * Each api field below only keeps the proxy last returned by its accessor; every accessor
     * builds a new Retrofit and OkHttpClient on each call and none reads these fields back.
     */
    private ApiAd apiAd;

    private ApiRes apiRes;

    private ApiPublic apiPublic;

    private ApiSetting apiSetting;

    private ApiNews apiNews;

    private ApiFeedBack apiFeedBack;

    private ApiFishPoint apiFishPoint;

    private ApiHasc apiHasc;

    private ApiSearch apiSearch;

    private ApiRes apiRes1;

    private ApiDownload apiDownload;

    private ApiGeocode apiGeocode;

    private HttpUtil(Context context) {
        this.context = context;
    }

    public static HttpUtil getInstance() {
        // Created on the first call and reused afterwards, taking the application context from
        // Global.CONTEXT.
        if (httpUtil == null) {
            httpUtil = new HttpUtil(Global.CONTEXT);
        }
        return httpUtil;
    }

    /**
     * 广告
     */
    public ApiAd apiAd() {
        // Uses the Gson converter, so interface methods can declare parsed model types as request
        // and response bodies.
        apiAd = new Retrofit.Builder().baseUrl(Url.getBaseUrl()).client(getClient(true)).addConverterFactory(GsonConverterFactory.create()).build().create(ApiAd.class);
        return apiAd;
    }

    public ApiRes apiRes() {
        apiRes = new Retrofit.Builder().baseUrl(Url.getResBaseUrl()).client(getClient(true)).addConverterFactory(GsonConverterFactory.create()).build().create(ApiRes.class);
        return apiRes;
    }

    /**
     * 与apiRes相同，但客户端不带Stetho网络拦截器
     */
    public ApiRes apiRes1() {
        // Same base URL and converter as apiRes, but the client comes from getClient1, which also
        // adds the headers from getProgressRequestInterceptor1 with a null listener.
        apiRes1 = new Retrofit.Builder().baseUrl(Url.getResBaseUrl()).client(getClient1(true)).addConverterFactory(GsonConverterFactory.create()).build().create(ApiRes.class);
        return apiRes1;
    }

    /**
     * 公共
     */
    public ApiPublic apiPublic() {
        // Callbacks on the main thread, as Retrofit gives them on a device (the screens show toasts from them).
        apiPublic = new Retrofit.Builder().baseUrl(Url.getBaseUrl()).client(getClient(true)).callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post).addConverterFactory(GsonConverterFactory.create()).build().create(ApiPublic.class);
        return apiPublic;
    }

    /**
     * 设置
     */
    public ApiSetting apiSetting() {
        // Callbacks on the main thread, as Retrofit gives them on a device.
        apiSetting = new Retrofit.Builder().baseUrl(Url.getBaseUrl()).client(getClient(true)).callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post).addConverterFactory(GsonConverterFactory.create()).build().create(ApiSetting.class);
        return apiSetting;
    }

    /**
     * 头条
     */
    public ApiNews apiNews() {
        apiNews = new Retrofit.Builder().baseUrl(Url.getCatchesUrl()).addConverterFactory(GsonConverterFactory.create()).client(getClient(true)).build().create(ApiNews.class);
        return apiNews;
    }

    /**
     * 反馈
     */
    public ApiFeedBack apiFeedBack() {
        // No converter factory is added, so this interface is limited to Retrofit's built-in body
        // types such as ResponseBody and RequestBody; apiFishPoint, apiHasc, apiSearch,
        // apiDownload and apiGeocode are built the same way.
        apiFeedBack = new Retrofit.Builder().baseUrl(Url.getBaseUrl()).client(getClient(true)).build().create(ApiFeedBack.class);
        return apiFeedBack;
    }

    public ApiFishPoint apiFishPoint() {
        apiFishPoint = new Retrofit.Builder().baseUrl(Url.getBaseUrl()).client(getClient(true)).build().create(ApiFishPoint.class);
        return apiFishPoint;
    }

    public ApiHasc apiHasc() {
        apiHasc = new Retrofit.Builder().baseUrl(Url.getCatchesUrl()).client(getClient(true)).build().create(ApiHasc.class);
        return apiHasc;
    }

    /**
     * 搜索
     */
    public ApiSearch apiSearch() {
        apiSearch = new Retrofit.Builder().baseUrl(Url.getBaseUrl()).client(getClient(true)).build().create(ApiSearch.class);
        return apiSearch;
    }

    /**
     * 天气
     */
    public ApiWeather apiWeather() {
        // Not stored in a field.
        // Callbacks on the main thread, as Retrofit gives them on a device.
        return new Retrofit.Builder().baseUrl(Url.getWeatherUrl()).addConverterFactory(GsonConverterFactory.create()).client(getClient(true)).callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post).build().create(ApiWeather.class);
    }

    /**
     * 下载
     */
    public ApiDownload apiDownload() {
        OkHttpClient client = getClient(true);
        apiDownload = new Retrofit.Builder().baseUrl(Url.getBaseUrl()).client(client).build().create(ApiDownload.class);
        return apiDownload;
    }

    /**
     * 图片上传
     *
     * @param listener 监听上传进度
     */
    public UpLoadImage.ApiImage apiImage(ProgressRequestListener listener) {
        // Not stored in a field. The upload client passes false, so requests carry only Accept,
        // with no User-Agent or Authorization. Its interceptor wraps each request body in a
        // ProgressRequestBody that reports to the given listener, and it uses 120-second timeouts.
        return new Retrofit.Builder().baseUrl(Url.getImageUrl()).client(getProgressRequestClient(false, listener)).addConverterFactory(GsonConverterFactory.create()).build().create(UpLoadImage.ApiImage.class);
    }

    /**
     * 获取google geocode
     */
    public ApiGeocode apiGeocode() {
        // The base URL is a fixed Google Maps API host rather than one from Url, yet requests
        // still get the app User-Agent and, when logged in, the Authorization header, because
        // getClient is called with true.
        apiGeocode = new Retrofit.Builder().baseUrl("https://maps.googleapis.com/").client(getClient(true)).build().create(ApiGeocode.class);
        return apiGeocode;
    }

    /**
     * @param isWithCache 是否添加User-Agent和登录头
     * @return OkHttpClient
     */
    private OkHttpClient getClient(final boolean isWithCache) {
        // The application interceptor runs before the Stetho network interceptor, so Stetho sees
        // the request with the added headers; HttpsDns may send a pinned hostname to a stored IP
        // instead of the system resolver.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(getProgressRequestInterceptor(isWithCache, null))
                .addNetworkInterceptor(new StethoInterceptor())
                .dns(new HttpsDns())
                .build();
        return okHttpClient;
    }

    /**
     * @param isWithCache 是否添加User-Agent和登录头
     * @return OkHttpClient
     */
    private OkHttpClient getClient1(final boolean isWithCache) {
        // Same timeouts, DNS and header logic as getClient, minus the Stetho network interceptor.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(getProgressRequestInterceptor1(isWithCache, null))
                .dns(new HttpsDns())
                .build();
        return okHttpClient;
    }

    /**
     * @param isWithCache 是否添加User-Agent和登录头
     * @param listener    上传进度监听器
     * @return OkHttpClient
     */
    private OkHttpClient getProgressRequestClient(final boolean isWithCache, final ProgressRequestListener listener) {
        // Doubled 120-second timeouts give large uploads more time; the listener reaches the
        // interceptor, which wraps the outgoing body.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .writeTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .addInterceptor(getProgressRequestInterceptor(isWithCache, listener))
                .addNetworkInterceptor(new StethoInterceptor())
                .dns(new HttpsDns())
                .build();
        return okHttpClient;
    }

    /**
     * @param isWithCache      是否添加User-Agent和登录头
     * @param progressListener 上传进度监听器
     * @return Interceptor
     */
    private Interceptor getProgressRequestInterceptor(final boolean isWithCache, final ProgressRequestListener progressListener) {
        // The flag only decides which headers are added: true adds User-Agent, Accept and, when
        // logged in, Authorization; false adds Accept alone.
        Interceptor retryInterceptor;
        if (isWithCache) {
            retryInterceptor = new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    // newBuilder copies the original request, and addHeader appends rather than
                    // replaces, so a header already set by the interface method is sent twice with
                    // both values.
                    Request.Builder builder = chain.request().newBuilder();
                    builder.addHeader("User-Agent", getMeta());
                    builder.addHeader("Accept", "application/json");
                    if (MyPreferences.isLogin()) {
                        builder.addHeader("Authorization", addLoginHeader());
                    }
                    if (progressListener != null) {
                        // The body is swapped for a ProgressRequestBody around the original,
                        // keeping the same HTTP method; with a null listener, as in every
                        // getClient call, the body passes through untouched.
                        builder.method(chain.request().method(),
                                new ProgressRequestBody(chain.request().body(), progressListener));
                    }
                    Request request = builder.build();
                    Response response = chain.proceed(request);
                    // Logged at error level after proceed returns, so it appears only for calls
                    // that got a response; a failed call throws before this line.
                    Log.e("HttpUtil", "origin url:" + chain.request().url().toString());
                    return response;
                }
            };
        } else {
            retryInterceptor = new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request.Builder builder = chain.request().newBuilder();
                    builder.addHeader("Accept", "application/json");
                    if (progressListener != null) {
                        builder.method(chain.request().method(),
                                new ProgressRequestBody(chain.request().body(), progressListener));
                    }
                    Request request = builder.build();
                    Response response = chain.proceed(request);
                    Log.e("HttpUtil", "origin url:" + chain.request().url().toString());
                    return response;
                }
            };
        }
        return retryInterceptor;
    }

    /**
     * @param isWithCache      是否添加User-Agent和登录头
     * @param progressListener 上传进度监听器
     * @return Interceptor
     */
    private Interceptor getProgressRequestInterceptor1(final boolean isWithCache, final ProgressRequestListener progressListener) {
        // Same logic as getProgressRequestInterceptor; in this class only getClient1 uses it,
        // always with true and a null listener.
        Interceptor retryInterceptor;
        if (isWithCache) {
            retryInterceptor = new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request.Builder builder = chain.request().newBuilder();
                    builder.addHeader("User-Agent", getMeta());
                    builder.addHeader("Accept", "application/json");
                    if (MyPreferences.isLogin()) {
                        builder.addHeader("Authorization", addLoginHeader());
                    }
                    if (progressListener != null) {
                        builder.method(chain.request().method(),
                                new ProgressRequestBody(chain.request().body(), progressListener));
                    }
                    Request request = builder.build();
                    Response response = chain.proceed(request);
                    Log.e("HttpUtil", "origin url:" + chain.request().url().toString());
                    return response;
                }
            };
        } else {
            retryInterceptor = new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request.Builder builder = chain.request().newBuilder();
                    builder.addHeader("Accept", "application/json");
                    if (progressListener != null) {
                        builder.method(chain.request().method(),
                                new ProgressRequestBody(chain.request().body(), progressListener));
                    }
                    Request request = builder.build();
                    Response response = chain.proceed(request);
                    Log.e("HttpUtil", "origin url:" + chain.request().url().toString());
                    return response;
                }
            };
        }
        return retryInterceptor;
    }

    /**
     * @param isWithCache 是否添加User-Agent
     * @param listener    下载进度监听器
     * @return OkHttpClient
     */
    private OkHttpClient getProgressResponseClient(final boolean isWithCache, final ProgressResponseListener listener) {
        // The interceptor is added as a network interceptor, so it runs on each network request
        // (including redirects and retries) and sees the raw network response before it reaches
        // application code.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addNetworkInterceptor(getProgressResponseInterceptor(isWithCache, listener))
                .dns(new HttpsDns())
                .build();
        return okHttpClient;
    }

    /**
     * @param isWithCache      是否添加User-Agent
     * @param progressListener 下载进度监听器
     * @return Interceptor
     */
    private Interceptor getProgressResponseInterceptor(final boolean isWithCache, final ProgressResponseListener progressListener) {
        Interceptor retryInterceptor;
        if (isWithCache) {
            retryInterceptor = new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request.Builder builder = chain.request().newBuilder();
                    builder.addHeader("User-Agent", getMeta());
                    builder.addHeader("Accept", "application/json");
                    if (MyPreferences.isLogin()) {
                        builder.addHeader("Authorization", addLoginHeader());
                    }
                    Request request = builder.build();
                    Response response = chain.proceed(request);
                    if (progressListener != null) {
                        // Wrapping the response body in a ProgressResponseBody reports progress as
                        // the caller reads the body, not while proceed runs; the URL is logged
                        // only when no listener is set.
                        return response.newBuilder().body(new ProgressResponseBody(response.body(), progressListener)).build();
                    } else {
                        Loger.i("HttpUtil", "origin url:" + chain.request().url().toString());
                        return response;
                    }
                }
            };
        } else {
            retryInterceptor = new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request.Builder builder = chain.request().newBuilder();
                    builder.addHeader("Accept", "application/json");
                    // Unlike the request-side false branch, this one still adds Authorization when
                    // logged in; only the User-Agent is left out.
                    if (MyPreferences.isLogin()) {
                        builder.addHeader("Authorization", addLoginHeader());
                    }
                    Request request = builder.build();
                    Response response = chain.proceed(request);
                    if (progressListener != null) {
                        return response.newBuilder().body(new ProgressResponseBody(response.body(), progressListener)).build();
                    } else {
                        Loger.i("HttpUtil", "origin url:" + chain.request().url());
                        return response;
                    }
                }
            };
        }
        return retryInterceptor;
    }


    private String addLoginHeader() {
        // Joins user number, access token and the fixed suffix with colons, e.g. user "12" and
        // token "ab" give "12:ab:GlobalTide"; the bytes come from the platform default charset.
        String temp = MyPreferences.getUserNo() + ":" + MyPreferences.getAccessToken() + ":GlobalTide";
        // Base64.DEFAULT wraps lines and ends with a newline; trim drops the trailing one before
        // the result goes through StringUtils.replaceBlankMobile and gets the "Basic " prefix.
        byte[] enc = Base64.encode(temp.getBytes(), Base64.DEFAULT);
        String str = new String(enc).trim();
        str = StringUtils.replaceBlankMobile(str);
        String s = "Basic " + str;
        return s;
    }


    /**
     * head
     *
     * @return Meta
     */
    public static String getMeta() {
        // The result has the form "GlobalTide/<app version> (Android <release>; <model>;
        // <language>; <width>*<height>; Scale/2.00;<location>)", or ends at "Scale/2.00)" when no
        // location is stored.
        StringBuilder mMeta = new StringBuilder("GlobalTide").append("/");
        String manufacturer = android.os.Build.MANUFACTURER;
        String model = android.os.Build.MODEL;
        // The manufacturer is prefixed only when the model does not already contain it, e.g.
        // manufacturer "X" with model "Y1" gives "X Y1", while model "X Y1" stays as is.
        if (model.contains(manufacturer)) {
            model = android.os.Build.MODEL;
            System.out.println("包含该字符串");
        } else {
            model = manufacturer + " " + android.os.Build.MODEL;
        }
        // Reads the static context, so this throws NullPointerException if getInstance has not
        // been called yet.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        String dd = dm.widthPixels + "*" + dm.heightPixels;

        String location = MyPreferences.getMyLocation();
        mMeta.append(SystemTool.getVersion(context)).append(" (Android ").append(android.os.Build.VERSION.RELEASE).append("; ").append(model).append("; ")
                .append(LanguageUtil.getConfigLanguage(Global.CONTEXT)).append("; ");
        if (!StringUtils.isStringNull(location)) {
            // Scale is the fixed text "2.00", not taken from the display density, and the stored
            // location follows the semicolon with no space.
            mMeta.append(dd).append("; Scale/2.00;").append(location).append(")");
        } else {
            mMeta.append(dd).append("; Scale/2.00)");
        }
        Loger.i("HttpUtil", "Meta:" + mMeta.toString());
        return mMeta.toString();
    }

    /**
     * header
     *
     * @return head
     */
    public static Map<String, String> getHead() {
        // Gives the same User-Agent and Accept values the interceptors add, but never
        // Authorization, for callers that set headers without these clients.
        Map<String, String> map = new HashMap<>();
        map.put("User-Agent", getMeta());
        map.put("Accept", "application/json");
        return map;
    }
}
