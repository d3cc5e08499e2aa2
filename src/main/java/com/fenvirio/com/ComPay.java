package com.fenvirio.com;

import android.app.Activity;

import com.brivanex.service.SyncUtil;

/**
 * What follows a payment: the amount of a WeChat payment kept until WeChat answers, and a paid order
 * refreshing the user's profile (its VIP state comes from the server).
 */
public class ComPay {
    private static double wxSaveCny;

    public static void setWxSaveCny(double cny) {
        wxSaveCny = cny;
    }

    public static double getWxSaveCny() {
        return wxSaveCny;
    }

    public static void paySuccess(Activity activity, String payWay, double amount) {
        SyncUtil.getInstance().updateUserInfo();
    }
}
