package com.brivanex.abp.home.activity

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import com.brivanex.R
import com.brivanex.abp.home.view.CreatePointDialog
import com.brivanex.db.DBHelper.DBFishPointHelper
import com.brivanex.preferences.MyPreferences
import com.fenvirio.act.LoginNewAct
import com.garneria.tide.TideApplication
import com.garneria.tide.network.TestServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The older version's map: the place's tide and weather, a pin dropped by a long press and collected. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class InputLocationActTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    private val manager get() = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)

    /** The device lets the app locate it; GPS gives a fix by Southampton whenever [waitFor] runs. */
    @Before
    fun device() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The device's clock shows today (Robolectric's starts in 1970): the screen reads the hour from it.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
    }

    @After
    fun logOut() = MyPreferences.clearLogin()

    private fun <T> waitFor(found: () -> T?): T = com.garneria.tide.waitFor {
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 50.9; longitude = -1.4; time = System.currentTimeMillis()
        })
        found()
    }

    private fun start() = Robolectric.buildActivity(InputLocationAct::class.java).setup().visible().get()

    private fun InputLocationAct.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Tide and weather at the device's place, shown in the panel under the map. The weather is that of
     * the hour's slot of the day's data; in the day's last hour, the last slot.
     */
    private fun InputLocationAct.shown() = waitFor {
        listOf(text(R.id.tidename), text(R.id.tideheight), text(R.id.temperature)).takeIf { it.all(String::isNotEmpty) }
    }

    @Test
    fun thePlaceShowsItsTideAndWeather() {
        val act = start()
        val (tide, height, temperature) = act.shown()
        assertTrue(height, Regex("-?\\d+(\\.\\d+)?m").matches(height))
        assertTrue(temperature, Regex("-?\\d+°").matches(temperature))
        assertTrue(tide.isNotBlank())
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.weathershow)!!.visibility)
    }

    @Test
    fun aLongPressDropsAPinWhichCollectedIsStoredAndSynced() {
        val user = runBlocking { TestServer.logIn("pia@example.org") }
        MyPreferences.setLoginToken(user["accessToken"].asString, user["uid"].asLong)
        val act = start()
        val before = act.shown()[0] to act.text(R.id.latlantext)

        // A finger held on the map, away from the panels, until the press ring has filled.
        val down = SystemClock.uptimeMillis()
        val x = 120f
        val y = 500f
        act.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        val up = down + ViewConfiguration.getLongPressTimeout() + 100
        act.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0))
        // The screen draws the ring frame by frame until it is full.
        val ring = act.findViewById<View>(R.id.longclickview)!!
        val frame = Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888))
        waitFor { ring.draw(frame); act.text(R.id.latlantext).takeIf { it != before.second && ring.visibility == View.GONE } }

        act.findViewById<View>(R.id.place_save)!!.performClick()
        val dialog = waitFor { ShadowDialog.getLatestDialog() as? CreatePointDialog }
        dialog.findViewById<TextView>(R.id.etPointName)!!.text = "Slipway"
        dialog.findViewById<View>(R.id.tvConfirm)!!.performClick()
        val point = waitFor { DBFishPointHelper.getInstance().loadDataFromDb().firstOrNull { it.name == "Slipway" } }
        // Where the finger was, not where the device is.
        assertTrue(Math.abs(point.lat - 50.9) + Math.abs(point.lng + 1.4) > 0.001)
        assertTrue(Math.abs(point.lat - 50.9) < 0.2 && Math.abs(point.lng + 1.4) < 0.2)
        val synced = waitFor { DBFishPointHelper.getInstance().findByGeohashAndUserno(point.geohash, user["uid"].asLong)?.takeIf { it.spotid > 0 } }
        assertEquals("Slipway", synced.name)
    }

    @Test
    fun loggedOutSavingAPlaceOpensTheLogin() {
        val act = start()
        act.shown()
        act.findViewById<View>(R.id.place_save)!!.performClick()
        assertEquals(LoginNewAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        assertTrue(DBFishPointHelper.getInstance().loadDataFromDb().isEmpty())
    }
}
