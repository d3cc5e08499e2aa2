/*
 * Covers how the chosen start mode is stored and how the launch path follows it.
 * ModeSettingsMaskActivity starts ModeSettingsActivity for a result. Since Robolectric does not
 * connect separately built activities, the test builds that child from the recorded intent and
 * hands its result code and intent back to the mask itself. nextStart then launches SplashActivity
 * from the launcher intent and collects what it starts. The int under "mode_settings" links the
 * two halves.
 */
package com.garneria.tide.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.brivanex.R
import com.garneria.tide.TideApplication
import com.garneria.tide.network.TestServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AppPreferences

/** The start mode: the weather map chosen in the settings, and the next start that follows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class ModeSettingsActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()


    /** The screens the app's start hands off to, from the launcher with consent given. */
    private fun nextStart(): Set<String> {
        // commit writes the "Privacy" preference synchronously, so it is in place before the
        // splash activity is built.
        AppPreferences.getPrefs().edit().putString("Privacy", "agree").commit()
        val splash = Robolectric.buildActivity(
            SplashActivity::class.java,
            context.packageManager.getLaunchIntentForPackage(context.packageName)
        ).setup().visible().get()
        val started = mutableListOf<Intent>()
        // Up to 300 rounds of 50 ms looper time plus 10 ms real sleep: about 15 s of simulated
        // main-looper time and 3 s of wall time before it gives up.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // generateSequence stops at the first null, so this drains every intent started since
            // the last round; if the splash starts two screens, both are collected.
            generateSequence { shadowOf(splash).nextStartedActivity }.forEach { started += it }
            // The result is a set of class names, so the order and any repeats of the started
            // screens do not affect the comparison.
            if (splash.isFinishing) return started.map { it.component!!.className }.toSet()
            Thread.sleep(10)
        }
        throw AssertionError("the start did not hand off")
    }

    @Test
    fun theWeatherMapChosenMakesAVipsNextStartGoThroughTheLauncherMask() {
        TestServer.logIn("vera@example.org", vip = true)
        val mask = Robolectric.buildActivity(ModeSettingsMaskActivity::class.java).setup().get()
        val request = shadowOf(mask).nextStartedActivityForResult
        // The plain started queue is polled once to drop this same launch, so the later check sees
        // only what the mask starts after the result.
        shadowOf(mask).nextStartedActivity
        assertEquals(ModeSettingsActivity::class.java.name, request.intent.component!!.className)

        val modes = Robolectric.buildActivity(ModeSettingsActivity::class.java, request.intent).setup().visible().get()
        val menus = modes.binding().menus
        // The list mode is selected before any choice is made.
        assertTrue(menus.findViewById<View>(R.id.list)!!.isSelected)
        menus.findViewById<View>(R.id.weather_map)!!.performClick()
        assertTrue(menus.findViewById<View>(R.id.weather_map)!!.isSelected)
        modes.binding().toolbarBinding.backButton.performClick()
        // The checks below then see what the mask did with the child's result.
        shadowOf(mask).receiveResult(request.intent, shadowOf(modes).resultCode, shadowOf(modes).resultIntent)

        assertEquals(1, AppPreferences.getPrefs().getInt("mode_settings", 0))
        assertEquals(ModeSettingsLauncherMaskActivity::class.java.name, shadowOf(mask).nextStartedActivity.component!!.className)
        assertTrue(mask.isFinishing)
        // For a VIP in mode 1 the start hands off to both Mine and the launcher mask.
        assertEquals(setOf(MineActivity::class.java.name, ModeSettingsLauncherMaskActivity::class.java.name), nextStart())
    }

    @Test
    fun theLauncherMaskHandsOverToTheWeatherMap() {
        val mask = Robolectric.buildActivity(
            ModeSettingsLauncherMaskActivity::class.java,
            Intent(context, ModeSettingsLauncherMaskActivity::class.java).putExtra("TAG", true)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MapWeatherParticleActivity::class.java.name, shadowOf(mask).nextStartedActivity.component!!.className)
        assertTrue(mask.isFinishing)
    }

    @Test
    fun withoutVipTheWeatherMapModeStartsAtMineOnly() {
        TestServer.logIn("walt@example.org", vip = false)
        // Mode 1 is written straight into preferences, so the VIP status of the account is what
        // the test varies.
        AppPreferences.getPrefs().edit().putInt("mode_settings", 1).commit()
        assertEquals(setOf(MineActivity::class.java.name), nextStart())
    }

    @Test
    fun leavingWithTheSameModeChangesNothing() {
        val mask = Robolectric.buildActivity(ModeSettingsMaskActivity::class.java).setup().get()
        val request = shadowOf(mask).nextStartedActivityForResult
        shadowOf(mask).nextStartedActivity
        val modes = Robolectric.buildActivity(ModeSettingsActivity::class.java, request.intent).setup().visible().get()
        modes.binding().toolbarBinding.backButton.performClick()
        shadowOf(mask).receiveResult(request.intent, shadowOf(modes).resultCode, shadowOf(modes).resultIntent)

        // A null entry in all means the key was never written, which getInt with a default could
        // not tell apart from a stored 0.
        assertNull(AppPreferences.getPrefs().all["mode_settings"])
        assertNull(shadowOf(mask).nextStartedActivity)
        assertTrue(mask.isFinishing)
    }
}
