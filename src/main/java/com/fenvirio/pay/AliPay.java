package com.fenvirio.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays an order through the Alipay SDK (on a worker thread) and answers on the main thread: success
 * only for Alipay's result status 9000; anything else, or no Alipay, fails.
 */
public class AliPay {

    public interface CallBack {
        void onSuccess();

        void onFailure();
    }

    private final CallBack callBack;

    public AliPay(CallBack callBack) {
        this.callBack = callBack;
    }

    /** orderInfo is the signed order string the server made for orderNo; sign is appended when the string has none. */
    public void toAliPay(Activity activity, String orderNo, String orderInfo, String sign, double amount) {
        String payInfo = orderInfo == null || orderInfo.contains("sign=") || sign == null ? orderInfo : orderInfo + "&sign=" + sign;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean paid;
            try {
                Map<String, String> result = new PayTask(activity).payV2(payInfo, true);
                paid = result != null && "9000".equals(result.get("resultStatus"));
            } catch (Throwable t) {
                paid = false;
            }
            boolean done = paid;
            main.post(() -> {
                if (done) {
                    callBack.onSuccess();
                } else {
                    callBack.onFailure();
                }
            });
        }).start();
    }
}
