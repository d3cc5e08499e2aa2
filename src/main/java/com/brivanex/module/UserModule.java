/*
 * Sends a user-deletion request through the shared HTTP client and reports the outcome through a
 * two-method callback. The call is enqueued asynchronously. The response handler counts any of
 * these as failure: a status other than 200, a missing body, a body that cannot be read or parsed
 * as JSON, or a JSON "code" other than 0. Network errors that produce no HTTP response also go to
 * onFail.
 */
package com.brivanex.module;

import com.brivanex.network.HttpUtil;
import com.brivanex.util.Loger;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用户中心
 */
public class UserModule {
    private String tag = UserModule.class.getSimpleName();
    private static UserModule instance = null;

    private UserModule() {

    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static UserModule getInstance() {
        if (instance == null) {
            instance = new UserModule();
        }
        return instance;
    }

    /**
     * 删除用户
     */
    public void userDelete(Map<String, Object> map, final UserDeleteCallback callback) {
        Call<ResponseBody> call = HttpUtil.getInstance().apiPublic().userdelete(map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    int code = -1;
                    // A 200 with an empty body still fails here, so the parsing below always has a
                    // body to read.
                    if (response.code() != 200 || response.body() == null) {
                        Loger.i(tag, "response.code() != 200");
                        callback.onFail();
                        return;
                    }
                    // string() reads the whole response stream and can throw IOException, which is
                    // caught below and reported as failure.
                    String result = response.body().string();
                    Loger.i(tag, result);
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt throws JSONException when "code" is missing or not numeric, which
                    // also ends in onFail.
                    code = jsonObject.getInt("code");
                    if (code == 0) {
                        callback.onSuccess();
                    } else {
                        Loger.i(tag, "code : " + code);
                        callback.onFail();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onFail();
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFail();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached when no HTTP response arrived at all, for example on a connection error.
                callback.onFail();
            }
        });
    }

    public interface UserDeleteCallback {
        void onSuccess();

        void onFail();
    }

}
