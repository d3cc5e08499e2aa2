/*
 * Shows a page in a WebView under a white toolbar with a black back arrow and title. The title,
 * URL and a back-navigation flag come from three WebViewLazyInit values. An empty URL shows a
 * toast and closes the screen before the WebView is set up. The back key steps back through page
 * history only when the flag is set and history exists.
 */
package com.garneria.tide.ui.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.brivanex.R
import unnamed.AppUtils
import unnamed.BaseBindingActivity
import unnamed.CoroutineLauncher
import unnamed.ToolbarWebViewBinding
import unnamed.WebViewClientFactory
import unnamed.WebViewLazyInit
import unnamed.WebViewLoader

class WebViewActivity : BaseBindingActivity<ToolbarWebViewBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val titleLazy = lazy(WebViewLazyInit(this, 0))

    val urlLazy = lazy(WebViewLazyInit(this, 1))

    val canGoBackLazy = lazy(WebViewLazyInit(this, 2))

    override fun layoutId() = R.layout.activity_webview

    override fun isLightStatusBar(): Boolean = true

    override fun onBackPressed() {
        // The flag is checked first. When it is false, back leaves the activity even if the page
        // has history.
        if (canGoBackLazy.value as Boolean && binding().webView.canGoBack()) {
            binding().webView.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(save: Bundle?) {
        super.onCreate(save)

        binding().toolbarBinding.backButton.run {
            setImageResource(R.drawable.ic_back)
            imageTintList = ColorStateList.valueOf(Color.BLACK)
            setOnClickListener {
                finish()
            }
        }
        binding().toolbarBinding.titleText.run {
            setTextColor(Color.BLACK)
            // Uses a plain cast, so the lazy title must be a String.
            text = titleLazy.value as String
        }
        binding().toolbarBinding.root.run {
            background = ColorDrawable(Color.WHITE)
        }

        // The check runs after toolbar setup but before any WebView configuration, so an empty URL
        // never reaches the loader.
        if ((urlLazy.value as String).isEmpty()) {
            CoroutineLauncher.showToast(this, "url is empty")
            finish()
            return
        }

        binding().webView.run {
            
            // The client is configured before the load so that it applies to the first page.
            AppUtils.setUpWebView(
                this,
                WebViewClientFactory(3)
            )
            
            WebViewLoader.load(
                this,
                urlLazy.value as String
            )
        }
    }
}
