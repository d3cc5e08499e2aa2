/*
 * Adjusts views once another view's layout is known, using one listener whose type decides how
 * target is cast and what changes. Padding cases add v's bottom margin and measured height to a
 * fragment container's bottom padding. Guide cases widen v's visible bounds, highlight them in a
 * mask and place an anchor beside them through ConstraintLayout margins. Other cases start the
 * splash animation, set up widget tabs or arrange compass views. Every branch except types 0 and
 * 11 detaches the listener before acting, so it runs once.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import com.garneria.tide.ui.activity.SplashActivity
import com.garneria.tide.ui.activity.WidgetConfigActivity
import com.garneria.tide.ui.activity.WidgetTabCheckListener
import com.garneria.tide.ui.fragment.HomeFragment1
import com.garneria.tide.ui.fragment.HomeFragment2
import com.garneria.tide.ui.fragment.HomeFragment3
import com.garneria.tide.ui.fragment.HomeFragment4
import com.garneria.tide.ui.fragment.HomeFragment6

/**
 * target must be the class that type expects; a mismatch throws ClassCastException only when a
 * layout change arrives, not at construction.
 */
class LayoutAdjuster(val target: Any, val type: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (type) {
            0 -> throw NullPointerException()

            2 -> {
                // Removed first so the padding is applied once; later layout passes, including any
                // the padding change triggers, no longer reach this listener.
                v.removeOnLayoutChangeListener(this)
                val target = target as HomeFragment1
                val params = v.layoutParams as ViewGroup.MarginLayoutParams
                // Sets rather than adds to the bottom padding: a 56 px view with a 16 px bottom
                // margin gives 72 px.
                target.binding.root.updatePadding(
                    bottom = params.bottomMargin + v.measuredHeight
                )
            }

            3 -> {
                v.removeOnLayoutChangeListener(this)
                val target = target as HomeFragment2
                val params = v.layoutParams as ViewGroup.MarginLayoutParams
                target.binding.container.updatePadding(
                    bottom = params.bottomMargin + v.measuredHeight
                )
            }

            6 -> {
                v.removeOnLayoutChangeListener(this)
                val target = target as HomeFragment4
                val params = v.layoutParams as ViewGroup.MarginLayoutParams
                target.binding.container.updatePadding(
                    bottom = params.bottomMargin + v.measuredHeight
                )
            }

            7 -> {
                v.removeOnLayoutChangeListener(this)
                val target = target as HomeFragment6
                val params = v.layoutParams as ViewGroup.MarginLayoutParams
                target.binding.scroller.updatePadding(
                    bottom = params.bottomMargin + v.measuredHeight
                )
                target.binding.emptyWrapper.updatePadding(
                    bottom = params.bottomMargin + v.measuredHeight
                )
            }

            4 -> {
                v.removeOnLayoutChangeListener(this)
                val target = target as HomeFragment3.HomeFragment3Child
                // Uses the final laid-out height rather than the measured one, then starts the
                // loader with a null argument after the views are arranged.
                target.arrangeCompassViews(v.height)
                target.loader.load(null)
            }

            5 -> {
                v.removeOnLayoutChangeListener(this)
                val target = target as HomeFragment3
                val params = v.layoutParams as ViewGroup.MarginLayoutParams
                // upperView also reserves the container's minimum height: margin 16, height 56 and
                // minimumHeight 100 give 172, while lowerView gets 72.
                target.binding.upperView.updatePadding(
                    bottom = params.bottomMargin + v.measuredHeight
                            + target.binding.container.minimumHeight
                )
                target.binding.lowerView.updatePadding(
                    bottom = params.bottomMargin + v.measuredHeight
                )
            }

            1 -> {
                v.removeOnLayoutChangeListener(this)
                val dialog = target as GuideOverlayDialog
                val rect = Rect()
                // The rect is in root-view coordinates and inset(-10, -10) grows it 10 px per
                // side: (100, 200, 300, 260) becomes (90, 190, 310, 270), so the anchor lands at
                // left 90 + 44 = 134, top 190 + 16 = 206.
                v.getGlobalVisibleRect(rect)
                rect.inset(-10, -10)
                (dialog.binding as FishPointGuideBinding).mask.setHighlightRects(listOf(rect))
                val maskView = (dialog.binding as FishPointGuideBinding).anchorParameterSettings
                val param = maskView.layoutParams as ConstraintLayout.LayoutParams
                param.leftMargin = rect.left + (rect.width() * 0.2).toInt()
                param.topMargin = rect.top + (rect.height() * 0.2).toInt()
                // Reassigning layoutParams requests a new layout; mutating the margins alone would
                // not.
                maskView.layoutParams = param
            }

            8 -> {
                v.removeOnLayoutChangeListener(this)
                val dialog = target as GuideOverlayDialog
                val rect = Rect()
                v.getGlobalVisibleRect(rect)
                rect.inset(-10, -10)
                (dialog.binding as ModelParamGuideABinding).mask.setHighlightRects(listOf(rect))
                val parameterSettings = (dialog.binding as ModelParamGuideABinding).anchorParameterSettings
                val param = parameterSettings.layoutParams as ConstraintLayout.LayoutParams
                param.leftMargin = rect.left + (rect.width() * 0.3).toInt()
                param.topMargin = rect.top
                parameterSettings.layoutParams = param
            }

            9 -> {
                v.removeOnLayoutChangeListener(this)
                val dialog = target as GuideOverlayDialog
                val rect = Rect()
                v.getGlobalVisibleRect(rect)
                rect.inset(-10, -10)
                (dialog.binding as GuideAnchorBinding).mask.setHighlightRects(listOf(rect))
                val parameterSettings = (dialog.binding as GuideAnchorBinding).anchorParameterSettings
                val param = parameterSettings.layoutParams as ConstraintLayout.LayoutParams
                // The anchor sits past the right edge by 20 percent of the width and 30 percent of
                // the height above the bottom.
                param.leftMargin = rect.right + (rect.width() * 0.2).toInt()
                param.topMargin = rect.bottom - (rect.height() * 0.3).toInt()
                parameterSettings.layoutParams = param
            }

            10 -> {
                v.removeOnLayoutChangeListener(this)
                val target = target as SplashActivity
                SplashActivity.playLogoAnimation(target)
            }

            11 -> {
                // Stays attached, so screenX and windowFrame refresh on every layout; windowFrame
                // is filled in place.
                val target = target as ScreenPosition
                val location = intArrayOf(0, 0)
                v.getLocationOnScreen(location)
                target.screenX = location[0]
                v.getWindowVisibleDisplayFrame(target.windowFrame)
            }

            12 -> {
                v.removeOnLayoutChangeListener(this)
                val target = target as WidgetConfigActivity
                // Set before check() so the initial selection also reaches the listener.
                target.binding.tabGroup.setOnCheckedChangeListener(WidgetTabCheckListener(target))
                // A preset id of 0 or more locks the tabs on that preset; otherwise the tide tab
                // is checked and stays switchable.
                if (target.presetId() > -1) {
                    target.binding.tabGroup.isEnabled = false
                    target.binding.tideTab.isEnabled = false
                    target.binding.windTab.isEnabled = false
                    target.binding.tabGroup.check(target.presetId())
                } else {
                    target.binding.tabGroup.check(target.binding.tideTab.id)
                }
                LaunchUtils.launch(target, WidgetPreviewLoadTask(target))
            }

            else -> {
                v.removeOnLayoutChangeListener(this)
                val dialog = target as GuideOverlayDialog
                val rect = Rect()
                v.getGlobalVisibleRect(rect)
                // Grows by a third of the original height sideways and a full height vertically:
                // (100, 200, 300, 260) becomes (80, 140, 320, 320), placing the mask view at left
                // 80 + 96 = 176, top 140 + 18 = 158.
                rect.inset(-rect.height() / 3, -rect.height())
                (dialog.binding as GuideMaskBinding).anchorView.setHighlightRects(listOf(rect))
                val maskView = (dialog.binding as GuideMaskBinding).maskView
                val param = maskView.layoutParams as ConstraintLayout.LayoutParams
                param.leftMargin = rect.left + (rect.width() * 0.4).toInt()
                param.topMargin = rect.top + (rect.height() * 0.1).toInt()
                maskView.layoutParams = param
            }
        }
    }
}
