package com.brivanex.wxapi;

import android.content.Context;
import android.widget.Toast;

import com.brivanex.R;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Opens the app's customer-service chat in WeChat (WeChat Work customer service through the WeChat
 * SDK). Without WeChat, or with one too old for it, the user is told so.
 */
public class WxKeFu {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String CORP_ID = "YOUR_WECHAT_KF_CORP_ID";
    private static final String KF_URL = "YOUR_WECHAT_KF_URL";

    public static void startKeFu(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        if (!api.isWXAppInstalled()
                || api.getWXAppSupportAPI() < Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            Toast.makeText(context, R.string.wx_un_install_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = CORP_ID;
        req.url = KF_URL;
        api.sendReq(req);
    }
}
