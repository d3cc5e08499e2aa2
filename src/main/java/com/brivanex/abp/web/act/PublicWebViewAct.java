/*
 * Shows one web page in a WebView, taking its URL and title from the launching Intent's "url" and
 * "title" extras. onCreate runs these steps in order: read the extras, find the views, wire the
 * back button, set the title, then configure the WebView and load the page. After each page
 * finishes loading, the activity calls a JavaScript function in the page and passes it the app's
 * configured language.
 */
package com.brivanex.abp.web.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivanex.R;
import com.brivanex.util.LanguageUtil;
import com.brivanex.widget.NoteDetailWebViewClient;
import com.fenvirio.base.BaseActivity;

//公共WebViewAct
public class PublicWebViewAct extends BaseActivity
{
    private WebView web;
    private String url;
    private String mStrTitle;
    private View back;
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_guide);

        // This must run first because bindData and initWeb read mStrTitle and url.
        getIntentParams();
        initView();
        initListener();
        bindData();
        initWeb();
    }

    private void getIntentParams()
    {
        Bundle b = getIntent().getExtras();
        // With no extras, url and mStrTitle stay null, so the layout's own title is kept and no
        // page is loaded.
        if (b != null)
        {
            url = b.getString("url");
            mStrTitle = b.getString("title");
        }
    }

    private void initView()
    {
        title = (TextView) findViewById(R.id.title);
        web = (WebView) findViewById(R.id.web);
        back = findViewById(R.id.back);
    }

    private void initListener()
    {
        // The back view closes the activity instead of navigating back inside the WebView history.
        back.setOnClickListener(v ->
        {
            finish();
        });
    }

    private void bindData()
    {
        // An empty or missing title leaves the layout's text unchanged.
        if (!TextUtils.isEmpty(mStrTitle))
            title.setText(mStrTitle);
    }

    private void initWeb()
    {
        WebSettings webSettings = web.getSettings();

        webSettings.setBuiltInZoomControls(true);                   // 启用内置缩放
        webSettings.setUseWideViewPort(true);                       // 使图片自适应手机屏幕
        // Together with wide viewport, this zooms the page out so its full width fits the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);                     // 适应Js
        webSettings.setDisplayZoomControls(false);                  // 隐藏原生的缩放控件
        webSettings.setGeolocationEnabled(true);                    //启用地理定位
        webSettings.setDomStorageEnabled(true);
        // LOAD_DEFAULT uses cached content according to the server's cache headers.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        web.setWebViewClient(new NoteDetailWebViewClient(web, this, null, new NoteDetailWebViewClient.MyWebViewClientEvent()
        {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                // This runs after every finished load. It expects the page to expose window.vue
                // with a first child component that has changeLanguage. The language string is
                // placed inside single quotes in the script.
                String js = "window.vue.$children[0].changeLanguage('" + LanguageUtil.getConfigLanguage(PublicWebViewAct.this) + "')";
                view.loadUrl("javascript:" + js);

            }

            @Override
            public void subscribedHandle()
            {

            }
        }));

        web.setWebChromeClient(new WebChromeClient());

        // A null or empty url leaves the WebView blank.
        if (!TextUtils.isEmpty(url))
        {
            web.loadUrl(url);
        }
    }

}
