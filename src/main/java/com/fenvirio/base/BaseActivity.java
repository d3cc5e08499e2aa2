/*
 * Base activity that forces day mode, sets a white status bar and owns one lazily created loading
 * dialog, which is dismissed if it is still showing when the activity is destroyed.
 */
package com.fenvirio.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.brivanex.R;
import com.brivanex.widget.LoadingDialog;
import com.fenvirio.utils.StatusBarUtils;

public class BaseActivity extends AppCompatActivity {

    private LoadingDialog mLoading;

    protected LoadingDialog getLoading() {
        if (mLoading == null)
            mLoading = new LoadingDialog(this);
        return mLoading;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //关闭夜间模式
        getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // The local night mode is set before super.onCreate so the activity is created with it
        // already applied.
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getLoading().isShowing()) {
            getLoading().dismiss();
        }
    }

}
