/*
 * Checks the About screen's update check against releases published on TestServer, which starts
 * once for the class and restarts after each test. A test publishes a version one step above the
 * installed one, clicks the check row, waits for the TipsDialog and inspects its text, its cancel
 * button and where its confirm leads. With nothing published, the latest-version toast appears and
 * no TipsDialog does.
 */
package com.brivanex.abp.setting.act

import android.view.View
import android.widget.TextView
import com.brivanex.R
import com.fenvirio.dialog.TipsDialog
import com.garneria.tide.TideApplication
import com.garneria.tide.network.TestServer
import com.garneria.tide.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The older version's About page: its update check against the releases on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class AboutActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /** Releases published by a test are gone for the next one. */
    @After
    fun freshServer() = TestServer.restart()

    /**
     * Used only when nothing is published first. The other tests build the activity, publish and
     * then click, because nextVersion needs the activity's package info.
     */
    private fun checkForUpdate(): AboutActivity {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        about.findViewById<View>(R.id.llCheckUpdate)!!.performClick()
        return about
    }

    /** The app's own version with its last part one higher: "1.1.30" gives "1.1.31". */
    private fun nextVersion(about: AboutActivity): String =
        about.packageManager.getPackageInfo(about.packageName, 0).versionName!!.split(".")
            .let { it.dropLast(1) + (it.last().toInt() + 1).toString() }.joinToString(".")

    @Test
    fun aNewerReleaseIsOfferedAndItsUpdateGoesToTheMarket() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // The false flag leaves the release optional; the forced test passes true.
        TestServer.server.publishVersion(nextVersion(about), false, "Tide alarms on the lock screen")
        about.findViewById<View>(R.id.llCheckUpdate)!!.performClick()
        // The dialog does not appear at the click itself, so the lambda yields null until the
        // latest dialog is a TipsDialog.
        val dialog = waitFor { ShadowDialog.getLatestDialog() as? TipsDialog }
        assertEquals("Tide alarms on the lock screen", dialog.findViewById<TextView>(R.id.tvContent)!!.text.toString())
        // An optional release keeps its cancel button visible.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tvCancel)!!.visibility)
        dialog.findViewById<View>(R.id.tvConfirm)!!.performClick()
        // No store app here: the intent the code sends is the market's page of this app.
        assertEquals("market://details?id=" + about.packageName, shadowOf(about).nextStartedActivity.dataString)
    }

    @Test
    fun aForcedReleaseCanNotBePutOff() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        TestServer.server.publishVersion(nextVersion(about), true, "Old tide data retired")
        about.findViewById<View>(R.id.llCheckUpdate)!!.performClick()
        val dialog = waitFor { ShadowDialog.getLatestDialog() as? TipsDialog }
        // A forced release hides cancel, and isCancelable being false means back cannot close the
        // dialog either.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tvCancel)!!.visibility)
        assertFalse(shadowOf(dialog).isCancelable)
    }

    @Test
    fun noUpdateWhenTheAppIsTheNewest() {
        val about = checkForUpdate()
        // The toast is compared with the string resource, so the check holds in any locale. The
        // lambda yields null until that exact text is the latest toast.
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == about.getString(R.string.Home_Settings_LatestVersionTip) } }
        // The restart after the previous test removed every release, so no update dialog may
        // appear.
        assertEquals(null, ShadowDialog.getLatestDialog() as? TipsDialog)
    }
}
