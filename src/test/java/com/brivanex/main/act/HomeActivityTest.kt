/*
 * Robolectric tests that drive HomeActivity the way a user does. Each test first sets up its
 * state: it logs in an account through TestServer and SyncUtil, saves points with
 * DBFishPointHelper, or stores a location and harbours. Only then does it build the activity, so
 * the list's first load already sees that data. After that it taps, swipes or calls the fragment,
 * and uses waitFor to wait for rows, dialogs, toasts or database changes that arrive
 * asynchronously. The login is cleared after every test, and the class starts the server once.
 */
package com.brivanex.main.act

import android.app.AlertDialog
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivanex.R
import com.brivanex.abp.home.activity.InputLocationAct
import com.brivanex.abp.home.fragment.HomeFragment
import com.brivanex.abp.home.view.CreatePointDialog
import com.brivanex.util.Global
import com.brivanex.db.DBHelper.DBFishPointHelper
import com.brivanex.db.DBHelper.DBOfflinePackageHelper
import com.brivanex.db.publicDB.model.OfflinePackage
import com.brivanex.db.db.model.FishPointBean
import com.brivanex.preferences.MyPreferences
import com.brivanex.service.SyncUtil
import com.garneria.tide.TideApplication
import com.fenvirio.dialog.VipToBuyDialog
import com.fenvirio.dialog.VipToPayDialog
import com.garneria.tide.network.Request
import com.garneria.tide.network.TestServer
import com.garneria.tide.network.syncex
import com.ixnenor.common.network.entity.unaryPlus
import com.garneria.tide.texts
import com.garneria.tide.waitFor
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The older version's hub: the saved points with today's tide, the swipe menu, the point limit and the drawer's VIP purchase. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class HomeActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /** An account on the stand-in server, stored as the older login stores it, with its profile. */
    private fun logIn(email: String) {
        // The token and uid come from the server's login response and are stored before the
        // profile sync, which needs them.
        val user = runBlocking { TestServer.logIn(email) }
        MyPreferences.setLoginToken(user["accessToken"].asString, user["uid"].asLong)
        var stored = false
        SyncUtil.getInstance().updateUserInfo { stored = true }
        // The flag is null through takeIf until the sync callback runs, so the wait ends only once
        // the profile is stored.
        waitFor { stored.takeIf { it } }
    }

    /** A point saved on this device as the app saves one. */
    private fun save(name: String, geohash: String, lat: Double, lng: Double): FishPointBean {
        // The bean comes from the helper and gets its fields before insert(), so the stored row
        // has the name and geohash the tests later look up.
        val point = DBFishPointHelper.getInstance().newFishPointBean()
        point.name = name
        point.geohash = geohash
        point.lat = lat
        point.lng = lng
        DBFishPointHelper.getInstance().insert(point)
        return point
    }

    /**
     * Clearing the login after each test means the next test's logIn starts from no stored
     * account.
     */
    @After
    fun logOut() = MyPreferences.clearLogin()

    /**
     * setup() runs create, start, resume and visible, so the list is laid out when this returns.
     */
    private fun start(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    private fun HomeActivity.list(): RecyclerView = findViewById<RecyclerView>(R.id.rvHome)!!

    /** The shown row whose name is [name]. */
    private fun RecyclerView.row(name: String): View? = (0 until childCount).map { getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.tvName)?.text?.toString() == name }

    @Test
    fun theListShowsTheSavedPointsWithTodaysTide() {
        logIn("ivy@example.org")
        save("West Mole", "gcp184h9", 50.9, -1.4)
        save("Plymouth Sound", "gbvn3vcq", 50.35, -4.14)
        val list = start().list()
        // A row can show up before its tide has loaded, so the wait lasts until the row's tideinfo
        // view is visible.
        val row = waitFor { list.row("Plymouth Sound")?.takeIf { it.findViewById<View>(R.id.tideinfo)!!.visibility == View.VISIBLE } }
        assertTrue(list.texts(R.id.tvName).containsAll(listOf("West Mole", "Plymouth Sound")))
        // The next two turns of the tide around now, as times of day, and the tide's state now.
        val times = listOf(R.id.tvTideTime1, R.id.tvTideTime2).map { row.findViewById<TextView>(it)!!.text.toString() }
        // Each of the two times must be exactly two digits, a colon and two digits, such as 07:45.
        times.forEach { assertTrue(it, it.matches(Regex("\\d{2}:\\d{2}"))) }
        assertTrue(row.findViewById<TextView>(R.id.tvTide)!!.text.isNotEmpty())
    }

    @Test
    fun aSwipeAndDeleteRemovesThePoint() {
        logIn("jo@example.org")
        save("West Mole", "gcp184h9", 50.9, -1.4)
        save("Plymouth Sound", "gbvn3vcq", 50.35, -4.14)
        val list = start().list()
        val row = waitFor { list.row("Plymouth Sound") }
        // The swipe reveals the row's menu, and a scrollX above zero shows that the row has moved
        // left.
        swipeLeft(row)
        waitFor { row.takeIf { it.scrollX > 0 } }
        // The menu entry is found by its localized label because its id is not used here.
        val delete = findText(row, row.context.getString(R.string.Home_LocationList_Delete))!!
        delete.performClick()
        // The cast fails if the latest dialog is not the appcompat AlertDialog, which makes the
        // dialog's type part of the check.
        val confirm = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { list.texts(R.id.tvName).takeIf { "Plymouth Sound" !in it } }
        // Checking the database as well as the list shows the point was removed from storage, not
        // just hidden.
        assertEquals(listOf("West Mole"), DBFishPointHelper.getInstance().loadDataFromDb().map { it.name })
    }

    @Test
    fun aNearbyHarboursTapOpensItsPlace() {
        // Without the location permission, the harbours near the stored location are listed.
        MyPreferences.setMyLocation("gcp1r0kd")
        // The harbour is saved before start() so the first list load finds it near the stored
        // location.
        val harbour = OfflinePackage().apply { setName("Ocean Village"); setGeohash("gcp1r0kd7"); setHasc("GB.HA"); setType(2); setLatitude(50.8947); setLongitude(-1.3903) }
        DBOfflinePackageHelper.getInstance().saveRegion(listOf(harbour))
        val list = start().list()
        val row = waitFor { list.row("Ocean Village") }
        // The row starts the place from the app's context: here, this test's application.
        val context = Global.CONTEXT
        // The row starts the activity from Global.CONTEXT. The finally block restores the old
        // value even if the click throws, so later tests see the original context.
        Global.CONTEXT = RuntimeEnvironment.getApplication()
        try {
            row.findViewById<View>(R.id.rlRight)!!.performClick()
        } finally {
            Global.CONTEXT = context
        }
        // The intent is read from the application's shadow because the activity was started from
        // the application context, not from the activity.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(InputLocationAct::class.java.name, started.component!!.className)
        assertEquals("gcp1r0kd7", started.getStringExtra("GEOHASH"))
    }

    @Test
    fun pastThePointLimitTheVipTipOpensAndNothingIsAdded() {
        logIn("kai@example.org")
        // The limit is read at run time, so the loop fills exactly that many slots whatever the
        // preference holds.
        val limit = MyPreferences.getMaxSpotCount()
        for (i in 0 until limit) save("Spot $i", "gcp184h$i", 50.9, -1.4)
        val home = start()
        val fragment = home.supportFragmentManager.findFragmentByTag(HomeFragment.TAG) as HomeFragment
        val extra = DBFishPointHelper.getInstance().newFishPointBean().apply { name = "One more"; geohash = "gcp184hb" }
        // doAddPoint is called directly, which tests the limit check without going through the add
        // dialog.
        fragment.doAddPoint(extra)
        assertTrue((ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).isShowing)
        // A null lookup and an unchanged count together show that nothing was inserted.
        assertNull(DBFishPointHelper.getInstance().findByGeohash("gcp184hb"))
        assertEquals(limit, DBFishPointHelper.getInstance().spotCount())
    }

    @Test
    fun atThePointLimitARenameFromTheSwipeMenuIsStoredWithoutTheVipTip() {
        logIn("uma@example.org")
        val limit = MyPreferences.getMaxSpotCount()
        for (i in 0 until limit) save("Spot $i", "gcp185h$i", 50.9, -1.4)
        val list = start().list()
        val row = waitFor { list.row("Spot 0") }
        swipeLeft(row)
        waitFor { row.takeIf { it.scrollX > 0 } }
        findText(row, row.context.getString(R.string.Home_LocationList_Edit))!!.performClick()
        // The edit entry opens CreatePointDialog, and the cast fails if it does not.
        val dialog = ShadowDialog.getLatestDialog() as CreatePointDialog
        dialog.findViewById<EditText>(R.id.etPointName)!!.setText("Quay Steps")
        dialog.findViewById<View>(R.id.tvConfirm)!!.performClick()
        // The wait looks up Spot 0 by its geohash until the stored name changes, which also shows
        // that the rename updates the row in place.
        waitFor { DBFishPointHelper.getInstance().findByGeohash("gcp185h0")?.takeIf { it.name == "Quay Steps" } }
        assertEquals(limit, DBFishPointHelper.getInstance().spotCount())
        // A rename adds no point, so the limit's VIP tip does not open.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun theDrawersVipPurchaseBillsTheLifetimePlanAndAlipayLeavesItUnpaid() {
        logIn("lea@example.org")
        // The uid is taken before the purchase because the console line checked below names it.
        val uid = MyPreferences.getUserNo()
        val home = start()
        home.findViewById<View>(R.id.rlSetting)!!.performClick()
        home.findViewById<View>(R.id.llUpdateVip)!!.performClick()
        val buy = waitFor { (ShadowDialog.getLatestDialog() as? VipToBuyDialog)?.takeIf { it.isShowing } }
        val buyNow = home.getString(R.string.Home_Advance_BuyNow)
        // In a Kotlin string, a $ followed by a digit is not a template, so "$27.5" is compared
        // literally.
        assertEquals("$buyNow $27.5", buy.findViewById<TextView>(R.id.tvBuyVip)!!.text.toString())
        buy.findViewById<View>(R.id.tvBuyVip)!!.performClick()
        // An intermediate dialog sits between the buy dialog and the pay dialog, and its confirm
        // button opens the pay dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm)!!.performClick()
        val pay = ShadowDialog.getLatestDialog() as VipToPayDialog
        assertEquals("$buyNow $27.5", pay.findViewById<TextView>(R.id.tvBuyVip)!!.text.toString())
        pay.findViewById<View>(R.id.llZfbPay)!!.performClick()
        val console = ByteArrayOutputStream()
        val out = System.out
        // System.out is redirected, with auto-flush on, only around the pay tap, so that the
        // console captures the payment line. The finally block puts the original stream back.
        System.setOut(PrintStream(console, true))
        try {
            pay.findViewById<View>(R.id.tvBuyVip)!!.performClick()
            waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == home.getString(R.string.Home_Settings_Cancellation) } }
        } finally {
            System.setOut(out)
        }
        // The printed order line names the method, the amount and the uid, and it must end as
        // unpaid.
        assertTrue(console.toString(), console.toString().contains("(alipay, 198.0 CNY) for user $uid: unpaid"))
        val info = runBlocking { +Request.api.getUserInfo().syncex().data }!!.asJsonObject
        // isVip is read back from the server after the purchase, and a value of 0 shows the unpaid
        // order granted nothing.
        assertEquals(0, info["isVip"].asInt)
    }

    /**
     * The swipe starts 10 px inside the right edge at mid-height. Ten moves of 40 px, 10 ms apart,
     * bring it 400 px left, and the finger lifts at 120 ms. On a 720 px row it starts at x=710 and
     * ends at x=310.
     */
    private fun swipeLeft(view: View) {
        val t = SystemClock.uptimeMillis()
        val y = view.height / 2f
        val x = view.width - 10f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..10) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, x - step * 40f, y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 400f, y, 0))
    }

    /**
     * The search is depth-first and in child order, and it returns the first TextView whose text
     * matches exactly, or null if none does.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
