package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.garneria.tide.ui.activity.VipBuyActivity

/** The "renew" link after a VIP's expiry date: opens the VIP purchase screen. */
class RenewSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        widget.context.startActivity(ScreenHelper.createIntent(widget.context, VipBuyActivity::class.java))
    }

    /** The link keeps its own colour and shows no underline. */
    override fun updateDrawState(paint: TextPaint) {
        paint.isUnderlineText = false
    }
}
