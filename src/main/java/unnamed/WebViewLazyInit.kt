package unnamed

import com.garneria.tide.ui.activity.WebViewActivity

/** Reads WebViewActivity's launch extras on first use: 0 the title, 1 the url, 2 whether back walks the page history. */
class WebViewLazyInit(val activity: WebViewActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.intent.getStringExtra("title") ?: ""
        1 -> activity.intent.getStringExtra("url") ?: ""
        else -> activity.intent.getBooleanExtra("canGoBack", true)
    }
}
