/*
 * Shows a web page in a WebView, gives its script a bridge object named "android", and reloads the
 * map when pay, login or logout events arrive on EventBus. onCreate registers for events, sets up
 * the WebView and loads the page after the first layout. onDestroy destroys the WebView and then
 * unregisters. The page's onFrontendLoaded callback and the three event handlers all go through
 * reloadMap.
 */
package com.garneria.tide.ui.activity

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import com.garneria.tide.network.authorizationPostFix
import com.brivanex.R
import org.greenrobot.eventbus.ThreadMode
import unnamed.AccountStore
import unnamed.ActionClickListener
import unnamed.ActionDispatchLambda
import unnamed.ActionTaker
import unnamed.ActivityMapWeatherParticleBinding
import unnamed.AppUtils
import unnamed.BaseBindingActivity
import unnamed.DispatchRunnable
import org.greenrobot.eventbus.EventBus
import unnamed.LazyInitializer
import unnamed.LoginInEvent
import unnamed.LoginOutEvent
import unnamed.PayConsume
import org.greenrobot.eventbus.Subscribe
import unnamed.WebViewLoader

class MapWeatherParticleActivity : BaseBindingActivity<ActivityMapWeatherParticleBinding>() {

    /**
     * Page script calls these methods through the "android" name. WebView runs them on its own
     * bridge thread, so they pass work to post calls rather than handling it inline.
     */
    class JsInterface(private val activity: MapWeatherParticleActivity) {

        // Top inset of the status bars, or 0 when the insets are not available yet
        @JavascriptInterface
        fun getStatusBarsHeight(): Int {
            val webView = activity.binding.webView
            return ViewCompat.getRootWindowInsets(webView)
                ?.getInsets(WindowInsetsCompat.Type.statusBars())
                ?.top ?: 0
        }

        @JavascriptInterface
        fun onFrontendLoaded(params: String) {
            // The params are ignored. reloadMap posts to the WebView, so calling it from the
            // bridge thread still runs the reload on the main thread.
            activity.reloadMap()
        }

        @JavascriptInterface
        fun getLocation(params: String) {
            ActionTaker.post(3, activity.binding.webView, ActionDispatchLambda(11, activity, params))
        }

        @JavascriptInterface
        fun upgradeToPro(params: String) {
            ActionTaker.post(3, activity, MapWeatherJsInterfaceFunction())
        }
    }

    private val startupUrl = lazy(LazyInitializer(this, 0))
    /**
     * Computed by LazyInitializer on the first .value read, which is inside doOnLayout, and cast
     * to String there.
     */
    private val pageUrl = lazy(LazyInitializer(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration must come before any event can reach the @Subscribe handlers, and it is
        // undone in onDestroy.
        EventBus.getDefault().register(this)
        binding.closeButton.setOnClickListener(ActionClickListener(4))
        binding.webView.run {
            AppUtils.setUpWebView(this)
            addJavascriptInterface(JsInterface(this@MapWeatherParticleActivity), "android")
            // Load the page once the WebView has been laid out
            doOnLayout {
                WebViewLoader.loadUrl(this, pageUrl.value as String)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        with(binding.webView) { onPause() }
    }

    override fun onResume() {
        super.onResume()
        with(binding.webView) {
            onResume()
        }
    }

    override fun onDestroy() {
        with(binding.webView) { destroy() }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayConsume(payConsume: PayConsume) {
        reloadMap()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginIn(loginInEvent: LoginInEvent) {
        reloadMap()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOut(loginOutEvent: LoginOutEvent) {
        reloadMap()
    }

    fun reloadMap() {
        binding.webView.apply {
            // The suffix is rebuilt from the current user number on each call, so a reload after
            // login or logout uses the new account.
            val url = authorizationPostFix(AccountStore.userNo())
            post(DispatchRunnable(10, this, url))
        }

    }

    override fun getRootViews(): Array<View> {
        return arrayOf(binding.toolbar)
    }

    override fun layoutId(): Int = R.layout.activity_map_weather_particle

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
