/*
 * Sends three asynchronous requests through the shared HttpUtil public API: a catch photo upload,
 * a surrounding-environment lookup and a catch info lookup. Each method enqueues its Retrofit call
 * and returns at once; the result arrives later through the callback object passed in. The upload
 * counts HTTP 200 as success, while the two lookups also need a body code of 0. The upload passes
 * ErrorUtil text to onFail for both HTTP and transport errors. The lookups pass ErrorUtil text
 * only for transport errors and an empty string otherwise.
 */
package com.brivanex.abp.tideweather.tidev2.util;

import com.brivanex.abp.tideweather.tidev2.model.CatchBean;
import com.brivanex.abp.tideweather.tidev2.model.SurroundBean;
import com.brivanex.network.HttpUtil;
import com.brivanex.util.ErrorUtil;
import com.brivanex.util.Loger;

import java.net.HttpURLConnection;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CatchDetailsUtils {

    /**
     * Uses the runtime class name, so a subclass logs under its own name.
     */
    private String tag = this.getClass().getName();

    /**
     * Result interface for theSurroundingEnvironment; isInit is the flag given to that call,
     * handed back unchanged with the body.
     */
    public interface CreateOrderBack {
        void onSuss(Object result, boolean isInit);

        void onFail(Object error);
    }

    /**
     * Result interface for CatchInfo; onSuss receives the CatchBean body.
     */
    public interface CatchInfoBack {
        void onSuss(Object result);

        void onFail(Object error);
    }

    /**
     * 上传照片
     */
    public void uploadFishingImg(String geohash, String[] images, CatchDetailsUtils.OnCallBack callBack) {
        // images must not be null, because conversion reads its length before the request is
        // built.
        RequestBody photo = conversion(geohash, images);
        HttpUtil.getInstance().apiPublic().uploadFishingImg(photo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Loger.i(tag, "products.code():" + response.code());
                // Only exactly 200 succeeds; another 2xx code such as 201 goes to onFail.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // The result passed is the status code, 200, not the response body.
                    callBack.onSuss(response.code());
                    Loger.i(tag, "--上传成功--" + response.code());
                } else {
                    // On a non-200 status the callback gets the error string.
                    if (callBack != null) {
                        callBack.onFail(ErrorUtil.getErrorStr(response));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // Retrofit calls onFailure when no HTTP response arrives, such as on a network
                // error or timeout.
                Loger.i(tag, "---products失败-" + throwable.toString());
                if (callBack != null) {
                    callBack.onFail(ErrorUtil.getErrorStr(throwable));
                }
            }
        });
    }

    /**
     * 转换成请求体
     */
    private RequestBody conversion(String geohash, String[] images) {
        // Builds the JSON upload body. For geohash "wx4g0" and images {"a.jpg", "b.jpg"} it yields
        // an object with "geohash":"wx4g0" and "images":["a.jpg","b.jpg"]; an empty images array
        // yields "images":[].
        JSONObject rootJsonObj = new JSONObject();
        try {
            rootJsonObj.put("geohash", geohash);
            JSONArray imagesArray = new JSONArray();
            for (int i = 0; i < images.length; i++) {
                imagesArray.put(images[i]);
            }
            // putOpt skips only a null name or value, and imagesArray is never null, so the images
            // key is written whenever this line is reached.
            rootJsonObj.putOpt("images", imagesArray);
            Loger.i(tag, "---rootJsonObj-" + rootJsonObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String str = rootJsonObj.toString();
        // OkHttp encodes the string as UTF-8 because the media type names no charset.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), str);
        return requestBody;
    }

    /**
     * 周边信息
     */
    public void theSurroundingEnvironment(Map<String, Object> params, final boolean isInit, final CatchDetailsUtils.CreateOrderBack createOrderBack) {
        // params is handed to the API method as given; isInit plays no part in the request and is
        // only echoed to onSuss.
        HttpUtil.getInstance().apiPublic().surroundingEnvironment(params).enqueue(new Callback<SurroundBean>() {
            @Override
            public void onResponse(Call<SurroundBean> call, Response<SurroundBean> response) {
                Loger.i(tag, "products.code():" + response.code());
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    final SurroundBean body = response.body();
                    // Success needs both HTTP 200 and body code 0. A 200 with a null body or a
                    // non-zero code calls onFail.
                    if (body != null && body.getCode() == 0) {
                        if (createOrderBack != null) {
                            createOrderBack.onSuss(body, isInit);
                        }
                    } else if (createOrderBack != null) {
                        // The empty string here and below carries no reason, unlike the ErrorUtil
                        // text sent from onFailure.
                        createOrderBack.onFail("");
                    }
                } else {
                    if (createOrderBack != null) {
                        createOrderBack.onFail("");
                    }
                    Loger.i(tag, "---products失败-" + response);
                }
            }

            @Override
            public void onFailure(Call<SurroundBean> call, Throwable throwable) {
                Loger.i(tag, "---products失败-" + throwable.toString());
                if (createOrderBack != null) {
                    createOrderBack.onFail(ErrorUtil.getErrorStr(throwable));
                }
            }
        });
    }

    //鱼获
    public void CatchInfo(Map<String, Object> params, final CatchDetailsUtils.CatchInfoBack catchInfoBack) {
        // Follows the same flow as theSurroundingEnvironment, without the isInit flag, and
        // delivers a CatchBean.
        HttpUtil.getInstance().apiPublic().CatchInfo(params).enqueue(new Callback<CatchBean>() {
            @Override
            public void onResponse(Call<CatchBean> call, Response<CatchBean> response) {
                Loger.i(tag, "products.code():" + response.code());
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    final CatchBean body = response.body();
                    // Same rule as the surroundings call: HTTP 200 with body code 0 is success,
                    // and any other 200 calls onFail.
                    if (body != null && body.getCode() == 0) {
                        if (catchInfoBack != null) {
                            catchInfoBack.onSuss(body);
                        }
                    } else if (catchInfoBack != null) {
                        catchInfoBack.onFail("");
                    }
                } else {
                    if (catchInfoBack != null) {
                        catchInfoBack.onFail("");
                    }
                    Loger.i(tag, "---products失败-" + response);
                }
            }

            @Override
            public void onFailure(Call<CatchBean> call, Throwable throwable) {
                Loger.i(tag, "---products失败-" + throwable.toString());
                if (catchInfoBack != null) {
                    catchInfoBack.onFail(ErrorUtil.getErrorStr(throwable));
                }
            }
        });
    }

    /**
     * Callback for uploadFishingImg; unlike the other two interfaces, its onFail takes a String.
     */
    public  interface OnCallBack {
        void onSuss(Object order);
        void onFail(String errorStr);
    }
}
