/*
 * Splash screen: onCreate sets the logo's visibility mode in the start and end motion constraint
 * sets and deletes expired "oneDay" request cache entries. It then launches SplashPrivacyCoroutine
 * when no Privacy preference exists yet, or otherwise plays the logo animation. playLogoAnimation
 * measures the logo against animateLayout on screen and runs a 500 ms linear path animation that
 * feeds AnimatorUpdateHandler and SplashAnimatorListener. Because the animation needs valid
 * positions, it starts at once only when the logo is already laid out and otherwise waits for
 * LayoutAdjuster.
 */
package com.garneria.tide.ui.activity

import androidx.lifecycle.lifecycleScope
import androidx.databinding.ViewDataBinding
import android.animation.ObjectAnimator
import android.graphics.Path
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator

import com.brivanex.R

import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

import unnamed.AnimatorUpdateHandler
import unnamed.AppContext
import unnamed.BaseBindingActivity
import unnamed.CachedFileFilter
import unnamed.CoroutineLauncher
import unnamed.LayoutAdjuster
import unnamed.SplashAnimatorListener
import unnamed.SplashBinding
import unnamed.SplashPrivacyCoroutine
import unnamed.AppPreferences

class SplashActivity : BaseBindingActivity<ViewDataBinding>() {

    companion object {
        const val splashMode = 0

        /**
         * Positions come from getLocationOnScreen in screen pixels; only the y values feed the
         * path, and x stays 0 throughout.
         */
        fun playLogoAnimation(activity: SplashActivity) {
            val splashView = (activity.getBinding() as SplashBinding).splashLayout
            splashView.setVisibility(View.VISIBLE)
            splashView.setVisibility(View.VISIBLE)
            val logoImageView = (activity.getBinding() as SplashBinding).locationView
            val pointList = intArrayOf(0, 0)
            //该组件View在屏幕上的位置
            (activity.getBinding() as SplashBinding).animateLayout.getLocationOnScreen(pointList)
            val animLocation =
                pointList.first().toFloat() to pointList.last().toFloat()
            logoImageView.getLocationOnScreen(pointList)
            val logoLocation = pointList.first().toFloat() to pointList.last().toFloat()
            val logoHeight = logoImageView.height
            // With animateLayout at y=400, the logo at y=1000 and a height of 100, the path runs
            // from 0 to -700 and then to -650. logoHeight * 1 is an Int, and dividing by 2f makes
            // the half height 50.0.
            val path = Path()
            //Use the current view top as the starting point(以当前视图顶部为起始点)
            path.moveTo(
                0f,
                (0).toFloat()
            )
            // Move up to just above the target view
            path.lineTo(
                0f,
                animLocation.second - logoLocation.second - logoHeight
            )
            // Then back down by half the logo height
            path.lineTo(
                0f,
                animLocation.second - logoLocation.second - logoHeight * 1 / 2f
            )
            //创建一个 ObjectAnimator 对象，使用路径动画
            val animator =
                ObjectAnimator.ofFloat(null, "X", "Y", path)
            animator.interpolator = LinearInterpolator()
            // With a null target the animator sets no property itself; the values it computes from
            // the path reach the logo through this update listener on each frame.
            animator.addUpdateListener(
                AnimatorUpdateHandler(
                    logoImageView,
                    4
                )
            )
            animator.duration = 500
            animator.addListener(SplashAnimatorListener(logoImageView, activity))
            //启动动画
            animator.start()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun getAnimatedViews(): Array<View> = arrayOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val logoView = (getBinding() as SplashBinding).locationView

        // Adjust the logo constraint in the start and end sets of the motion scene
        val startConstraint = (getBinding() as SplashBinding).clipParent
            .getConstraintSet(R.id.start)!!
            .getConstraint(logoView.id)

        // Visibility mode 1 is ConstraintSet's ignore mode, so the motion scene leaves this view's
        // visibility to code such as the setVisibility calls in playLogoAnimation.
        // getConstraintSet's !! throws if the scene lacks the start or end set.
        startConstraint.propertySet.mVisibilityMode = 1

        val endConstraint = (getBinding() as SplashBinding).clipParent
            .getConstraintSet(R.id.end)!!
            .getConstraint(logoView.id)

        endConstraint.propertySet.mVisibilityMode = 1

        // Remove expired "oneDay" request cache files
        val context = AppContext.get()
        val req = File(context.filesDir, "request")
        val v1 = File(req, "v1")
        // Creating the directory first means listFiles normally returns an array; files?. still
        // covers the null it returns on an I/O error.
        if (!v1.exists()) v1.mkdirs()
        val files = v1.listFiles(CachedFileFilter())
        val nowTime = Date()
        val calendar: Calendar = GregorianCalendar()
        calendar.time = nowTime
        // Encodes today as year*1000 + day of year, for example day 45 of year Y becomes
        // Y*1000+45. This keeps values ordered across year boundaries.
        val dayOfYear = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
        files?.forEach {
            // Names are read as type_stamp. A name without "_" makes split[1] throw, and a
            // non-numeric stamp makes toInt throw.
            val split = it.name.split("_")
            val type = split[0]
            val lastTime = split[1].toInt()
            if (type == "oneDay"){
                // The comparison is strictly greater, so a file stamped Y*1000+45 survives on that
                // day and one stamped Y*1000+44 is removed. deleteRecursively also clears it if it
                // is a directory.
                if (dayOfYear > lastTime){
                    it.deleteRecursively()
                }
            }
        }
        // A missing Privacy entry sends startup through SplashPrivacyCoroutine; any stored string
        // goes straight to the animation path.
        val flag = AppPreferences.get().getString("Privacy", null)
        if (flag == null) {
            CoroutineLauncher.launch(
                scope = this.lifecycleScope,
                block = SplashPrivacyCoroutine(this@SplashActivity))
        } else {

            val locationView = (getBinding() as SplashBinding).locationView

            // isLaidOut with no pending layout request means screen positions and heights are
            // valid now; otherwise the animation waits for a layout change.
            if (locationView.isLaidOut && !locationView.isLayoutRequested) {
                playLogoAnimation(this)
            } else {//如果视图还没有被布局，就监听布局完成事件
                locationView.addOnLayoutChangeListener(LayoutAdjuster(this@SplashActivity, 10))
            }
        }
    }

    override fun getContentPadding(): Int = 0

}
