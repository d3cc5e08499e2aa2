/*
 * Checks the weather particle map screen under Robolectric. The test logs in on the test server,
 * builds and shows the activity, and runs the main looper for one second of simulated time. It
 * then compares the web view's last loaded URL with the server base, the geoviz path and the
 * account's authorization suffix. Finally it calls the "android" JavaScript interface directly,
 * idles once more, and expects the purchase screen to have been started.
 */
package com.garneria.tide.ui.activity

import android.os.Looper
import com.garneria.tide.TideApplication
import com.garneria.tide.network.TestServer
import com.garneria.tide.network.authorizationPostFix
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AccountStore

/** The weather particle map: its page with the account's authorization, and its bridge to the purchase screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class MapWeatherParticleActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    @Test
    fun thePageLoadsWithTheAuthorizationAndItsBridgeOpensThePurchaseScreen() {
        runBlocking { TestServer.logIn("pam@example.org") }
        val screen = Robolectric.buildActivity(MapWeatherParticleActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val web = shadowOf(screen.binding.webView)
        // trimEnd('/') strips any trailing slash from the server property, so a base ending in "/"
        // still yields exactly one slash before "geoviz".
        assertEquals(System.getProperty("tide.server")!!.trimEnd('/') + "/geoviz/?authorization=" +
            authorizationPostFix(AccountStore.userNo()), web.lastLoadedUrl)

        (web.getJavascriptInterface("android") as MapWeatherParticleActivity.JsInterface).upgradeToPro("{}")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(VipBuyActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
