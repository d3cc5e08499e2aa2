/*
 * Shows ShareAndNavDialog and NavMapDialog on a plain Activity and taps one entry in each. It
 * checks the started activity through the activity's shadow, the latest toast, and that each
 * dialog is closed after the tap.
 */
package com.fenvirio.dialog

import android.app.Activity
import android.os.Looper
import android.view.View
import com.brivanex.R
import com.brivanex.abp.web.act.PublicWebViewAct
import com.brivanex.util.map.NaviUtil
import com.garneria.tide.TideApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The detail screen's share and navigation sheets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class ShareAndNavDialogTest {
    /**
     * Built when JUnit creates the test instance, which happens once per test, so each test starts
     * with a fresh activity and no started activities.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun theTipsEntryOpensTheTidesTipsPage() {
        val dialog = ShareAndNavDialog(activity)
        dialog.show()
        // tvDataDes is the tips entry.
        dialog.findViewById<View>(R.id.tvDataDes)!!.performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(PublicWebViewAct::class.java.name, page.component!!.className)
        assertEquals("https://s0.docs-host.example/help/global/tips.html?nobeach=true", page.getStringExtra("url"))
        assertEquals("Tips", page.getStringExtra("title"))
        // The tap also closes the sheet.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun navigatingWithAMapWhenNoMapAppIsHereSaysToInstallIt() {
        val dialog = NavMapDialog(activity)
        dialog.setCallBack(object : NavMapDialog.CallBack {
            // Gaode navigation to 50.9, -1.4. No map app is installed on this device, so the tap
            // can only lead to a toast.
            override fun gdBack() = NaviUtil.naviByGaode(activity, 50.9, -1.4, "0")
            // bdBack does nothing, since only tvGd is tapped.
            override fun bdBack() = Unit
        })
        dialog.show()
        dialog.findViewById<View>(R.id.tvGd)!!.performClick()
        // Runs the work posted to the main looper, so the toast from the tap exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.Home_Settings_InstallGADMap), ShadowToast.getTextOfLatestToast())
        // No activity is started at all.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(dialog.isShowing)
    }
}
