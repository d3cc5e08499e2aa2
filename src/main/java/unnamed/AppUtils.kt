package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.text.Annotation
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import java.util.Calendar
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

val primaryInstance: Lazy<Any?> = lazy(LazyInitializer(17))

val secondaryInstance: Lazy<Any?> = lazy(LazyInitializer(18))

/**
 * Copies the text into a new builder and hands each Annotation span with its start and end to the
 * block. The span array is read once before the loop, so spans the block adds are not visited.
 * Returns the builder with the block's edits.
 */
inline fun CharSequence.forEachAnnotation(block: (SpannableStringBuilder, Annotation, Int, Int) -> Unit) =
    SpannableStringBuilder(this).apply {
        this.getSpans(0, this.length, Annotation::class.java).forEach {
            val start = this.getSpanStart(it)
            val end = this.getSpanEnd(it)
            block(this, it, start, end)
        }
    }

suspend fun Pair<Deferred<Any>, Deferred<Any>>.awaitPair(): Pair<Any, Any> {
    // awaitAll fails as soon as either value fails. Results keep argument order.
    val (l, r) = awaitAll(first, second)

    return l to r
}

suspend fun Triple<Deferred<Any>, Deferred<Any>, Deferred<Any>>.awaitTriple(): Triple<Any, Any, Any> {
    val (l, m, r) = awaitAll(first, second, third)

    return Triple(l, m, r)
}

fun WebView.setUpWebView(
    onPageStarted: (Any?) -> Unit = { },
    onPageFinished: (Any?) -> Unit = { }
) {
    settings.apply {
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
        displayZoomControls = false // 是否隐藏缩放控件
        mixedContentMode = 0 // 允许 HTTP 和 HTTPS 混合内容
    }

    webViewClient = AppWebViewClient(this, onPageStarted, onPageFinished)
}

/**
 * Sets the time to midnight of the same day in this calendar's time zone and leaves the date
 * fields as they are.
 */
fun Calendar.clearTime() {
    this[Calendar.HOUR_OF_DAY] = 0
    this[Calendar.MINUTE] = 0
    this[Calendar.SECOND] = 0
    this[Calendar.MILLISECOND] = 0
}

/**
 * Maps a flat index onto nested sections by subtracting each child's item count in turn. With
 * child counts 3 and 5, selection 4 becomes index 1 in the second child. Returns null for a
 * negative or too-large index.
 */
fun findItemAt(
    selection: Int,
    data: ItemSection,
): Pair<ItemSection, Int>? {
    if (data is MediaFolderData2) {
        var sum = 0

        data.children().forEach {
            val startIncl = sum
            val endExcl = it.itemCount().let { count -> startIncl + count }

            sum = endExcl

            if (selection in startIncl..<endExcl) {
                val newSel = selection - startIncl

                return findItemAt(newSel, it)
            }
        }
    } else if (selection in 0..<data.itemCount()) {
        return data to selection
    }

    return null
}

fun DataBindingBase.getHostContext(): Context =
    root.context

/**
 * Walks the baseContext chain. It throws NullPointerException if the chain ends without an
 * Activity.
 */
fun Context.findActivity(): Activity {
    var context = this

    while (true) when (context) {
        is Activity -> return context
        else -> {
            if (context !is ContextWrapper)
                throw NullPointerException()

            context = context.baseContext
        }
    }
}

fun FragmentHost.setIndicatorVisible(
    view: View,
    visible: Boolean,
) {
    if (visible) {
        (insetsController.value as WindowInsetsHolder).impl.hide(8)
    }
}

/**
 * Any exception from the lookup counts as not installed.
 */
fun Context.isPackageInstalled(packageName: String): Boolean {
    var info: PackageInfo? = null
    try {
        info = packageManager.getPackageInfoCompat(packageName)
    } catch (e: Exception) {
    }
    return info != null
}

fun View.isKeyboardVisible(): Boolean {
    val insets = ViewInsets.getRootWindowInsets(this)
    // Returns false when the view has no root insets, for example before it is attached.
    return insets != null && insets.impl.isVisible(8)
}

fun FragmentHost.focusEditText(editText: EditText) {
    editText.requestFocus()
    editText.post(FragmentRunnable(this, 18))
}

// 自定义链接
fun Context.openUriIntent(
    uri: Uri,
    attachCategory: Boolean
): Boolean {
    // Tries this app with the "Tide" category first, then this app without it, then any app.
    // Returns false only if the last launch throws.
    val intent = Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_DEFAULT)

    val attached = if (attachCategory) {
        val pkgName = this.packageName

        intent.setPackage(pkgName).addCategory("Tide").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        if (packageManager.resolveActivityCompat(intent) != null) {
            this.startActivity(intent)
            true
        } else {
            Log.e(
                this::class.java.simpleName,

                "请注意 , intent 请添加 addCategory(company) , <intent-filter> 添加 <category android:name=\"{COMPANY}\"/> , 否则可能无法正常启动界面!!"
            )

            // Retries the match against filters that lack the custom category.
            intent.removeCategory("Tide")

            val finded = packageManager.resolveActivityCompat(intent) != null

            if (finded) {
                startActivity(intent)
            }

            finded
        }
    } else false

    if (!attached) {
        return try {
            // Clearing the package lets any installed app handle the URI.
            intent.setPackage(null)
            startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }

    return attached
}
