package com.brivanex.abp.setting.act

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivanex.R
import com.brivanex.db.DBHelper.DBFishPointHelper
import com.garneria.tide.ui.activity.AboutActivity
import com.brivanex.preferences.MyPreferences
import com.brivanex.service.SyncUtil
import com.garneria.tide.TideApplication
import com.garneria.tide.network.TestServer
import com.garneria.tide.texts
import com.garneria.tide.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The older version's rewards: listed from the profile; one is asked for only when the user keeps as many fishing points as it needs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class MyRewardActTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestServer.start()
    }

    @After
    fun logOut() = MyPreferences.clearLogin()

    private fun syncProfile() {
        var stored = false
        SyncUtil.getInstance().updateUserInfo { stored = true }
        waitFor { stored.takeIf { it } }
    }

    /** Logs in with one fishing point kept (synced to the server) and the profile stored; the rewards screen shown with its two rewards. */
    private fun rewardsWithOnePoint(email: String, geohash: String): Pair<MyRewardAct, RecyclerView> {
        val user = runBlocking { TestServer.logIn(email) }
        val userNo = user["uid"].asLong
        MyPreferences.setLoginToken(user["accessToken"].asString, userNo)
        val host = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val helper = DBFishPointHelper.getInstance()
        helper.doAddPoint(host, "Pier 7", geohash, null, null, "", "")
        waitFor { helper.findByGeohashAndUserno(geohash, userNo)?.takeIf { it.spotid > 0 } }
        syncProfile()
        assertEquals(10, MyPreferences.getMaxSpotCount())

        val act = Robolectric.buildActivity(MyRewardAct::class.java).setup().get()
        val list = act.findViewById<RecyclerView>(R.id.mRecyclerView)!!
        waitFor { list.texts(R.id.tvreceive).takeIf { it.size == 2 } }
        return act to list
    }

    @Test
    fun aRewardNeedingMorePointsThanKeptIsRefusedOnTheDevice() {
        val (act, list) = rewardsWithOnePoint("ria@example.org", "gcp184h9")
        // The points kept, from the profile (other tests' points in the shared local database may sync along).
        assertTrue(act.findViewById<TextView>(R.id.tvShares)!!.text.toString().toInt() >= 1)
        val receive = act.getString(R.string.Home_Settings_receive)
        assertEquals(listOf(receive, receive), list.texts(R.id.tvreceive))

        // The second reward asks for five points: refused on the device, nothing sent.
        list.getChildAt(2).findViewById<TextView>(R.id.tvreceive)!!.performClick()
        assertEquals(act.getString(R.string.Home_Settings_Undercontribution), waitFor { ShadowToast.getTextOfLatestToast() })
    }

    @Test
    fun aRewardForThePointsKeptIsClaimedOnTheServerAndListedAsReceived() {
        val (act, list) = rewardsWithOnePoint("rex@example.org", "gcp184k2")
        // The first reward asks for one point: the server gives it, and the list is rebuilt from the new profile.
        list.getChildAt(1).findViewById<TextView>(R.id.tvreceive)!!.performClick()
        val claimed = listOf(act.getString(R.string.Home_Settings_receive), act.getString(R.string.Home_Settings_AlreadyReceived))
        waitFor { list.texts(R.id.tvreceive).takeIf { it == claimed } }
        // The server's profile now lets the user keep the two more points it gives.
        assertEquals(12, MyPreferences.getMaxSpotCount())
        // A reward received is not asked for again.
        list.getChildAt(3).findViewById<TextView>(R.id.tvreceive)!!.performClick()
        val again = act.getString(R.string.Home_Settings_AwardsHaveBeenReceived)
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == again } }
    }

    @Test
    fun aClaimTheServerRefusesLeavesTheRewardToClaim() {
        val (act, list) = rewardsWithOnePoint("ron@example.org", "gcp184m5")
        // The session has ended on the server: the claim is answered 401, with no body.
        MyPreferences.setLoginToken("ended", MyPreferences.getUserNo())
        list.getChildAt(1).findViewById<TextView>(R.id.tvreceive)!!.performClick()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        val receive = act.getString(R.string.Home_Settings_receive)
        assertEquals(listOf(receive, receive), list.texts(R.id.tvreceive))
    }
}
