package com.garneria.tide.ui.activity

import android.provider.Settings
import com.garneria.tide.TideApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ActivitySystemPermissionBinding

/** The system permission screen: each row leads to the system's page of this app's permissions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class SystemPermissionActivityTest {
    @Test
    fun eachPermissionRowOpensTheAppsSystemSettingsPage() {
        val screen = Robolectric.buildActivity(SystemPermissionActivity::class.java).setup().visible().get()
        val views = screen.getBinding() as ActivitySystemPermissionBinding
        assertTrue(views.permissionList.childCount > 0)
        (0 until views.permissionList.childCount).forEach {
            views.permissionList.getChildAt(it).performClick()
            val page = shadowOf(screen).nextStartedActivity
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, page.action)
            assertEquals("package:com.brivanex", page.dataString)
        }
        views.toolbar.backButton.performClick()
        assertTrue(screen.isFinishing)
    }
}
