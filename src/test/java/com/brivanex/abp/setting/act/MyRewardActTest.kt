package com.brivanex.abp.setting.act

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

    @Test
    fun aRewardNeedingMorePointsThanKeptIsRefusedOnTheDevice() {
        val user = runBlocking { TestServer.logIn("ria@example.org") }
        val userNo = user["uid"].asLong
        MyPreferences.setLoginToken(user["accessToken"].asString, userNo)
        val host = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val helper = DBFishPointHelper.getInstance()
        helper.doAddPoint(host, "Pier 7", "gcp184h9", null, null, "", "")
        waitFor { helper.findByGeohashAndUserno("gcp184h9", userNo)?.takeIf { it.spotid > 0 } }
        syncProfile()
        assertEquals(10, MyPreferences.getMaxSpotCount())

        val act = Robolectric.buildActivity(MyRewardAct::class.java).setup().get()
        val list = act.findViewById<RecyclerView>(R.id.mRecyclerView)!!
        waitFor { list.texts(R.id.tvreceive).takeIf { it.size == 2 } }
        // The points kept, from the profile (other tests' points in the shared local database may sync along).
        assertTrue(act.findViewById<TextView>(R.id.tvShares)!!.text.toString().toInt() >= 1)
        val receive = act.getString(R.string.Home_Settings_receive)
        assertEquals(listOf(receive, receive), list.texts(R.id.tvreceive))

        // The second reward asks for five points: refused on the device, nothing sent.
        list.getChildAt(2).findViewById<TextView>(R.id.tvreceive)!!.performClick()
        assertEquals(act.getString(R.string.Home_Settings_Undercontribution), waitFor { ShadowToast.getTextOfLatestToast() })
    }
}
