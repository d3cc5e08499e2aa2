/*
 * Shows a guide dialog that highlights one anchor view and positions a hint view beside it. kind
 * chooses the layout in getLayoutId and the branch in onCreate. Each branch reads the anchor's
 * visible rectangle in global coordinates, enlarges it, gives it to the highlight view and derives
 * the hint's constraint margins from it. If the anchor has no valid layout yet, a LayoutAdjuster
 * is registered on it instead. A ClickHandler is set on the highlight view in every branch.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garneria.tide.ui.activity.HomeActivity
import com.garneria.tide.ui.activity.MineActivity
import com.brivanex.R

//  锚定在指定View上的引导浮层Dialog，kind决定所用布局以及高亮区域和提示内容的位置
class GuideOverlayDialog(context: Context, val anchor: View, val kind: Int) :
    BaseDialog(context, R.style.GuideDialogStyleSelf) {

    /**
     * Home screen entry point: uses kind 1, the model parameter guide A layout.
     */
    constructor(activity: HomeActivity, effectGuideAnchor: ImageView) : this(activity, effectGuideAnchor, 1)

    /**
     * Mine screen entry point: uses kind 0, the fish point guide layout.
     */
    constructor(activity: MineActivity, favoritesTabAnchor: ImageView) : this(activity, favoritesTabAnchor, 0)

    /**
     * Only 0, 1 and 2 have their own layouts. Any other kind, including negatives, gets the wind
     * guide layout, which matches the else branch of onCreate.
     */
    override fun getLayoutId(): Int = when (kind) {
        0 -> R.layout.dialog_fish_point_guide
        1 -> R.layout.dialog_model_parameter_guide_a
        2 -> R.layout.dialog_model_parameter_guide_b
        else -> R.layout.dialog_wind_guide
    }

    /**
     * Every branch calls super.onCreate and GuideHelper.init before it reads any binding. The
     * branches differ only in binding type, rect growth and margin factors.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        when (kind) {
            0 -> {
                super.onCreate(savedInstanceState)
                GuideHelper.init(this)
                // The rect is read only after the anchor is laid out with no layout pending.
                // Otherwise a layout-change listener takes over.
                if (anchor.isLaidOut && !anchor.isLayoutRequested) {
                    val anchorRect = Rect().apply { anchor.getGlobalVisibleRect(this) }
                    // A negative inset grows the rect 10 px per side, so (100,200)-(180,260)
                    // becomes (90,190)-(190,270), which is 100 wide and 80 tall.
                    anchorRect.inset(-10, -10)
                    binding<FishPointGuideBinding>().mask.setHighlightRects(listOf(anchorRect))
                    val content = binding<FishPointGuideBinding>().anchorParameterSettings
                    val lp = content.layoutParams as ConstraintLayout.LayoutParams  //  xml中父容器是ConstraintLayout
                    // With the example rect: leftMargin is 90+20=110 and topMargin is 190+16=206,
                    // so the hint starts 20% into the highlight.
                    lp.leftMargin = anchorRect.left + (anchorRect.width() * 0.2).toInt()
                    lp.topMargin = anchorRect.top + (anchorRect.height() * 0.2).toInt()
                    content.layoutParams = lp
                } else {
                    anchor.addOnLayoutChangeListener(LayoutAdjuster(this, 1))
                }
                binding<FishPointGuideBinding>().mask.setOnClickListener(ClickHandler(this, 5))
            }

            1 -> {
                super.onCreate(savedInstanceState)
                GuideHelper.init(this)
                if (anchor.isLaidOut && !anchor.isLayoutRequested) {
                    val anchorRect = Rect().apply { anchor.getGlobalVisibleRect(this) }
                    anchorRect.inset(-10, -10)
                    binding<ModelParamGuideABinding>().mask.setHighlightRects(listOf(anchorRect))
                    val content = binding<ModelParamGuideABinding>().anchorParameterSettings
                    val lp = content.layoutParams as ConstraintLayout.LayoutParams
                    // With the same rect: leftMargin is 90+30=120 and topMargin is 190, level with
                    // the highlight's top.
                    lp.leftMargin = anchorRect.left + (anchorRect.width() * 0.3).toInt()
                    lp.topMargin = anchorRect.top
                    content.layoutParams = lp
                } else {
                    anchor.addOnLayoutChangeListener(LayoutAdjuster(this, 8))
                }
                binding<ModelParamGuideABinding>().mask.setOnClickListener(ClickHandler(this, 14))
            }

            2 -> {
                super.onCreate(savedInstanceState)
                GuideHelper.init(this)
                if (anchor.isLaidOut && !anchor.isLayoutRequested) {
                    val anchorRect = Rect().apply { anchor.getGlobalVisibleRect(this) }
                    anchorRect.inset(-10, -10)
                    binding<GuideAnchorBinding>().mask.setHighlightRects(listOf(anchorRect))
                    val content = binding<GuideAnchorBinding>().anchorParameterSettings
                    val lp = content.layoutParams as ConstraintLayout.LayoutParams
                    // The hint sits right of the highlight: leftMargin is 190+20=210 and topMargin
                    // is 270-24=246.
                    lp.leftMargin = anchorRect.right + (anchorRect.width() * 0.2).toInt()
                    lp.topMargin = anchorRect.bottom - (anchorRect.height() * 0.3).toInt()
                    content.layoutParams = lp
                } else {
                    anchor.addOnLayoutChangeListener(LayoutAdjuster(this, 9))
                }
                binding<GuideAnchorBinding>().mask.setOnClickListener(ClickHandler(this, 15))
            }

            else -> {
                super.onCreate(savedInstanceState)
                GuideHelper.init(this)
                if (anchor.isLaidOut && !anchor.isLayoutRequested) {
                    val anchorRect = Rect().apply { anchor.getGlobalVisibleRect(this) }
                    // Both insets use the height from before the rect grows. A 60 px tall
                    // (100,200)-(180,260) grows 20 px sideways and 60 px vertically, to
                    // (80,140)-(200,320).
                    anchorRect.inset(-anchorRect.height() / 3, -anchorRect.height())
                    binding<GuideMaskBinding>().anchorView.setHighlightRects(listOf(anchorRect))
                    val content = binding<GuideMaskBinding>().maskView
                    val lp = content.layoutParams as ConstraintLayout.LayoutParams
                    // For that rect: leftMargin is 80+48=128 and topMargin is 140+18=158.
                    lp.leftMargin = anchorRect.left + (anchorRect.width() * 0.4).toInt()
                    lp.topMargin = anchorRect.top + (anchorRect.height() * 0.1).toInt()
                    content.layoutParams = lp
                } else {
                    anchor.addOnLayoutChangeListener(LayoutAdjuster(this, 13))
                }
                binding<GuideMaskBinding>().anchorView.setOnClickListener(ClickHandler(this, 25))
            }
        }
    }
}
