package com.garneria.tide.ui.activity

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.garneria.tide.TideApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.ActionSheetDialog
import java.io.File
import java.time.Duration
import java.util.Calendar

/** The program's start: the launcher's Splash, the consent it asks for, its cache sweep and its hand-off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class SplashActivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun prefs() = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)

    private fun startFromLauncher() =
        Robolectric.buildActivity(
            SplashActivity::class.java,
            context.packageManager.getLaunchIntentForPackage(context.packageName)
        ).setup().visible()

    @Test
    fun firstStartFromTheLauncherAsksForConsentBeforeAnythingElse() {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)

        val splash = startFromLauncher().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is ActionSheetDialog && dialog.isShowing)
        assertNull(prefs().getString("Privacy", null))
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun afterConsentSplashHandsOffToTheMineHub() {
        prefs().edit().putString("Privacy", "agree").commit()

        val splash = startFromLauncher().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        assertEquals(MineActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun expiredDayCacheIsRemovedAndTodaysIsKept() {
        prefs().edit().putString("Privacy", "agree").commit()
        val calendar = Calendar.getInstance()
        val today = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
        val v1 = File(context.filesDir, "request/v1")
        val expired = File(v1, "oneDay_${today - 1}/weather").apply { mkdirs() }.parentFile!!
        val fresh = File(v1, "oneDay_$today/weather").apply { mkdirs() }.parentFile!!

        startFromLauncher()

        assertFalse(expired.exists())
        assertTrue(fresh.exists())
    }
}
