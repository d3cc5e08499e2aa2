/*
 * Logs in a TestServer account by storing its token, deletes the account through the account
 * screen's confirm dialog, and checks the result on both sides. After the click, the screen must
 * start HomeActivity and the stored login must be gone. The deleted user's token is then stored
 * again, and a direct getUserInfo call must be refused with 401. clearLogin after each test leaves
 * the next one logged out.
 */
package com.brivanex.abp.setting.act

import android.view.View
import com.brivanex.R
import com.brivanex.main.act.HomeActivity
import com.brivanex.network.HttpUtil
import com.brivanex.preferences.MyPreferences
import com.garneria.tide.TideApplication
import com.garneria.tide.network.TestServer
import com.garneria.tide.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The older version's account settings: deleting the account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class AccountSettingActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    @After
    fun logOut() = MyPreferences.clearLogin()

    @Test
    fun aConfirmedDeletionRemovesTheAccountOnTheServerAndLogsOut() {
        // TestServer.logIn is a suspend function, so runBlocking waits for its JSON answer, from
        // which accessToken and uid are read.
        val user = runBlocking { TestServer.logIn("lea@example.org") }
        MyPreferences.setLoginToken(user["accessToken"].asString, user["uid"].asLong)
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val account = Robolectric.buildActivity(AccountSettingActivity::class.java).setup().get()
        account.findViewById<View>(R.id.llLogout)!!.performClick()
        // The deletion goes ahead only once the dialog's confirm button is clicked.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm)!!.performClick()

        // The lambda yields null until the account screen has started another activity.
        val home = waitFor { shadowOf(account).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertFalse(MyPreferences.isLogin())
        // The account is gone from the server: its token no longer opens it.
        MyPreferences.setLoginToken(user["accessToken"].asString, user["uid"].asLong)
        // execute runs the call on the test thread and returns its response; the empty map sends
        // no extra parameters.
        val info = HttpUtil.getInstance().apiPublic().getUserInfo(mutableMapOf<String, Any>()).execute()
        assertEquals(401, info.code())
    }
}
