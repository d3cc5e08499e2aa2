package com.brivanex.start

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import com.garneria.tide.network.Request
import com.garneria.tide.network.TestServer
import com.garneria.tide.network.syncex
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import unnamed.UserSyncCoroutine

/**
 * The start command's device and account, from system properties: location ("lat,lng": the
 * location permission granted and GPS giving that fix), login (an e-mail: logged in on the server
 * by the code it issues, then the app's own post-login sync) and favourites ("name@geohash,...":
 * saved on the server for that account before the sync).
 */
object StartSetup {
    private var fix: Location? = null

    @JvmStatic
    fun prepare(app: Application) {
        // The device's clock shows today (Robolectric's starts in 1970); the older screens read the hour from it.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        System.getProperty("location", "").takeIf { it.contains(",") && !it.startsWith("\${") }?.let {
            val (lat, lng) = it.split(",").map(String::toDouble)
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng }
        }
        val email = System.getProperty("login", "").takeIf { it.contains("@") && !it.startsWith("\${") } ?: return
        runBlocking {
            val user = TestServer.logIn(email)
            System.getProperty("favourites", "").split(",").filter { it.contains("@") && !it.startsWith("\${") }.forEach {
                val (name, geohash) = it.split("@")
                Request.api.addOrUpdateCollection(mutableMapOf("name" to name, "geohash" to geohash)).syncex()
            }
            UserSyncCoroutine(user, app)
        }
        println("Logged in: $email")
    }

    /** Gives the device's fix again, as GPS does now and then. */
    @JvmStatic
    fun feedLocation(app: Application) {
        val location = fix ?: return
        shadowOf(app.getSystemService(LocationManager::class.java))
            .simulateLocation(location.apply { time = System.currentTimeMillis() })
    }
}
