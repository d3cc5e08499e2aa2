package com.garneria.tide.ui.activity

import com.garneria.tide.waitFor
import android.view.View
import com.garneria.tide.TideApplication
import com.garneria.tide.network.Request
import com.garneria.tide.network.TestServer
import com.garneria.tide.network.syncex
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.brivanex.R
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowDialog
import unnamed.AccountStore
import unnamed.AppPreferences
import unnamed.SettingsFragmentBinding

/** The settings hub: opened from Mine, each row to its screen, and signing out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class SettingsActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /**
     * Runs create, start, resume and visible, then returns the activity rather than its
     * controller.
     */
    private fun startSettings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().visible().get()

    /**
     * The binding is cast to SettingsFragmentBinding, whose fields are the rows; any other binding
     * type throws ClassCastException here.
     */
    private fun SettingsActivity.rows() = getBinding() as SettingsFragmentBinding

    @Test
    fun minesSettingsButtonOpensTheHubAndEachRowItsScreen() {
        runBlocking { TestServer.logIn("mia@example.org") }
        val mine = Robolectric.buildActivity(MineActivity::class.java).setup().visible().get()
        mine.binding().settingsButton.performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(mine).nextStartedActivity.component!!.className)

        val settings = startSettings()
        val rows = settings.rows()
        val screens = mapOf(
            rows.profile to UserInfoActivity::class.java,
            rows.modelSettings to ModeSettingsMaskActivity::class.java,
            rows.parameterSettings to ParameterSettingsActivity::class.java,
            rows.language to LanguageActivity::class.java,
            rows.widget to WidgetConfigActivity::class.java,
            rows.systemPermissionManager to SystemPermissionActivity::class.java,
            rows.personalInfoOrders to PrivacyReviewActivity::class.java,
            rows.about to AboutActivity::class.java
        )
        // nextStartedActivity removes the intent it returns, so each row's check sees only the
        // activity that this row started.
        for ((row, screen) in screens) {
            assertEquals(View.VISIBLE, row.visibility)
            row.performClick()
            assertEquals(screen.name, shadowOf(settings).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun signingOutEndsTheSessionOnTheServerAndHidesTheAccountRows() {
        runBlocking { TestServer.logIn("olga@example.org") }
        // Only the two session keys are copied, so they can be written back once sign-out has run.
        val session = AccountStore.preferences().all.filterKeys { it == "UserNo" || it == "AccessToken" }
        val settings = startSettings()
        assertEquals(View.VISIBLE, settings.rows().signOut.visibility)

        settings.rows().signOut.performClick()
        // waitFor steps the main looper, up to 500 times, until the sign-out row is GONE, and
        // fails otherwise.
        waitFor { settings.rows().signOut.takeIf { it.visibility == View.GONE } }
        assertEquals(View.GONE, settings.rows().profile.visibility)
        assertFalse(AccountStore.isLoggedIn())
        // The server no longer takes the old session.
        val editor = AccountStore.preferences().edit()
        // With the old keys written back, the request carries the old session, so a 401 shows that
        // the server ended it and the app did not just forget it.
        session.forEach { (key, value) -> editor.putString(key, value as String) }
        editor.commit()
        val answer = runBlocking { Request.api.getUserInfo().syncex(toLogin = false, showError = false) }
        assertEquals(401, answer.code)
    }

    @Test
    fun withdrawingTheConsentSignsOutAndTheNextStartAsksAgain() {
        runBlocking { TestServer.logIn("pia@example.org") }
        // The consent is set first, so the null read after withdrawal shows that the key was
        // removed.
        AppPreferences.getPrefs().edit().putString("Privacy", "agree").commit()
        val settings = startSettings()
        settings.rows().withdrawalPrivacy.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm)!!.performClick()

        // Withdrawal ends with the activity finishing; waitFor fails if it never does.
        waitFor { settings.takeIf { it.isFinishing } }
        assertFalse(AccountStore.isLoggedIn())
        assertNull(AppPreferences.getPrefs().getString("Privacy", null))
    }

    @Test
    fun loggedOutTheAccountRowsAreHidden() {
        // No login in this test, so the account rows start hidden.
        val rows = startSettings().rows()
        assertEquals(View.GONE, rows.profile.visibility)
        assertEquals(View.GONE, rows.signOut.visibility)
    }
}
