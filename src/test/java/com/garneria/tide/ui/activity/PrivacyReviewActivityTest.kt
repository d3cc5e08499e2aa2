/*
 * Checks the JavaScript bridge of the personal-information page. The activity is built from the
 * intent that the settings row would produce, and its "android" interface is called directly.
 * While logged in, getUserno returns JSON whose "id" equals the uid from the server login. After
 * the account preferences are cleared, the same bridge is called again.
 */
package com.garneria.tide.ui.activity

import com.garneria.tide.TideApplication
import com.garneria.tide.network.TestServer
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.WebViewFragmentBinding

/** The personal-information page: its bridge tells the page who is logged in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class PrivacyReviewActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    @Test
    fun theBridgeReturnsTheUserNumberAndNothingWhenLoggedOut() {
        val user = runBlocking { TestServer.logIn("ray@example.org") }
        // Started as the settings row starts it (SettingsNavigationAction 21 puts the page's URL).
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = unnamed.ScreenHelper.createIntent(context, PrivacyReviewActivity::class.java, unnamed.SettingsNavigationAction(21), 2)
        val page = Robolectric.buildActivity(PrivacyReviewActivity::class.java, intent).setup().get()
        val web = shadowOf((page.getBinding() as WebViewFragmentBinding).webView)
        val bridge = web.getJavascriptInterface("android") as PrivacyReviewActivity.JsInterface
        // The uid comes from the login response and is compared as a string after parsing the JSON
        // text the bridge returns.
        assertEquals(user["uid"].asString, JsonParser.parseString(bridge.getUserno()).asJsonObject["id"].asString)

        unnamed.AccountStore.preferences().edit().clear().commit()
        // The same bridge instance answers differently after the clear, so it reads the account at
        // call time rather than when the page opened.
        assertEquals("", bridge.getUserno())
    }
}
