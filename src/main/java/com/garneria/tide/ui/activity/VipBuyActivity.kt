/*
 * Builds the VIP purchase screen: a gradient title, a scroll view with top and bottom glows,
 * privacy text with coloured annotations, and a purchase button. It then launches VipBuyLoader in
 * lifecycleScope. The title and the scroll content both depend on measured sizes: they are set up
 * at once if the view is already laid out, and otherwise handed to VipBuyLayoutListener with 0 or
 * 1. refreshVipState fetches the user again and posts a UserUpdateEvent.
 */
package com.garneria.tide.ui.activity

import androidx.lifecycle.lifecycleScope
import android.graphics.Color
import android.graphics.RectF
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import com.brivanex.R
import unnamed.ActionClickListener
import unnamed.AppUtils
import unnamed.BaseBindingActivity
import unnamed.CoroutineLauncher
import unnamed.ForegroundColorSpanFactory
import unnamed.GradientSpan
import unnamed.ScrollChangeHandler
import unnamed.VipBuyBinding
import unnamed.VipBuyLayoutListener
import unnamed.VipBuyLoader
import unnamed.PrivacyTextHelper
import unnamed.UserUpdateEvent
import unnamed.fetchUserInfo
import com.ixnenor.common.network.entity.unaryPlus
import org.greenrobot.eventbus.EventBus

class VipBuyActivity : BaseBindingActivity<VipBuyBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun layoutId(): Int = R.layout.activity_vip_buy

    override fun statusBarColor() = DEFAULT_INDEX

    override fun insetViews(): Array<View> = arrayOf(
        binding().contentFrame
    )

    override fun onCreate(save: Bundle?) {
        super.onCreate(save)

        binding().backButton.run {
            setOnClickListener {
                finish()
            }
        }

        binding().titleText.run {
            val textColor2 = Color.parseColor("#FF3984F0")
            val textColor1 = Color.parseColor("#FF2BCEFF")

            // The gradient's rectangle uses the view's width, which is 0 before layout, so an
            // unlaid title defers this work to a layout listener.
            if (!isLaidOut || isLayoutRequested) {
                addOnLayoutChangeListener(VipBuyLayoutListener(this@VipBuyActivity, 0))
            } else {
                val str = SpannableString(getString(R.string.unlock_premium_features))
                // The gradient runs horizontally from x 0 to the title's width, going from
                // textColor1 to textColor2 across the whole string.
                str.setSpan(GradientSpan(0, intArrayOf(textColor1, textColor2), RectF(0f, 0f, width.toFloat(), 0f)), 0, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                text = str
            }
        }

        binding().scrollView.run {
            setOnScrollChangeListener(ScrollChangeHandler(this@VipBuyActivity, 2))

            // Both glows start fully transparent whatever the scroll position.
            binding().topGlow.alpha = 0f
            binding().bottomGlow.alpha = 0f

            if (!isLaidOut || isLayoutRequested) {
                addOnLayoutChangeListener(VipBuyLayoutListener(this@VipBuyActivity, 1))
            } else {
                with(binding()) {
                    // With a 1800 px scroll view and a 200 px footer, the content gets a minimum
                    // height of 1600 px. The bottom padding equals the bottom bar's measured
                    // height so the last content can scroll clear of the bar.
                    contentLayout.minHeight = height - footer.height
                    contentLayout.setPadding(
                        contentLayout.paddingLeft,
                        contentLayout.paddingTop,
                        contentLayout.paddingRight,
                        bottomBar.measuredHeight
                    )
                }
            }
        }


        binding().privacyText.run {
            // getText, not getString, keeps the string resource's annotation spans, which
            // forEachAnnotation needs.
            val privacyTexture = getText(R.string.vip_privacy)
            val textColor = Color.parseColor("#FF3984F0")
            val str = AppUtils.forEachAnnotation(privacyTexture, ForegroundColorSpanFactory(
                textColor, 1
            ))

            text = str
            setHighlightColor(Color.TRANSPARENT)
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding().purchaseButton.setOnClickListener(ActionClickListener(23))

        val scope = this.lifecycleScope

        // Launched last, after every view above is prepared.
        CoroutineLauncher.launch(scope, null, VipBuyLoader(this), 3)
    }

    /** After a paid result: fetches the user's info again and posts it, VIP state included. */
    fun refreshVipState() {
        CoroutineLauncher.launch(lifecycleScope, null, {
            // The unary plus unwraps the fetched data; a null profile posts no event.
            val profile = +fetchUserInfo().data
            if (profile != null) EventBus.getDefault().post(UserUpdateEvent(PrivacyTextHelper.toUserInfo(profile)))
        }, 3)
    }
}
