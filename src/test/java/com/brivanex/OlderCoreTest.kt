/*
 * Robolectric tests run against a local test server that is started once for the class. Each test
 * logs in where it needs to, drives sync, fishing point, region or offline package code, and polls
 * with waitFor until a callback or the stored data yields a value. The login is cleared after
 * every test, so the next one starts logged out.
 */
package com.brivanex

import android.app.AlertDialog
import com.brivanex.db.DBHelper.DBDownLoadRecordHelper
import com.brivanex.db.DBHelper.DBFishPointHelper
import com.brivanex.db.DBHelper.DBOfflinePackageHelper
import com.brivanex.db.DBHelper.DBRegionPriceDaoHelper
import com.brivanex.db.DBHelper.DBRegionHelper
import com.brivanex.module.FishPointModule
import com.brivanex.module.HascModule
import com.brivanex.preferences.MyPreferences
import com.brivanex.service.SyncUtil
import com.brivanex.util.HascUtil
import com.garneria.tide.TideApplication
import com.garneria.tide.network.TestServer
import com.garneria.tide.ui.activity.AboutActivity
import com.garneria.tide.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The older version's core under TideApplication: the foreground sync, fishing points and the public database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class OlderCoreTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /** An account on the stand-in server, stored as the older version's login stores it. */
    private fun logIn(email: String): Long {
        // The token and uid the server returns are stored the way the app's login stores them, so
        // the code under test sees this user as logged in.
        val user = runBlocking { TestServer.logIn(email) }
        MyPreferences.setLoginToken(user["accessToken"].asString, user["uid"].asLong)
        return user["uid"].asLong
    }

    @After
    fun logOut() = MyPreferences.clearLogin()

    @Test
    fun theForegroundHookStoresTheUserAndTheNoticeCount() {
        val userNo = logIn("ada@example.org")
        // -1 lets the wait below tell a stored count (0 or more) from the reset value.
        MyPreferences.setMsgNumber(-1)
        // The test relies on an activity starting to trigger the fetch of the user data and the
        // notice count.
        Robolectric.buildActivity(AboutActivity::class.java).setup()
        waitFor { MyPreferences.getMyInformationData()?.takeIf { it.userno == userNo } }
        waitFor { MyPreferences.getSharedPreferences().getInt("msgnumber", -1).takeIf { it >= 0 } }
        assertEquals(13, MyPreferences.getSharedPreferences().getInt("msgnumber", -1))
        assertEquals(10, MyPreferences.getMaxSpotCount())
    }

    @Test
    fun aPointSavedIsSyncedAndFoundAgain() {
        val userNo = logIn("ben@example.org")
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val helper = DBFishPointHelper.getInstance()
        helper.doAddPoint(activity, "Pier 7", "gcp184h9", null, null, "", "")
        // A positive spotid is what the wait takes as the point having reached the server.
        val synced = waitFor { helper.findByGeohashAndUserno("gcp184h9", userNo)?.takeIf { it.spotid > 0 } }
        assertEquals(50.9, synced.lat, 0.01)

        // Gone from this device, the point comes back from the server on a full sync.
        helper.delete(synced)
        // onFail sets false, so the wait ends on failure too and the assertTrue then fails instead
        // of the test hanging.
        var done: Boolean? = null
        FishPointModule.syncFishPoint(object : FishPointModule.OnSyncFinishListener {
            override fun onSuccess(hasNewData: Boolean) { done = hasNewData }
            override fun onFail() { done = false }
        }, true)
        assertTrue(waitFor { done })
        val found = helper.findByGeohashAndUserno("gcp184h9", userNo)!!
        assertEquals("Pier 7", found.name)
        // The same spotid shows the point came back from the server rather than being created
        // anew.
        assertEquals(synced.spotid, found.spotid)
        assertEquals("GB.HA", found.hasc)
    }

    @Test
    fun pastTheUsersLimitNoPointIsAddedAndTheVipTipOpens() {
        val userNo = logIn("cy@example.org")
        var stored = false
        SyncUtil.getInstance().updateUserInfo { stored = true }
        waitFor { stored.takeIf { it } }
        // The limit is read only once updateUserInfo's callback has run, so the loop below uses
        // the limit stored after that refresh.
        val limit = MyPreferences.getMaxSpotCount()
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val helper = DBFishPointHelper.getInstance()
        for (i in 0 until limit) {
            assertNotNull(helper.doAddPoint(activity, "Spot $i", "wtw3st7$i", null, null, "", ""))
        }
        // One point past the limit: doAddPoint returns null, nothing is stored under that geohash,
        // the count stays at the limit and an alert dialog is left showing.
        assertNull(helper.doAddPoint(activity, "One more", "wtw3st7b", null, null, "", ""))
        assertNull(helper.findByGeohashAndUserno("wtw3st7b", userNo))
        assertEquals(limit, helper.spotCount())
        val tip = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(tip.isShowing)
    }

    @Test
    fun aRegionIsLookedUpByItsHascCode() {
        // onFail stores an empty string, so the wait ends on failure as well and the equality
        // check below reports it.
        var hasc: String? = null
        HascModule.getInstance().getHasc("gcp184h9", object : HascModule.OnGetHascListener {
            override fun onSuccess(code: String) { hasc = code }
            override fun onFail() { hasc = "" }
        })
        assertEquals("GB.HA", waitFor { hasc })
        assertEquals("Hampshire", HascUtil.getNameStr("GB", hasc))
        // The codes are sorted because only the set that LoadProvince returns is checked, not its
        // order.
        assertEquals(listOf("GB.DV", "GB.HA"), DBRegionHelper.getInstance().LoadProvince("GB").map { it.hasc }.sorted())
        assertNull(DBRegionHelper.getInstance().queryRerionByHasc("GB.XX"))
    }

    @Test
    fun aRegionsOfflinePackageIsDownloadedIntoThePublicDatabase() {
        val price = DBRegionPriceDaoHelper.getInstance().queryRegionPrice("GB")
        var result: String? = null
        SyncUtil.getInstance().getOffLinePackages("GB.DV", price, false, object : SyncUtil.OffLinePackagesEvent {
            override fun successful() { result = "done" }
            override fun fail(msg: String) { result = "failed" }
        })
        // "failed" on failure ends the wait too, and the assert then shows which outcome came.
        assertEquals("done", waitFor { result })
        val buoy = DBOfflinePackageHelper.getInstance().getOfflinePackage("gbvn3vcq")!!
        assertEquals("Channel Buoy Station", buoy.name)
        assertEquals(3L, buoy.tidalId)
        assertEquals(50.35, buoy.latitude, 0.001)
        val record = DBDownLoadRecordHelper.getInstance().queryMaxTimeDownload("GB.DV")!!
        assertEquals(1, record.isFree)
        // After a finished download, no entry is left in downloadMap.
        assertTrue(SyncUtil.getInstance().downloadMap.isEmpty())
    }
}
