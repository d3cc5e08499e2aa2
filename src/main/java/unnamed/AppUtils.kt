/*
 * Collects stateless Android helpers that Kotlin code can call, and Java code too through
 * @JvmStatic. They cover iterating over annotation spans, awaiting groups of deferred results,
 * setting up a WebView, truncating a calendar to midnight, finding an Activity behind a context,
 * controlling the soft keyboard, launching view intents, showing toasts and converting dp. The
 * object holds no fields, so calls share no state and can come in any order. showToast is the one
 * helper that gets its context from AppContext instead of from a parameter. The two top-level
 * extensions at the end forward to the matching object methods.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.text.Annotation
import android.text.SpannableStringBuilder
import android.os.IBinder
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import java.util.Calendar
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

object AppUtils {

    /**
     * Copies text into a new SpannableStringBuilder and calls block once for each Annotation span
     * across the whole length, passing the builder and that span's start and end. The builder is
     * returned, so edits made in block appear in the result while the input text stays as it was.
     */
    @JvmStatic
    inline fun forEachAnnotation(text: CharSequence, block: (SpannableStringBuilder, Annotation, Int, Int) -> Unit) =
        SpannableStringBuilder(text).apply {
            // The span array is fetched once before the loop, so spans that block adds are not
            // visited. Start and end are read just before each call, so they reflect edits made by
            // earlier calls.
            this.getSpans(0, this.length, Annotation::class.java).forEach {
                val start = this.getSpanStart(it)
                val end = this.getSpanEnd(it)
                block(this, it, start, end)
            }
        }

    /**
     * awaitAll fails as soon as either deferred fails; on success the results come back in
     * argument order.
     */
    @JvmStatic
    suspend fun awaitPair(pair: Pair<Deferred<Any>, Deferred<Any>>): Pair<Any, Any> {
        val (l, r) = awaitAll(pair.first, pair.second)

        return l to r
    }

    /**
     * Works like awaitPair, but for three deferreds in first, second, third order.
     */
    @JvmStatic
    suspend fun awaitTriple(triple: Triple<Deferred<Any>, Deferred<Any>, Deferred<Any>>): Triple<Any, Any, Any> {
        val (l, m, r) = awaitAll(triple.first, triple.second, triple.third)

        return Triple(l, m, r)
    }

    @JvmStatic
    @JvmOverloads
    fun setUpWebView(
        webView: WebView,
        onPageStarted: (Any?) -> Unit = { },
        onPageFinished: (Any?) -> Unit = { }
    ) {
        webView.settings.apply {
            this.javaScriptEnabled = true // 必须支持 js
            this.builtInZoomControls = true
            this.loadsImagesAutomatically = true
            this.useWideViewPort = true
            this.loadWithOverviewMode = true
            this.defaultZoom = WebSettings.ZoomDensity.CLOSE
            this.setSupportZoom(false)
            this.databaseEnabled = true
            this.domStorageEnabled = true
            this.allowFileAccess = true // 是否允许访问文件
            this.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            this.displayZoomControls = false // 是否隐藏缩放控件
            this.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE // 兼容模式, 不加载 HTTP 脚本
        }

        webView.webViewClient = AppWebViewClient(webView, onPageStarted, onPageFinished)
    }

    /**
     * Changes calendar in place to midnight of its current day in its own time zone; for example,
     * 14:35:20.123 becomes 00:00:00.000 on the same date.
     */
    @JvmStatic
    fun clearTime(calendar: Calendar) {
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
    }

    @JvmStatic
    fun getHostContext(binding: DataBindingBase): Context =
        binding.root.context

    /**
     * Follows baseContext through ContextWrapper layers until it reaches an Activity. A context
     * that is neither an Activity nor a ContextWrapper ends the walk with a NullPointerException.
     */
    @JvmStatic
    fun findActivity(start: Context): Activity {
        var context = start

        while (true) when (context) {
            is Activity -> return context
            else -> {
                if (context !is ContextWrapper)
                    throw NullPointerException()

                context = context.baseContext
            }
        }
    }

    /**
     * Acts only when visible is true, and then asks the window's insets controller to hide the
     * IME; false does nothing.
     */
    @JvmStatic
    fun setIndicatorVisible(
        activity: Activity,
        view: View,
        visible: Boolean,
    ) {
        if (visible) {
            WindowCompat.getInsetsController(activity.window, view)?.hide(WindowInsetsCompat.Type.ime())
        }
    }

    /**
     * Any exception from getPackageInfo, the not-found case included, leaves info null, so the
     * result is false.
     */
    @JvmStatic
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        var info: PackageInfo? = null
        try {
            info = context.packageManager.getPackageInfo(packageName, 0)
        } catch (e: Exception) {
        }
        return info != null
    }

    @JvmStatic
    fun isKeyboardVisible(view: View): Boolean {
        // Null root insets, as for a view not attached to a window, count as the keyboard being
        // hidden.
        val insets = ViewCompat.getRootWindowInsets(view)
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime())
    }

    @JvmStatic
    fun focusEditText(activity: Activity, editText: EditText) {
        editText.requestFocus()
        // The show request is posted to the view's queue, so it runs after requestFocus has
        // returned, not within the same call.
        editText.post { WindowCompat.getInsetsController(activity.window, editText)?.show(WindowInsetsCompat.Type.ime()) }
    }

    // 自定义链接
    @JvmStatic
    fun openUriIntent(
        context: Context,
        uri: Uri,
        attachCategory: Boolean
    ): Boolean {
        // With attachCategory set, it first adds the custom category and FLAG_ACTIVITY_NEW_TASK
        // and tries the app's own package. If nothing resolves, it logs, drops the category and
        // retries within the package. If attachCategory is false, or both in-package tries fail,
        // it clears the package, starts the intent for any handler, and returns false if that
        // throws.
        val intent = Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_DEFAULT)

        val attached = if (attachCategory) {
            val pkgName = context.packageName

            intent.setPackage(pkgName).addCategory("Tide").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // Exceptions from the in-package startActivity calls are not caught here, unlike in
            // the fallback below.
            if (context.packageManager.resolveActivity(intent, 0) != null) {
                context.startActivity(intent)
                true
            } else {
                Log.e(
                    context::class.java.simpleName,

                    "请注意 , intent 请添加 addCategory(company) , <intent-filter> 添加 <category android:name=\"{COMPANY}\"/> , 否则可能无法正常启动界面!!"
                )

                intent.removeCategory("Tide")

                val finded = context.packageManager.resolveActivity(intent, 0) != null

                if (finded) {
                    context.startActivity(intent)
                }

                finded
            }
        } else false

        // After a failed in-package try the intent still carries FLAG_ACTIVITY_NEW_TASK. With
        // attachCategory false it has only ACTION_VIEW, the URI and CATEGORY_DEFAULT.
        if (!attached) {
            return try {
                intent.setPackage(null)
                context.startActivity(intent)
                true
            } catch (e: Exception) {
                false
            }
        }

        return attached
    }

    /**
     * Forwards unchanged to forEachAnnotation, so it behaves the same way.
     */
    @JvmStatic
    inline fun applyColorSpan(text: CharSequence, block: (SpannableStringBuilder, Annotation, Int, Int) -> Unit) =
        forEachAnnotation(text, block)

    /**
     * Returns null while the view is not attached to a window.
     */
    @JvmStatic
    fun inputToken(view: View): IBinder? = view.windowToken

    /** Hides the soft keyboard that [view] opened in [activity]'s window. */
    @JvmStatic
    fun hideKeyboard(activity: Activity, view: View, token: IBinder?) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A null token falls back to the view's own current window token.
        imm.hideSoftInputFromWindow(token ?: view.windowToken, 0)
    }

    @JvmStatic
    fun showToast(resId: Int) {
        // Uses the application context from AppContext, so callers need no Activity.
        showToastIn(AppContext.getAppContext(), resId)
    }

    @JvmStatic
    fun showToastIn(context: Context, resId: Int) {
        // getText resolves the resource as a CharSequence, so any styling in the string is kept.
        CoroutineLauncher.showToast(context, context.getText(resId))
    }

    /** Pixels of [dp] density-independent pixels, rounded. */
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}

/**
 * Extension form of AppUtils.clearTime; it changes the receiver in place.
 */
fun Calendar.clearTime() = AppUtils.clearTime(this)

/**
 * Extension form of AppUtils.awaitPair.
 */
suspend fun Pair<Deferred<Any>, Deferred<Any>>.awaitPair(): Pair<Any, Any> = AppUtils.awaitPair(this)
