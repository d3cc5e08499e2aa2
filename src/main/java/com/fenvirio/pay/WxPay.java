package com.fenvirio.pay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a prepaid order to WeChat; WeChat's answer comes to WXPayEntryActivity.
 */
public class WxPay {

    public static void toWeChat(Activity activity, String appId, String partnerId, String prepayId, String packageValue,
                                String nonceStr, long timeStamp, String sign) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = String.valueOf(timeStamp);
        req.sign = sign;
        api.sendReq(req);
    }
}
