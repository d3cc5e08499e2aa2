/*
 * Lets the user pick an app language from a list and apply it. The first selection comes from the
 * saved app language, or from the system configuration if none is saved, with "zh_Hant" shown as
 * the "zh_Hant_TW" row. Tapping a row only changes the highlighted key. The Apply button saves the
 * choice, maps both Traditional Chinese variants back to "zh_Hant" for the configuration, sends a
 * local "change_the_language" broadcast and closes the screen.
 */
package com.brivanex.abp.setting.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivanex.R;
import com.brivanex.abp.setting.adapter.LanguageSelectAdapter;
import com.brivanex.abp.setting.model.SetLanguageBean;
import com.brivanex.abp.setting.util.LanguageSetUtil;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.util.LanguageUtil;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SelectLanguageAct extends Activity {
    private final String tag = getClass().getName();
    private TextView title, tvRight;
    private ListView lvSetting;
    private LanguageSelectAdapter adapter;
    private List<SetLanguageBean> sourceList;
    /**
     * Key of the highlighted language. It is set at start-up, changed by row taps and read by the
     * Apply handler.
     */
    private String selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.public_select_content);

        initView();
        title.setText(StringUtils.getString(R.string.Home_Settings_Language));
        sourceList = LanguageSetUtil.getLanguageList();

        selected = MyPreferences.getAppLanguage();
        if (StringUtils.isStringNull(selected)) {
            selected = LanguageUtil.getConfigLanguage(this);
        }
        // Maps the stored generic key to the TW row so one row appears selected. The Apply handler
        // does the reverse.
        if (selected.equals("zh_Hant")) { // 中文-繁体
            selected = "zh_Hant_TW";
        }

        adapter = new LanguageSelectAdapter(this, sourceList, selected);
        lvSetting.setAdapter(adapter);
        lvSetting.setOnItemClickListener(onItemClickListener);

        init();
    }

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        tvRight = (TextView) findViewById(R.id.tvRight);
        lvSetting = (ListView) findViewById(R.id.lvSetting);

        //应用
        tvRight.setOnClickListener(view -> {
            String languageFromSp;
            // Two values are saved: the exact row key and a collapsed key used for the
            // configuration. For example, "zh_Hant_HK" saves "zh_Hant_HK" and "zh_Hant", and
            // applies "zh_Hant".
            if (selected.equals("zh_Hant_TW") || selected.equals("zh_Hant_HK")) {
                languageFromSp = "zh_Hant";
            } else {
                languageFromSp = selected;
            }
            //切换后的语言
            MyPreferences.setAppLanguage(selected);
            //切换后的语言
            MyPreferences.setLanguageApp(languageFromSp);
            //切换语言
            LanguageUtil.setConfigLanguage(this, languageFromSp, false);
            // A local broadcast reaches receivers registered in this app process for this action,
            // letting other screens react to the change.
            Intent intent = new Intent("change_the_language");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            finish();
        });
        //返回键
        findViewById(R.id.back).setOnClickListener(view -> finish());
    }

    private void init() {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(StringUtils.getString(R.string.Home_Settings_Apply));
    }

    /*
      item的监听事件
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Loger.i(tag, "---position----" + position);
            SetLanguageBean bean = sourceList.get(position);
            // The selection moves only when the tapped row's isSel() is true. Other taps change
            // nothing.
            boolean isSel = bean.isSel();
            if (isSel) {
                selected = bean.getKey();
                adapter.upDataSel(selected);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session tracking, paired with onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
