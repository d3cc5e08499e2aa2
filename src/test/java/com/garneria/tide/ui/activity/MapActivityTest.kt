/*
 * Tests MapActivity, MapEditActivity and MapSearchActivity together with MineActivity's favourites
 * list, against the server that TestServer starts. Before each test the app gets location
 * permissions and GPS is enabled. The local waitFor feeds a GPS fix at 50.92, -1.43 on each poll,
 * so screens that follow the device see that fix. Every activity is started through start, so that
 * closeScreens can destroy it afterwards. logIn saves favourites on the server, then syncs the
 * account into the app, and serverFavourites reads them back to check what a screen saved.
 */
package com.garneria.tide.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.amap.api.maps.model.LatLng
import com.brivanex.R
import com.garneria.tide.TideApplication
import com.garneria.tide.network.Collect
import com.garneria.tide.network.Request
import com.garneria.tide.network.TestServer
import com.garneria.tide.network.isSuccess
import com.garneria.tide.network.syncex
import com.ixnenor.common.network.entity.unaryPlus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.ActionSheetDialog
import unnamed.CollectionLimitBinding
import unnamed.GeoHash
import unnamed.UserSyncCoroutine

/** The map screens: places on the map, saving and editing a favourite, the place search. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class MapActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Taken from the application context; its shadow supplies the permissions' location fixes.
     */
    private val manager = context.getSystemService(LocationManager::class.java)

    /** The device lets the app locate it, and GPS gives this fix whenever [waitFor] runs. */
    @Before
    fun device() {
        shadowOf(ApplicationProvider.getApplicationContext<TideApplication>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /** As the shared waitFor, with the device giving its GPS fix at each step. */
    private fun <T> waitFor(found: () -> T?): T = com.garneria.tide.waitFor {
        // A fix stamped with the current time is simulated before each call of found.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 50.92
            longitude = -1.43
            time = System.currentTimeMillis()
        })
        found()
    }

    private fun logIn(email: String, vararg favourites: Pair<String, String>) = runBlocking {
        val user = TestServer.logIn(email)
        for ((name, geohash) in favourites) {
            // Each favourite is saved through Request.api and must succeed before
            // UserSyncCoroutine passes the account to the app.
            assertTrue(Request.api.addOrUpdateCollection(mutableMapOf("geohash" to geohash, "name" to name)).syncex().isSuccess)
        }
        UserSyncCoroutine(user, context)
    }

    /**
     * The unary plus unwraps the account's favourites; the !! fails the test if data is null.
     */
    private fun serverFavourites() = runBlocking { +Request.api.getAllCollection().syncex().data }!!

    /**
     * Each activity's controller, in start order, for closeScreens.
     */
    private val started = mutableListOf<ActivityController<*>>()

    private fun <A : Activity> start(cls: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(cls, intent ?: Intent(context, cls)).setup().visible().also { started += it }.get()

    /** The screens close, so that none of them hears the events of the next test. */
    @After
    fun closeScreens() = started.forEach { it.pause().stop().destroy() }

    /** The names on Mine's list, top to bottom; the list is brought back to its top for the next look. */
    private fun MineActivity.favourites(): List<String> = binding().list.let { list ->
        list.scrollToPosition(0)
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.name)?.text?.toString() }
    }

    /** A short tap on the map view where [point] is shown. */
    private fun MapActivity.tap(point: LatLng) {
        val mapView = mapController.mapView
        // The projection turns the point into screen pixels; a down and an up on that spot, 50 ms
        // apart, make a short tap.
        val at = mapView.map.projection.toScreenLocation(point)
        val down = SystemClock.uptimeMillis()
        mapView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x.toFloat(), at.y.toFloat(), 0))
        mapView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, at.x.toFloat(), at.y.toFloat(), 0))
    }

    @Test
    fun theServersPlacesAreOnTheMapAndATapShowsOne() {
        val map = start(MapActivity::class.java)
        // The tap is repeated on every poll until the name field has text, since the places may
        // not be on the map when the first tap lands.
        val name = waitFor {
            map.tap(LatLng(50.9, -1.4))
            map.binding().nameEdit.text.toString().takeIf { it.isNotEmpty() }
        }
        assertEquals("West Mole Harbour", name)
        // The tag holds latitude, then longitude.
        val shown = map.binding().latLngView.tag as DoubleArray
        assertEquals(50.9, shown[0], 1e-4)
        assertEquals(-1.4, shown[1], 1e-4)
        // A place, not yet a favourite, can be saved.
        assertTrue(map.binding().appendLayout.isEnabled)
    }

    @Test
    fun aPointSavedOnTheMapIsAFavouriteThatMineLists() {
        logIn("map-save@example.org")
        val mine = start(MineActivity::class.java)
        // Mine has loaded (the places near the device are listed).
        waitFor { mine.favourites().takeIf { it.isNotEmpty() } }
        val map = start(MapActivity::class.java)
        waitFor { map.binding().latLngView.tag }
        map.binding().nameEdit.setText("Slipway")
        // No position is set, so the saved favourite lies at the device's fix, to within 1e-3 once
        // decoded from its geohash.
        map.binding().appendLayout.performClick()

        waitFor { mine.favourites().takeIf { "Slipway" in it } }
        val saved = serverFavourites().single { it.name == "Slipway" }
        val position = GeoHash.decode(saved.geohash)
        assertEquals(50.92, position[0], 1e-3)
        assertEquals(-1.43, position[1], 1e-3)
        // The map hands over to the new favourite's forecast.
        assertTrue(map.isFinishing)
        val next = shadowOf(map).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        // HomeActivity is opened for the saved favourite: its TAG1 extra carries the server's id.
        assertEquals(saved.id, (next.getParcelableExtra<Collect.MapTidePoint>("TAG1"))!!.id)
    }

    @Test
    fun mineOpensTheMapOnAFavouriteWhichCantBeSavedAgain() {
        logIn("map-open@example.org", "Town Quay" to "gcncybk")
        val mine = start(MineActivity::class.java)
        val row = waitFor {
            (0 until mine.binding().list.childCount).map { mine.binding().list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.name)?.text == "Town Quay" }
        }
        // The row's location_direction button asks for the map; Robolectric only records that
        // intent, so it is taken from Mine and started here.
        row.findViewById<View>(R.id.location_direction)!!.performClick()
        val map = start(MapActivity::class.java, shadowOf(mine).nextStartedActivity)
        waitFor { map.binding().nameEdit.text.toString().takeIf { it == "Town Quay" } }
        // A favourite opened on the map has its name locked and can't be saved again.
        assertFalse(map.binding().nameEdit.isEnabled)
        assertFalse(map.binding().appendLayout.isEnabled)
        val target = map.mapController.mapView.map.cameraPosition.target
        // Only the latitude is compared, to within 1e-6 of the decoded geohash.
        assertEquals(GeoHash.decode("gcncybk")[0], target.latitude, 1e-6)
    }

    @Test
    fun pastTheFavouritesLimitTheLimitSheetOpensAndNothingIsSaved() {
        // Ten favourites, Spot 0 to Spot 9, with geohashes gcp1r00 to gcp1r09, fill the account.
        logIn("map-limit@example.org", *Array(10) { "Spot $it" to "gcp1r0$it" })
        val map = start(MapActivity::class.java)
        waitFor { map.binding().latLngView.tag }
        map.binding().nameEdit.setText("One too many")
        map.binding().appendLayout.performClick()

        // Past the limit the map opens an ActionSheetDialog with a CollectionLimitBinding, stays
        // open, and the server keeps ten.
        val sheet = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it is ActionSheetDialog && it.isShowing } }
        assertTrue((sheet as ActionSheetDialog).binding is CollectionLimitBinding)
        assertFalse(map.isFinishing)
        assertEquals(10, serverFavourites().size)
    }

    @Test
    fun mineOpensAFavouriteForEditingAndTheMovedRenamedFavouriteIsSaved() {
        logIn("map-edit@example.org", "Old Pier" to "gcp1r0")
        val id = serverFavourites().single().id
        val mine = start(MineActivity::class.java)
        val row = waitFor {
            (0 until mine.binding().list.childCount).map { mine.binding().list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.name)?.text == "Old Pier" }
        }
        row.findViewById<View>(R.id.edit)!!.performClick()
        val edit = start(MapEditActivity::class.java, shadowOf(mine).nextStartedActivity)
        assertEquals("Old Pier", edit.binding().nameInput.text.toString())

        // Moving the camera in code plays the user's drag; the location view's tag follows once
        // the camera is at 50.95.
        edit.mapController.animateToLatLng(50.95, -1.35, 11f)
        waitFor { (edit.binding().locationView.tag as? DoubleArray)?.takeIf { it[0] == 50.95 } }
        edit.binding().nameInput.setText("New Pier")
        edit.binding().saveButton.performClick()

        waitFor { mine.favourites().takeIf { "New Pier" in it } }
        val saved = serverFavourites().single()
        // The id is unchanged, so the edit updated the favourite rather than adding one.
        assertEquals(id, saved.id)
        assertEquals("New Pier", saved.name)
        assertEquals(50.95, GeoHash.decode(saved.geohash)[0], 1e-3)
        assertTrue(edit.isFinishing)
    }

    @Test
    fun aSearchedPlaceIsHandedBackAndTheMapMovesThere() {
        val map = start(MapActivity::class.java)
        // The map has moved to the device's position.
        waitFor { map.binding().latLngView.tag }
        map.binding().searchButton.performClick()
        // peek leaves the request in the queue; its code must be MapActivity.SEARCH_REQUEST for
        // the map to take the result.
        val asked = shadowOf(map).peekNextStartedActivityForResult()
        assertEquals(MapActivity.SEARCH_REQUEST, asked.requestCode)
        val search = start(MapSearchActivity::class.java, asked.intent)
        search.binding().searchInput.setText("Southampton")
        val list: RecyclerView = search.binding().resultList
        // A row counts as a result only once it has a title view.
        val row = waitFor { list.getChildAt(0)?.takeIf { it.findViewById<TextView>(R.id.title) != null } }
        row.performClick()

        assertTrue(search.isFinishing)
        val result = shadowOf(search).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        val place = result.getDoubleArrayExtra("TAG1")!!
        assertEquals(50.9, place[0], 1e-6)
        assertEquals(-1.405, place[1], 1e-6)

        // The result is given to the map with the same request intent; the camera then moves to
        // 50.9, -1.405.
        shadowOf(map).receiveResult(asked.intent, Activity.RESULT_OK, result)
        waitFor { map.mapController.mapView.map.cameraPosition.target.takeIf { it.latitude == 50.9 } }
        assertEquals(-1.405, map.mapController.mapView.map.cameraPosition.target.longitude, 1e-6)
    }

    @Test
    fun aSearchThatFindsNothingSaysSo() {
        val search = start(MapSearchActivity::class.java)
        search.binding().searchInput.setText("Atlantis")
        val list = search.binding().resultList
        // A search with no match shows a single item holding the empty-search text.
        waitFor { list.getChildAt(0)?.takeIf { list.adapter?.itemCount == 1 } }
        val text = ((list.getChildAt(0) as android.view.ViewGroup).getChildAt(0) as TextView).text.toString()
        assertEquals(context.getString(R.string.map_search_empty), text)
    }
}
