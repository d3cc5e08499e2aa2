package unnamed

import android.content.Intent

/** Puts a web page's title and url into the intent that opens WebViewActivity. */
class PairLambda(val kind: Int, val title: String, val url: String) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("title", title)
        intent.putExtra("url", url)
    }
}
