/*
 * Drives the Mine hub against the test server and checks where its header and rows lead. Each test
 * builds a fresh activity through startMine. Because the lists fill from network and location
 * callbacks, each test then polls with waitFor until the RecyclerView holds the expected children.
 * Rows are found by their visible text through findViewWithText. Tests that need an account log in
 * first. The location tests grant permissions and push simulated GPS fixes through the shadow
 * LocationManager, and the upgrade tests publish a release and restart the server in a finally
 * block.
 */
package com.garneria.tide.ui.activity

import com.garneria.tide.waitFor
import com.garneria.tide.texts
import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brivanex.R
import com.garneria.tide.TideApplication
import com.garneria.tide.network.Request
import com.garneria.tide.network.TestServer
import com.garneria.tide.network.isSuccess
import com.garneria.tide.network.syncex
import com.ixnenor.common.network.entity.unaryPlus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.ActionSheetDialog
import unnamed.UpgradeDialogBinding
import unnamed.UserSyncCoroutine

/** The first view under this one (or itself) that shows [text]. */
private fun View.findViewWithText(text: String): View? = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()

/** The Mine hub: its header, the account's favourites and the places near the device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class MineActivityTest {
    // JUnit needs @BeforeClass methods to be static, hence @JvmStatic on a companion member, and
    // the server starts once for all tests in the class.
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun startMine() = Robolectric.buildActivity(MineActivity::class.java).setup().visible().get()

    @Test
    fun loggedOutTheHeaderOpensLoginAndUserFishingSpotsTheMap() {
        val mine = startMine()
        mine.binding().userHeader.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(mine).nextStartedActivity.component!!.className)
        mine.binding().fishPoint.performClick()
        assertEquals(MapActivity::class.java.name, shadowOf(mine).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutLocationTheRecentRowAsksForItAndTheLastRowOpensVip() {
        val mine = startMine()
        val list = mine.binding().list
        // The range stops at childCount - 1 so that recent + 1 is still a child index; with 5
        // children it checks 0 to 3, and a header at 3 gives row 4.
        val recent = waitFor { (0 until list.childCount - 1).firstOrNull { list.getChildAt(it).findViewWithText(mine.getString(R.string.recent)) != null } }
        val row = list.getChildAt(recent + 1)
        // height > 0 checks that the prompt row is actually laid out, not just bound with the
        // permission text.
        assertTrue(row.height > 0 && row.findViewWithText(mine.getString(R.string.location_permission_open)) != null)
        // The previous request is kept by reference, so the !== check shows that the click made a
        // new request even if it asks for the same permissions.
        val asked = shadowOf(mine).lastRequestedPermission
        row.performClick()
        assertTrue(shadowOf(mine).lastRequestedPermission !== asked)
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(mine).lastRequestedPermission.requestedPermissions)

        // Scrolling to the last adapter position brings the VIP placeholder into the laid-out
        // children, where it is read as the last child.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        val vip = waitFor { list.getChildAt(list.childCount - 1).takeIf { it.findViewWithText(mine.getString(R.string.vip_place_holder_action)) != null } }
        assertTrue(vip.height > 0)
        vip.performClick()
        assertEquals(VipBuyActivity::class.java.name, shadowOf(mine).nextStartedActivity.component!!.className)
    }

    @Test
    fun aSavedFavouriteShowsAndDeleteRemovesIt() {
        runBlocking {
            val user = TestServer.logIn("mia@example.org")
            // The favourite is saved through the API and its success asserted first, so a missing
            // row can only come from how Mine loads favourites.
            val saved = Request.api.addOrUpdateCollection(mutableMapOf("geohash" to "wtw3sjq", "name" to "Pier 7")).syncex()
            assertTrue(saved.isSuccess)
            UserSyncCoroutine(user, context)
        }
        val mine = startMine()
        val list = mine.binding().list
        waitFor { list.texts(R.id.name).takeIf { "Pier 7" in it } }

        // Children without a name view give null through ?. and are skipped by first, which throws
        // if no row shows the name.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name)?.text == "Pier 7" }
        row.findViewById<android.view.View>(R.id.delete)!!.performClick()
        waitFor { list.texts(R.id.name).takeIf { "Pier 7" !in it } }
        // The server's collection is read back after the row leaves the list, showing that the
        // delete reached the server and not only the adapter.
        val left = runBlocking { +Request.api.getAllCollection().syncex().data }
        assertTrue(left!!.none { it.name == "Pier 7" })
    }

    @Test
    fun nearbyPlacesAreListedNearestFirstFromTheDevicesPosition() {
        shadowOf(ApplicationProvider.getApplicationContext<TideApplication>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = context.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 50.9
            longitude = -1.4
        }
        val list = startMine().binding().list
        // The device gives a fix now and then, as GPS does, until the list shows the places.
        val names = waitFor {
            // time is set to now on every pass, so each simulated fix carries a current timestamp
            // rather than the one from the first pass.
            shadowOf(manager).simulateLocation(fix.apply { time = System.currentTimeMillis() })
            list.texts(R.id.name).takeIf { it.size >= 3 }
        }
        // Only the first three names are compared, in order, since the list may hold more places
        // than that.
        assertEquals(listOf("West Mole Harbour", "Channel Buoy Station", "Pelican Bay Harbour"), names.take(3))
    }

    /** Publishes a release on the server, starts Mine and checks the upgrade sheet that it shows. */
    private fun withUpgradeSheet(forced: Boolean, news: String, check: (ActionSheetDialog, UpgradeDialogBinding) -> Unit) {
        TestServer.server.publishVersion("3.3.0", forced, news)
        try {
            startMine()
            // Only ActionSheetDialogs still showing are taken from every dialog Robolectric
            // recorded, so a sheet already dismissed cannot match.
            val sheet = waitFor { ShadowDialog.getShownDialogs().filterIsInstance<ActionSheetDialog>().firstOrNull { it.isShowing } }
            check(sheet, sheet.binding as UpgradeDialogBinding)
        } finally {
            // The finally block makes the restart run even when check throws, so a failed
            // assertion does not skip it.
            TestServer.restart()
        }
    }

    @Test
    fun aNewerReleaseOnTheServerShowsTheUpgradeSheetOverMine() {
        withUpgradeSheet(false, "Tide alarms on the lock screen") { sheet, views ->
            assertEquals("3.3.0", views.upVersion.text.toString())
            assertEquals(View.VISIBLE, views.upDimis.visibility) // not forced: it can be put off
            // Both buttons carry a word and stand side by side under the release's news.
            for (button in listOf(views.upDimis, views.upUpgrade)) {
                assertTrue(button.text.isNotBlank() && button.width > 0 && button.top >= views.scroll.bottom)
            }
            // upDimis.right <= upUpgrade.left means the dismiss button lies wholly to the left of
            // the upgrade button, with no overlap.
            assertTrue(views.upDimis.right <= views.upUpgrade.left)
            views.upDimis.performClick()
            assertFalse(sheet.isShowing)
        }
    }

    @Test
    fun aForcedReleaseLeavesOnlyTheUpgradeButton() {
        withUpgradeSheet(true, "Old tide data retired") { sheet, views ->
            assertEquals(View.GONE, views.upDimis.visibility)
            assertTrue(views.upUpgrade.text.isNotBlank() && views.upUpgrade.width > 0)
            // With a forced release the upgrade button is the only control left, and pressing it
            // must still close the sheet.
            views.upUpgrade.performClick()
            assertFalse(sheet.isShowing)
        }
    }
}
