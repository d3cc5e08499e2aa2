package unnamed

import android.app.Activity

/** Reads a screen's launch extra on first use: kind picks which one. */
class ActivityLazyInit(val owner: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // UserInfoActivity: whether the renew button stays hidden
        18 -> (owner as Activity).intent.getBooleanExtra("TAG", false)
        // PrivacyReviewActivity: the page's url, empty when none was given
        else -> (owner as Activity).intent.getStringExtra("TAG") ?: ""
    }
}
