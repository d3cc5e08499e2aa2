/*
 * Robolectric test of the share sheet. It shows the popup at the bottom of a bare activity, checks
 * the three target labels, taps the second target, and expects the failure toast and a closed
 * popup. The main looper is idled after showing, so the list has laid out its rows before they are
 * read.
 */
package cn.sharesdk.onekeyshare

import android.app.Activity
import android.os.Looper
import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import com.brivanex.R
import com.garneria.tide.TideApplication
import com.garneria.tide.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The share sheet: a target picked hands the share to ShareSDK, whose answer here is that no such app is installed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class SelectSharePopupWindowTest {

    @Test
    fun aSharePickedInTheSheetReachesThePlatformAndItsAnswerShows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val share = Share("Town Quay", "Tides at Town Quay", null, "https://share.example/tq", null)
        val popup = SelectSharePopupWindow(activity, share)
        popup.showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()

        val targets = popup.contentView.findViewById<RecyclerView>(R.id.shareRv)!!
        assertEquals(listOf("WeChat", "WeChat Moments", "QQ friends"), targets.texts(R.id.strTv))
        // Child 1 is the second row. Its click must both show the platform's answer as a toast and
        // dismiss the popup.
        targets.getChildAt(1).performClick()
        assertEquals("WechatMoments is not installed here, so nothing was shared", ShadowToast.getTextOfLatestToast())
        assertFalse(popup.isShowing)
    }
}
