/*
 * Second about screen, built on BaseActivity, which shows the installed version and turns each row
 * into a navigation target. Most rows open PublicWebViewAct with a Bundle holding a "title" string
 * and a "url" string. Contact opens ContactUsAct, and the filing-number text opens a fixed page in
 * a browser. The update row asks VersionModel for the latest version and hands the result to
 * UpdateManager. onCreate sets the status bar color before inflating the layout, then runs
 * initView, initListener and initData in that order, since the listeners and the version text need
 * the bound views.
 */
package com.brivanex.abp.setting.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brivanex.R;
import com.brivanex.abp.web.act.PublicWebViewAct;
import com.brivanex.main.update.UpdateManager;
import com.brivanex.module.bean.VersionModel;
import com.brivanex.network.Url;
import com.brivanex.util.LanguageUtil;
import com.brivanex.util.StringUtils;
import com.brivanex.util.system.SystemTool;
import com.fenvirio.base.BaseActivity;
import com.fenvirio.utils.PackageUtils;
import com.fenvirio.utils.StatusBarUtils;

/**
 * 描述：关于
 */
public class AboutActivity extends BaseActivity {
    private View ivSolotLogo;
    private View rlBack;
    private View llVersionHistory;
    private View llCheckUpdate;
    private View llContactUs;
    private View llPrivacy;
    private View agreement;
    private TextView tvVersion;
    private TextView tvBAH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, R.color.color_0F1522);
        setContentView(R.layout.act_about);

        initView();
        initListener();
        initData();
    }

    private void initView() {
        rlBack = findViewById(R.id.rlBack);
        llVersionHistory = findViewById(R.id.llVersionHistory);
        llCheckUpdate = findViewById(R.id.llCheckUpdate);
        llContactUs = findViewById(R.id.llContactUs);
        llPrivacy = findViewById(R.id.llPrivacy);
        agreement = findViewById(R.id.agreement);
        ivSolotLogo = findViewById(R.id.ivSolotLogo);
        tvVersion = findViewById(R.id.tvVersion);
        tvBAH = findViewById(R.id.tvBAH);
    }

    private void initListener() {
        rlBack.setOnClickListener(v -> {
            finish();
        });

        llVersionHistory.setOnClickListener(v -> {
            // Every web row uses the same two extras, "title" and "url"; only their values change.
            Intent intent = new Intent(this, PublicWebViewAct.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", StringUtils.getString(R.string.Home_Settings_HistoryVersion));
            bundle.putString("url", "https://s0.app-help.example/help/angler/edition.html");
            intent.putExtras(bundle);
            startActivity(intent);
        });

        llCheckUpdate.setOnClickListener(v -> {
            checkVersionUpdate();
        });

        llContactUs.setOnClickListener(v -> {
            startActivity(new Intent(this, ContactUsAct.class));
        });

        llPrivacy.setOnClickListener(v -> {
            Intent intent = new Intent(this, PublicWebViewAct.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", StringUtils.getString(R.string.Home_Settings_PRIVACY));
            bundle.putString("url", "https://www.company.example/tide/pro/privacy/");
            intent.putExtras(bundle);
            startActivity(intent);
        });

        agreement.setOnClickListener(v -> {
            // The language value from LanguageUtil is appended directly to the agreement address,
            // so the page opened depends on the app language.
            String netAddress = "https://s0.app-help.example/help/global/service.html" + LanguageUtil.getWebLanguage(this);
            Intent intent = new Intent(this, PublicWebViewAct.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", StringUtils.getString(R.string.Home_Settings_agreement));
            bundle.putString("url", netAddress);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        ivSolotLogo.setOnClickListener(v -> {
            Intent intent = new Intent(this, PublicWebViewAct.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", StringUtils.getString(R.string.Home_Settings_MoreApps));
            // Url.isTest chooses the test host or the production host for the more-apps page.
            if (Url.isTest) {
                bundle.putString("url", "https://s1.app-help.example/help/angler/more.html");
            } else {
                bundle.putString("url", "https://s0.app-help.example//help/angler/more.html");
            }
            intent.putExtras(bundle);
            startActivity(intent);
        });

        tvBAH.setOnClickListener(v -> {
            PackageUtils.startOpenUrl(this, "https://beian.miit.gov.cn");
        });
    }

    private void initData() {
        // Prefixed with a lowercase "v", so version 3.2.1 shows as "v3.2.1"; AboutAct uses an
        // uppercase "V".
        String content = "v" + SystemTool.getVersion(this);
        tvVersion.setText(content);
    }

    private void checkVersionUpdate() {
        // 版本更新
        VersionModel.getInstance().getVerSion(new VersionModel.CallBack() {
            @Override
            public void onSuss(VersionModel model) {
                // The result goes to UpdateManager with an empty completion callback, so nothing
                // else on this screen reacts when the check ends.
                UpdateManager updateManager = new UpdateManager(AboutActivity.this, model, true, () -> {
                });
                updateManager.checkVerSion();
            }

            @Override
            public void onFail(String msg) {
                // The failure text from VersionModel is shown as-is in a short toast.
                Toast.makeText(AboutActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
