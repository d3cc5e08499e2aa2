/*
 * Account settings screen whose one action deletes the current user's account after confirmation.
 * Tapping the logout row opens a TipsDialog. Only the confirm button sends the delete request with
 * the stored user number. On success the screen posts a LogOutEvent on the default EventBus and
 * opens HomeActivity. A failed request is only logged and leaves the user on this screen.
 */
package com.brivanex.abp.setting.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.brivanex.R;
import com.brivanex.event.LogOutEvent;
import com.brivanex.main.act.HomeActivity;
import com.brivanex.module.UserModule;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.util.Loger;
import com.fenvirio.dialog.TipsDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AccountSettingActivity extends AppCompatActivity {

    private static final String TAG = "AccountSettingActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_account_setting);
        initView();
        // Fixed dark status bar color, applied after the content view is set.
        getWindow().setStatusBarColor(Color.parseColor("#0f1522"));
    }

    private void initView() {
        RelativeLayout rlBack = findViewById(R.id.rlBack);
        LinearLayout llLogout = findViewById(R.id.llLogout);
        rlBack.setOnClickListener(v -> {
            finish();
        });

        llLogout.setOnClickListener(v -> {
            showDialog();
        });
    }

    /**
     * Both buttons dismiss the dialog first, so it is already closed while the delete request is
     * in flight.
     */
    private void showDialog(){
        TipsDialog dialog = new TipsDialog(AccountSettingActivity.this);
        dialog.setTitleText(getString(R.string.Home_Settings_RecoveredAfter));
        dialog.setContentText(getString(R.string.Home_Settings_ClearNotice));
        dialog.setConfirmText(getString(R.string.Home_Settings_Confirm));
        dialog.setCancelText(getString(R.string.Home_General_Cancel));
        dialog.setCallBack(new TipsDialog.CallBack() {
            @Override
            public void clickCancel() {
                dialog.dismiss();
            }

            @Override
            public void clickConfirm() {
                dialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                // The server request is keyed by "userno", taken from the stored preferences at
                // the moment of confirming.
                map.put("userno", MyPreferences.getUserNo());
                UserModule.getInstance().userDelete(map, new UserModule.UserDeleteCallback() {
                    @Override
                    public void onSuccess() {
                        Loger.e(TAG, "user delete success");
                        LogOutEvent logOutEvent = new LogOutEvent();
                        // Subscribers registered on the default bus receive this event; this
                        // screen clears no stored user data itself.
                        EventBus.getDefault().post(logOutEvent);

                        Intent intent = new Intent(AccountSettingActivity.this, HomeActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onFail() {
                        Loger.e(TAG, "user delete fail");
                    }
                });
            }
        });
        dialog.show();
    }
}
