package com.brivanex.main.act;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivanex.R;
import com.brivanex.abp.home.fragment.HomeFragment;
import com.brivanex.event.LogOutEvent;
import com.brivanex.event.LoginEvent;
import com.brivanex.main.view.LeftView;
import com.brivanex.service.SyncUtil;
import com.brivanex.util.BroadcastKey;
import com.brivanex.util.Global;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The older version's hub: the home list (HomeFragment) with the account drawer (LeftView) at its
 * start edge.
 */
public class HomeActivity extends AppCompatActivity {

    private DrawerLayout mDrawerLayout;
    private LeftView mLeftView;
    /** A language applied in SelectLanguageAct: the hub comes back in it. */
    private final BroadcastReceiver languageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            recreate();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_home);
        getWindow().setStatusBarColor(Color.parseColor("#349CF5"));
        mDrawerLayout = findViewById(R.id.drawerLayout);
        mLeftView = new LeftView(findViewById(R.id.leftView), this);
        if (savedInstanceState == null) {
            // The older app's start sync: the server config (VIP day limit, ad interval, share texts) and the user.
            SyncUtil.getInstance().appStartSync();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flHome, new HomeFragment(), HomeFragment.TAG)
                    .commit();
        }
        EventBus.getDefault().register(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(languageReceiver, new IntentFilter(BroadcastKey.CHANGE_LANGUAGE));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Login, logout or a purchase on another screen shows in the drawer on return.
        mLeftView.bindUseData();
    }

    public void openDrawer() {
        mDrawerLayout.openDrawer(GravityCompat.START);
    }

    public void closeDrawer() {
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Global.REQUESRCODE.SETTING) {
            mLeftView.bindUseData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        mLeftView.bindUseData();
    }

    /** The account was deleted (AccountSettingActivity): this device logs out too. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogOutEvent(LogOutEvent event) {
        mLeftView.loginOut();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(languageReceiver);
        super.onDestroy();
    }
}
