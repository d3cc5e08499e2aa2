/*
 * Robolectric tests for MapSelectDialog, opened on a bare Activity with fixed coordinates and
 * names. Tapping the map entry either shows a toast, keeps the dialog open and starts nothing, or
 * starts an intent for the installed package and closes. Whether the app is present depends only
 * on the shadow package manager.
 */
package com.brivanex.main.dialog

import android.app.Activity
import android.content.pm.PackageInfo
import android.view.View
import com.brivanex.R
import com.garneria.tide.TideApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The navigation app picker: the place is handed to the chosen map app, or the picker says it is missing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class MapSelectDialogTest {

    /**
     * The dialog is given its data before show(), and both the activity and the dialog are
     * returned so tests can check started intents and whether the dialog is showing.
     */
    private fun open(): Pair<Activity, MapSelectDialog> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = MapSelectDialog(activity)
        dialog.setData(doubleArrayOf(50.9, -1.4), "Pier 7", "gcp1r0kd", "Town Quay")
        dialog.show()
        return activity to dialog
    }

    @Test
    fun withoutTheMapAppThePickerSaysSoAndStays() {
        val (activity, dialog) = open()
        dialog.findViewById<View>(R.id.map_gd)!!.performClick()
        assertEquals("尚未安装高德地图", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun anInstalledMapAppIsAskedForTheRouteToThePlace() {
        val (activity, dialog) = open()
        // The package must be registered before the tap, because the dialog checks whether it is
        // installed at click time.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.autonavi.minimap" })
        dialog.findViewById<View>(R.id.map_gd)!!.performClick()
        val route = shadowOf(activity).nextStartedActivity
        assertEquals("com.autonavi.minimap", route.`package`)
        assertTrue(route.dataString, route.dataString!!.contains("dname=Town Quay"))
        assertFalse(dialog.isShowing)
    }
}
