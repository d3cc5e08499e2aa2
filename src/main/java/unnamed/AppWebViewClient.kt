package unnamed

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

/** The WebViewClient that AppUtils.setUpWebView gives a WebView: it hands each page's url to the two callbacks. */
class AppWebViewClient(
    val webView: WebView,
    private val onPageStarted: (Any?) -> Unit,
    private val onPageFinished: (Any?) -> Unit,
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onPageStarted(url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onPageFinished(url)
    }
}
