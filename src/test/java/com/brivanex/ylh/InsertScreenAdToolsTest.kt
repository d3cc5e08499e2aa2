/*
 * Tests whether InsertScreenAdTools asks for an interstitial, based on the stored time of the last
 * load and on the stored VIP expiry. Each test starts from a plain Activity on a network marked
 * validated, with the log cleared. It then sets preferences and calls preLoadAD(). The only trace
 * of a request is what the class logs under its own name, read back through ShadowLog. The login
 * is cleared after each test, so a VIP profile does not carry over.
 */
package com.brivanex.ylh

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.brivanex.preferences.MyPreferences
import com.garneria.tide.TideApplication
import com.garneria.tide.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The interstitial of the older detail screen: here no ad comes, and the interval and the VIP rule decide whether one is asked for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class InsertScreenAdToolsTest {
    private lateinit var activity: Activity
    /**
     * Thirteen hours ago (13 × 3600 × 1000 ms): a last-load time old enough that the tests expect
     * a request.
     */
    private val due = System.currentTimeMillis() - 13 * 3600 * 1000L

    @Before
    fun online() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The active network is given the validated capability, so the device reads as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // Drops the lines written during setup, so adLog() holds only what preLoadAD() logs.
        ShadowLog.clear()
    }

    @After
    fun logOut() = MyPreferences.clearLogin()

    /**
     * Messages logged under the class's full name, in the order they were logged.
     */
    private fun adLog() = ShadowLog.getLogsForTag(InsertScreenAdTools::class.java.name).map { it.msg }

    /** Lets a load that was wrongly started come through before asserting that none did. */
    private fun settle() {
        // Ten rounds of a 20 ms sleep followed by a main-looper idle, about 200 ms in all, for
        // work on other threads to post back.
        repeat(10) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun anInterstitialDueLoadsNoAdAndTheNextVisitMayTryAgain() {
        MyPreferences.setInsertScreenAdLoadTimes(due)
        InsertScreenAdTools(activity).preLoadAD()
        val noAd = waitFor { adLog().firstOrNull { it.startsWith("onNoAD") } }
        assertTrue(noAd, noAd.startsWith("onNoAD, error code: 5004"))
        // The load ends in onNoAD and the stored time stays at due, so the next visit is still
        // past the interval.
        assertEquals(due, MyPreferences.getInsertScreenAdLoadTimes())
    }

    @Test
    fun theFirstVisitOnlyStartsTheInterval() {
        // 0 stands for no load yet.
        MyPreferences.setInsertScreenAdLoadTimes(0)
        InsertScreenAdTools(activity).preLoadAD()
        settle()
        // The first call only stores a start time above 0 and logs no request.
        assertTrue(MyPreferences.getInsertScreenAdLoadTimes() > 0)
        assertEquals(emptyList<String>(), adLog())
    }

    @Test
    fun aVipIsAskedNoAd() {
        // A profile whose vipExpireTime is a day ahead (86,400,000 ms). With due also set, only
        // the VIP rule can keep the request from going out.
        MyPreferences.setMyInformation("{\"data\":{\"vipExpireTime\":${System.currentTimeMillis() + 86_400_000L}}}")
        MyPreferences.setInsertScreenAdLoadTimes(due)
        InsertScreenAdTools(activity).preLoadAD()
        settle()
        assertEquals(emptyList<String>(), adLog())
    }
}
