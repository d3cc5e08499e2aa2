package com.brivanex.abp.payment.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.brivanex.R;

/**
 * Tells the user that a VIP membership lifts the limit just reached (saved points).
 */
public class TipsVipDialpg {

    private final Activity activity;

    public TipsVipDialpg(Activity activity) {
        this.activity = activity;
    }

    public void showBuyVipDialog() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.Home_Settings_VipTipsTitle)
                .setMessage(R.string.Home_Settings_VipTipsContent)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
