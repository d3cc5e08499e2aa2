/*
 * Wraps the products request around one listener given at construction. products() enqueues the
 * call, and the Retrofit callback turns the HTTP result or network error into a call to onFail or
 * onSuss on that listener.
 */
package com.brivanex.abp.payment.util;

import com.brivanex.abp.payment.model.MemberInfo;
import com.brivanex.network.HttpUtil;
import com.brivanex.util.JsonParserHelper;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Payment requests that answer through one callback: onSuss with the result, onFail with why.
 */
public class PayHttpUtils {

    public interface OnCallBack {
        void onFail(String msg);

        void onSuss(Object obj);
    }

    private final OnCallBack callBack;

    public PayHttpUtils(OnCallBack callBack) {
        this.callBack = callBack;
    }

    /** The products on sale, as a MemberInfo; a failed request or an empty list fails. */
    public void products() {
        // Asynchronous: the method returns at once, and the listener is called later from
        // Retrofit's callback.
        HttpUtil.getInstance().apiSetting().products().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only status 200 counts; any other code, including other 2xx codes, fails with
                // the status in the message.
                if (response.code() != 200 || response.body() == null) {
                    callBack.onFail("products: HTTP " + response.code());
                    return;
                }
                try {
                    // string() consumes the body stream, so the body is read exactly once here. An
                    // IOException while reading goes to onFail with the exception's text.
                    MemberInfo memberInfo = (MemberInfo) JsonParserHelper.getInstance()
                            .gsonObj(response.body().string(), MemberInfo.class);
                    if (memberInfo == null || memberInfo.getData() == null || memberInfo.getData().isEmpty()) {
                        callBack.onFail("products: none");
                    } else {
                        callBack.onSuss(memberInfo);
                    }
                } catch (IOException e) {
                    callBack.onFail(e.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached on connection errors or a cancelled call, with the throwable's text as
                // the message.
                callBack.onFail(t.toString());
            }
        });
    }
}
