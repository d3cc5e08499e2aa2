/*
 * Settings menu screen whose rows open other screens: login, units, language, a share popup, the
 * store page for rating, feedback, about, a help page in a web view, and the message list. Each
 * time the screen resumes, it asks SyncUtil for the new system message count and shows or hides
 * the new-message indicator. Tapping the notice icon hides the indicator before opening the
 * message list.
 */
package com.brivanex.abp.setting.act;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.SelectSharePopupWindow;

import com.brivanex.R;
import com.brivanex.abp.web.act.PublicWebViewAct;
import com.brivanex.service.SyncUtil;
import com.brivanex.util.LanguageUtil;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import com.fenvirio.act.LoginNewAct;
import com.umeng.analytics.MobclickAgent;

//设置界面
public class SettingAct extends Activity {
    private final String tag = getClass().getName();
    private TextView title;
    private ImageView ivRight;
    private ImageView ivNewMsg;

    //初始化
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.setting_system);
        initView();
        init();
    }

    //初始化控件
    private void initView() {
        //标题
        title =  findViewById(R.id.title);
        //通知栏
        ivRight =  findViewById(R.id.ivRight);
        //通知栏新消息
        ivNewMsg =  findViewById(R.id.ivNewMsg);
        //返回键点击监听
        findViewById(R.id.back).setOnClickListener(v -> finish());
        //登录账号
        findViewById(R.id.layMoreService).setOnClickListener(v -> LoginNewAct.start(this));
        //单位设置
        findViewById(R.id.layUnitSet).setOnClickListener(v -> startActivity(new Intent(SettingAct.this, UnitSetAct.class)));
        //语言切换
        findViewById(R.id.layLanguage).setOnClickListener(v -> {
            // The bundle is empty, so the language screen gets no extras.
            Bundle mBundle = new Bundle();
            Intent intent = new Intent(SettingAct.this, SelectLanguageAct.class);
            intent.putExtras(mBundle);
            startActivity(intent);
        });
        //分享
        findViewById(R.id.layShare).setOnClickListener(this::share);
        //评分
        findViewById(R.id.layScore).setOnClickListener(v -> launchAppDetail());
        //意见反馈
        findViewById(R.id.layFeedback).setOnClickListener(v -> startActivity(new Intent(SettingAct.this, FeedBackAct.class)));
        //关于
        findViewById(R.id.layAbout).setOnClickListener(v -> startActivity(new Intent(SettingAct.this, AboutAct.class)));

        //使用帮助
        findViewById(R.id.layHelp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(SettingAct.this, PublicWebViewAct.class);
                bundle.putString("title", StringUtils.getString(R.string.Home_Settings_Help));
                // The help page receives the current configured language as its lang query
                // parameter.
                bundle.putString("url", "https://docs.example/help/index.html?lang="
                        + LanguageUtil.getConfigLanguage(SettingAct.this));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //通知栏
        findViewById(R.id.ivRight).setOnClickListener(v -> {
            // Hidden at once. The next onResume queries again, so it shows again if the count is
            // still above zero.
            ivNewMsg.setVisibility(View.GONE);

            startActivity(new Intent(this,MsgListAct.class));
        });
    }

    //初始化界面
    private void init() {
        title.setText(StringUtils.getString(R.string.Home_Settings_Title));

        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.ic_notice);
    }

    private void getNewMsg() {
        // The callback is ignored once the activity is finishing. A count above zero shows the
        // indicator; zero or less hides it.
        SyncUtil.getInstance().getSystemMsg(i -> {
            if (isFinishing()) return;
            if (i > 0) {
                Loger.i(tag, "有新消息");
                ivNewMsg.setVisibility(View.VISIBLE);
            } else {
                Loger.i(tag, "没有新消息");
                ivNewMsg.setVisibility(View.GONE);
            }
        });
    }

    //弹出分享窗口
    private void share(View v) {
        SelectSharePopupWindow mSelectSharePopupWindow = new SelectSharePopupWindow(this);
        mSelectSharePopupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //评分
    public void launchAppDetail() {
        try {
            // Searches the market for the publisher name taken from a string resource. The catch
            // keeps the screen alive when no app can handle the market URI.
            Uri uri = Uri.parse("market://search?q=pub:" + StringUtils.getString(R.string.Home_Settings_GlobalTide));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-queried on every resume, so returning from the message list updates the indicator.
        getNewMsg();
        MobclickAgent.onResume(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
