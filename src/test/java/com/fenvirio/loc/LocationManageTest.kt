/*
 * Tests LocationManage.startLocation against the shared test server. locate() starts it with a
 * callback that turns a success into "lat,lng city" and a failure into "failed", and waits on the
 * main looper for either. The success case grants fine location, enables GPS and feeds a fix, then
 * checks the callback and the stored geohash, city and region. The denied case checks that no
 * location is stored.
 */
package com.fenvirio.loc

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.brivanex.preferences.MyPreferences
import com.garneria.tide.TideApplication
import com.garneria.tide.network.TestServer
import com.garneria.tide.waitFor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.GeoHash

/** The older version's one-shot location: a fix is stored with its city and region and handed to the caller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class LocationManageTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun locate(): String {
        // Set by either callback. waitFor runs the main looper until it is no longer null.
        var result: String? = null
        LocationManage.startLocation(app, object : LocationManage.CallBack {
            override fun onLocationSuccess(latitude: Double, longitude: Double, city: String) {
                result = "$latitude,$longitude $city"
            }

            override fun onLocationFail() {
                result = "failed"
            }
        })
        return waitFor { result }
    }

    @Test
    fun aFixReachesTheCallerWithItsCityAndIsStoredWithItsRegion() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val device = shadowOf(app.getSystemService(LocationManager::class.java))
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The fix is stamped with the current time rather than left at 0.
        device.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 50.9; longitude = -1.4; time = System.currentTimeMillis()
        })

        assertEquals("50.9,-1.4 英格兰", locate())
        // The stored location is the geohash of the fix, not the raw coordinates.
        assertEquals(GeoHash.encode(50.9, -1.4), MyPreferences.getMyLocation())
        assertEquals("英格兰", MyPreferences.getCurCity())
        // MyHasc may be written after the callback, so it is polled, and an empty string counts as
        // not yet written.
        assertEquals("GB.HA", waitFor { MyPreferences.getSharedPreferences().getString("MyHasc", "")!!.ifEmpty { null } })
    }

    @Test
    fun withoutThePermissionTheCallerHearsItFailed() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Cleared first, so the empty value checked below shows that nothing was written.
        MyPreferences.setMyLocation("")
        assertEquals("failed", locate())
        assertEquals("", MyPreferences.getMyLocation())
    }
}
