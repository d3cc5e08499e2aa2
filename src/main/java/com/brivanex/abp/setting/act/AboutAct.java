/*
 * Shows an about screen with the logo, the app version, an underlined store link, a share button
 * and, when the saved server config holds a special-thanks list, one row per entry inside an
 * auto-scrolling view. onCreate binds the views in initView before init fills them. init then
 * defers the sizing of the spacer views by 100 ms on a Handler, so the views have usually been
 * measured before their heights are read. Rows added by addTextView share one click rule: tapping
 * a row clears the background of every child in textViewLin and highlights only the tapped row.
 */
package com.brivanex.abp.setting.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.SelectSharePopupWindow;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivanex.R;
import com.brivanex.abp.setting.view.AutoScrollView;
import com.brivanex.db.DBHelper.DBAddressHelper;
import com.brivanex.db.publicDB.model.AdministrationModel;
import com.brivanex.module.bean.ConfigBean;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.util.LanguageUtil;
import com.brivanex.util.StringUtils;
import com.brivanex.util.system.SystemTool;
import com.brivanex.util.imagesfresco.DisplayImage;
import com.brivanex.util.system.DensityUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

@SuppressWarnings("deprecation")
public class AboutAct extends Activity {
    /**
     * Set in init and used by addTextView to inflate rows and resolve colors, so addTextView must
     * not run before init.
     */
    private Context mContext;
    private TextView title, tvVersionCode, tvFindMore;
    private SimpleDraweeView ivLogo, ivBottom;
    private AutoScrollView autoSrollView;
    private LinearLayout textViewLin, logoLin;
    private RelativeLayout topRel;
    private View lineView1, lineView2;
    private TextView textView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_about);
        // initView must come first because init dereferences every bound view.
        initView();
        init();
    }

    private void initView() {
        title = findViewById(R.id.title);
        tvVersionCode = findViewById(R.id.tvVersionCode);
        tvFindMore = findViewById(R.id.tvFindMore);
        ivLogo = findViewById(R.id.ivLogo);
        ivBottom = findViewById(R.id.ivBottom);
        autoSrollView = findViewById(R.id.autoSrollView);
        textViewLin = findViewById(R.id.textViewLin);
        lineView1 = findViewById(R.id.lineView1);
        lineView2 = findViewById(R.id.lineView2);
        topRel = findViewById(R.id.topRel);
        logoLin = findViewById(R.id.logoLin);
        textView = findViewById(R.id.textView);
        tvFindMore.setOnClickListener(v -> launchAppDetail());

        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.ivRight).setOnClickListener(this::share);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below, so the analytics session for this screen starts and
        // stops with it.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void init() {
        mContext = this;
        title.setText(StringUtils.getString(R.string.Home_Settings_About));
        DisplayImage.getInstance().displayResImage(ivLogo, R.drawable.logo);
        DisplayImage.getInstance().displayResImage(ivBottom, R.drawable.bg_bottom_about_weather);
        tvVersionCode.setText("V" + SystemTool.getVersion(mContext));
        tvFindMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // The 100 ms delay lets a layout pass run first; read any earlier, getHeight returns 0 for
        // views not yet laid out.
        new Handler().postDelayed(() -> {
            boolean isFind = false;
            ConfigBean configBean = MyPreferences.getServerConfigModel();
            if (configBean != null) {
                List<ConfigBean.SpecialThanksBean> specialThanksBeans = configBean.getSpecialThanks();
                if (specialThanksBeans != null) {
                    for (int i = 0; i < specialThanksBeans.size(); i++) {
                        addTextView(textViewLin, specialThanksBeans.get(i));
                    }
                    // isFind turns true whenever the list is non-null, so even an empty list takes
                    // the scrolling branch.
                    isFind = true;
                }
            }

            if (isFind) {
                int screenHeight = DensityUtils.getScreenH(getApplication());
                // Height left between the top bar and the bottom image, e.g. 1920 - 400 - 120 =
                // 1400.
                int nowHeight = screenHeight - ivBottom.getHeight() - topRel.getHeight();
                // Integer division runs before the multiply: 1400 / 3 = 466, times 2 = 932, so the
                // result is two thirds rounded down.
                int scrollHeight = nowHeight / 3 * 2;
                ViewGroup.LayoutParams layoutParams = lineView1.getLayoutParams();
                layoutParams.height = scrollHeight;
                // lineView2 takes the space left below the logo block; with logoLin at 500 that is
                // 1400 - 500 = 900.
                FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, nowHeight - logoLin.getHeight());
                lineView2.setLayoutParams(layoutParams1);
                logoLin.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
                // Scrolling is switched on only in this branch, when thanks rows were added.
                autoSrollView.setScrolled(isFind);
            } else {
                int screenHeight = DensityUtils.getScreenH(getApplication());
                int nowHeight = screenHeight - ivBottom.getHeight() - topRel.getHeight();
                // Without a thanks list, lineView2 is 120 px shorter, e.g. 1400 - 500 - 120 = 780,
                // and textView keeps the visibility set in the layout.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, nowHeight - logoLin.getHeight() - 120);
                lineView2.setLayoutParams(layoutParams);
                logoLin.setVisibility(View.VISIBLE);
            }
        }, 100);
    }

    /**
     * Inflated without a parent, so the root layout params from item_gridview are not applied
     * until the row is added to the container.
     */
    void addTextView(LinearLayout linearLayout, ConfigBean.SpecialThanksBean bean) {
        TextView gReidText = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_gridview, null);
        // The region is looked up from bean.getSc(); when nothing is found, des stays empty and
        // the row shows only the name.
        AdministrationModel model = DBAddressHelper.getInstance().getHascToModel(bean.getSc());
        String des = "";
        if (model != null) {
            // The locale of the container's context picks the Chinese or the English region name,
            // padded by six spaces and wrapped in parentheses.
            if (LanguageUtil.isChina(linearLayout.getContext())) {
                des = "      (" + model.getCnName() + ")";
            } else {
                des = "      (" + model.getEnName() + ")";
            }
        }
        gReidText.setText(bean.getName() + des);
        gReidText.setOnClickListener(v -> {
            // The clear loop walks textViewLin rather than the linearLayout argument; init passes
            // textViewLin, so both are the same container.
            for (int i = 0; i < textViewLin.getChildCount(); i++) {
                textViewLin.getChildAt(i).setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            }
            v.setBackgroundColor(mContext.getResources().getColor(R.color.newtides_crossLine));
        });
        linearLayout.addView(gReidText);
    }

    public void launchAppDetail() {
        try {
            // Searches the store by publisher through the market scheme; if no app handles it,
            // startActivity throws, and the catch only logs it, so the tap does nothing.
            Uri uri = Uri.parse("market://search?q=pub:" + "Example Studio");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享界面
     *
     * @param view view
     */
    private void share(View view) {
        // Anchored to the bottom center of the window that holds the tapped view, with no offset.
        SelectSharePopupWindow selectimg = new SelectSharePopupWindow(this);
        selectimg.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
