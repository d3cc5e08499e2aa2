package com.brivanex.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps web links inside the WebView, hands other schemes (tel:, mailto:, market:) to the system,
 * and tells the page's owner when a page has finished and when the subscribe link is followed.
 */
public class NoteDetailWebViewClient extends WebViewClient {

    public interface MyWebViewClientEvent {
        void onPageFinished(WebView view, String url);

        void subscribedHandle();
    }

    private final Context context;
    private final String subscribeUrl;
    private final MyWebViewClientEvent event;

    public NoteDetailWebViewClient(WebView web, Context context, String subscribeUrl, MyWebViewClientEvent event) {
        this.context = context;
        this.subscribeUrl = subscribeUrl;
        this.event = event;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (subscribeUrl != null && url.startsWith(subscribeUrl)) {
            if (event != null) event.subscribedHandle();
            return true;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (event != null) event.onPageFinished(view, url);
    }
}
