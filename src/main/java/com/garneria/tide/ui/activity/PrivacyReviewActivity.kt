/*
 * Loads a web page into a WebView, using the URL from urlLazy, and exposes JsInterface to it as
 * window.android. Through that interface the page can ask for the logged-in user's number as JSON,
 * close this screen, or jump to MineActivity through three aliases.
 */
package com.garneria.tide.ui.activity

import androidx.databinding.ViewDataBinding
import android.os.Bundle
import android.webkit.JavascriptInterface

import com.brivanex.R

import unnamed.ActivityLazyInit
import unnamed.AccountStore
import unnamed.AppUtils
import unnamed.BaseBindingActivity
import unnamed.JsonObjectBuilder
import unnamed.JsonStringValue
import unnamed.ScreenHelper
import unnamed.SettingsNavigationAction
import unnamed.WebViewFragmentBinding
import unnamed.WebViewLoader
import unnamed.CoroutineLauncher

/**
 * 隐私审查
 */
class PrivacyReviewActivity : BaseBindingActivity<ViewDataBinding>() {
    companion object{const val ZERO = 0}
    override fun getLayoutId(): Int = R.layout.activity_privacy_review

    /**
     * Evaluated on first access in onCreate; the value must be a String or the casts there throw.
     */
    val urlLazy = lazy(ActivityLazyInit(this,13))

    class JsInterface(private val activity: PrivacyReviewActivity) {

        // The WebView calls @JavascriptInterface methods on a background thread, not the main
        // thread.
        @JavascriptInterface
        fun getUserno():String{
            // Returns {"id": userNo} as a JSON string when logged in and an empty string
            // otherwise, so the page can tell the two cases apart by length.
            return if (AccountStore.isLoggedIn()){
                // {"id": userId}
                val json = JsonObjectBuilder()
                val userId = AccountStore.userNo()
                json.content.put("id", JsonStringValue(userId))
                json.toString()
            }else ""
        }

        @JavascriptInterface
        fun h5GoBack(){
            activity.finish()
        }

        @JavascriptInterface
        fun toLocation(){
            toUserInfo()
        }

        @JavascriptInterface
        fun toUserInfo(){
            activity.startActivity(ScreenHelper.createIntent(activity,MineActivity::class.java))
            activity.finish()
        }

        @JavascriptInterface
        fun toCollect(){
            toUserInfo()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty URL shows a toast and finishes before the WebView is touched; the return stops
        // the rest of onCreate.
        if ((this.urlLazy.value as String).isEmpty()) {
            CoroutineLauncher.showToast(this@PrivacyReviewActivity,"url is empty")
            finish()
            return
        }
        (getBinding() as WebViewFragmentBinding).webView.apply {
            AppUtils.setUpWebView(this,
                { SettingsNavigationAction(9).invoke(it) })
            addJavascriptInterface(JsInterface(this@PrivacyReviewActivity),"android")
            WebViewLoader.load(this, urlLazy.value as String)
        }
    }

}
