package unnamed

import android.webkit.WebView

/** Loads a page into a WebView. */
object WebViewLoader {
    @JvmStatic
    fun load(webView: WebView, url: String) {
        webView.loadUrl(url)
    }

    @JvmStatic
    fun loadUrl(webView: WebView, url: String) = load(webView, url)
}
