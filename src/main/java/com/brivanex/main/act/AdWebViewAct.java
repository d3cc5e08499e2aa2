/*
 * Shows a web page in a WebView. onCreate wires the layout's back button, enables JavaScript and
 * DOM storage, sets the title bar from each page's title, and loads the "url" extra when one is
 * present. The system back key steps back through the page history before it closes the screen.
 */
package com.brivanex.main.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.brivanex.R;
import com.fenvirio.base.BaseActivity;

/**
 * The page of a tapped ad (extra "url", AdTopAdapter), with the page's own title.
 */
public class AdWebViewAct extends BaseActivity {

    private WebView web;
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_guide);
        title = findViewById(R.id.title);
        web = findViewById(R.id.web);
        // The layout's back button closes the screen at once, unlike the system back key below,
        // which first walks back through the page history.
        findViewById(R.id.back).setOnClickListener(v -> finish());

        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links of the ad's page open here too.
        web.setWebViewClient(new WebViewClient());
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // An empty or null page title is ignored, so the title already shown stays in
                // place.
                if (!TextUtils.isEmpty(pageTitle)) {
                    title.setText(pageTitle);
                }
            }
        });

        Bundle extras = getIntent().getExtras();
        // With no extras or an empty "url", nothing is loaded and the WebView stays blank.
        String url = extras == null ? null : extras.getString("url");
        if (!TextUtils.isEmpty(url)) {
            web.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
