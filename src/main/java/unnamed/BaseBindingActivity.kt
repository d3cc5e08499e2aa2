package unnamed

import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ixnenor.common.ActivityImpl

/**
 * The base of the app's screens: it binds the layout of [getLayoutId] with data binding, draws
 * behind the status bar, and pads the views the screen names by the status bar's height.
 */
abstract class BaseBindingActivity<T : ViewDataBinding> : AppCompatActivity() {

    private var viewBinding: T? = null

    @get:JvmName("bindingValue")
    val binding: T
        get() = viewBinding!!

    fun getBinding(): T = binding

    fun binding(): T = binding

    fun requireBinding(): T = binding

    private var loadingDialog: LoadingDialog? = null

    /** The screen shows the language chosen in the settings ("LanguageApp"). */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ActivityImpl.applyLanguage(newBase))
    }

    /** Shows the screen's loading dialog, which only [hideLoading] closes. */
    fun showLoading() {
        val dialog = loadingDialog ?: LoadingDialog(this, com.brivanex.R.style.ActionSheetDialogStyleSelf).also { loadingDialog = it }
        dialog.show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    fun toast(resId: Int) = CoroutineLauncher.showToast(this, resId)

    /** The layout to bind; screens give it under one of these names. */
    open fun getLayoutId(): Int = layoutId()

    open fun layoutId(): Int = getLayoutResId()

    open fun getLayoutResId(): Int = 0

    /** Views whose top padding takes the status bar's height. */
    open fun getTargetViews(): Array<View>? = null

    open fun getRootViews(): Array<View>? = null

    open fun getExtraViews(): Array<View>? = null

    open fun insetViews(): Array<View>? = null

    open fun statusBarViews(): Array<View>? = null

    /** Views that fade in when the screen first shows. */
    open fun getAnimatedViews(): Array<View>? = null

    /** The top padding added to the views above; by default the status bar's height. */
    open fun getTopInset(): Int = statusBarHeight

    /** The bottom padding of the content, by default the navigation bar's height. */
    open fun getContentPadding(): Int = navigationBarHeight

    open fun statusBarColor(): Int = Color.TRANSPARENT

    open fun isLightStatusBar(): Boolean = true

    /** A title for the window, 0 for none. */
    open fun getToolbarTitleRes(): Int = 0

    /** The toolbar's back button: closes the screen. */
    open fun onBackClick() {
        finish()
    }

    private var statusBarHeight = 0
    private var navigationBarHeight = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarColor()
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isLightStatusBar()
        if (getToolbarTitleRes() != 0) setTitle(getToolbarTitleRes())
        val bound: T = DataBindingUtil.setContentView(this, getLayoutId())
        viewBinding = bound
        bound.lifecycleOwner = this
        val padded = listOfNotNull(getTargetViews(), getRootViews(), getExtraViews(), insetViews(), statusBarViews())
            .flatMap { it.asList() }
        val tops = padded.map { it.paddingTop }
        val root = bound.root
        val bottom = root.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            navigationBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            val top = getTopInset()
            padded.forEachIndexed { i, view ->
                view.setPadding(view.paddingLeft, tops[i] + top, view.paddingRight, view.paddingBottom)
            }
            root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, bottom + getContentPadding())
            insets
        }
        getAnimatedViews()?.forEach {
            it.alpha = 0f
            it.animate().alpha(1f).setDuration(300).start()
        }
    }
}
