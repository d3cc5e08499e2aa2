/*
 * Settings hub with account, unit and map rows, each opening its own screen. The account row is
 * hidden when the user is not logged in, and the status bar is given a fixed dark colour.
 */
package com.brivanex.abp.setting.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.brivanex.R;
import com.brivanex.preferences.MyPreferences;

public class SettingActivity extends AppCompatActivity {
    private LinearLayout llAccountSetting;

    //初始化
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting);
        initView();

        // Checked only in onCreate, so a change in login state while this activity exists is not
        // reflected until it is recreated.
        if (!MyPreferences.isLogin()) {
            llAccountSetting.setVisibility(View.GONE);
        }

        // Window.setStatusBarColor needs API level 21 or higher.
        getWindow().setStatusBarColor(Color.parseColor("#0f1522"));
    }

    private void initView() {
        llAccountSetting =  findViewById(R.id.llAccountSetting);

        LinearLayout llUnitSetting =  findViewById(R.id.llUnitSetting);
        LinearLayout llMapSetting =  findViewById(R.id.llMapSetting);

        //账号
        llAccountSetting.setOnClickListener(view -> startActivity(new Intent(SettingActivity.this, AccountSettingActivity.class)));
        //单位
        llUnitSetting.setOnClickListener(view -> startActivity(new Intent(SettingActivity.this, UnitSetAct.class)));
        //地图
        llMapSetting.setOnClickListener(view -> startActivity(new Intent(SettingActivity.this, MapLayerSettingAct.class)));
        //返回
        findViewById(R.id.rlBack).setOnClickListener(view -> finish());
    }
}
