/*
 * Follows a wind speed unit from the picker back to the units screen. The units screen must ask
 * for the picker with request code 10005. The picker's result is handed back by hand with
 * receiveResult, because Robolectric does not pass results between activities built separately.
 * The chosen unit must then show on the screen, be stored as windSpeed, and show again on a new
 * screen.
 */
package com.brivanex.abp.setting.act

import android.app.Activity
import android.widget.ListView
import android.widget.TextView
import com.brivanex.R
import com.brivanex.preferences.MyPreferences
import com.brivanex.util.algorithm.UnitsUtil
import com.garneria.tide.TideApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The older version's unit settings: a choice in the picker is stored and shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class UnitSetActTest {

    @Test
    fun aPickedWindSpeedUnitIsStoredAndShown() {
        // Clears the stored units, so no choice left by another test is shown.
        MyPreferences.setUnitsConfig("")
        val units = Robolectric.buildActivity(UnitSetAct::class.java).setup().get()
        units.findViewById<android.view.View>(R.id.layWindSpeed)!!.performClick()
        val asked = shadowOf(units).nextStartedActivityForResult
        assertEquals(10005, asked.requestCode)

        val select = Robolectric.buildActivity(UnitSetSelectAct::class.java, asked.intent).setup().get()
        val list = select.findViewById<ListView>(R.id.lvSetting)!!
        assertEquals(4, list.adapter.count)
        // Index 3 is the last of the four units. It shows as mph and is stored as its index, 3.
        list.performItemClick(list.adapter.getView(3, null, list), 3, 3)
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        // The original request intent goes back with the result, so the screen can match the
        // answer to its request.
        shadowOf(units).receiveResult(asked.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)

        val mph = units.getString(R.string.Home_Settings_mph)
        assertEquals(mph, units.findViewById<TextView>(R.id.tvWindSpeedSelected)!!.text.toString())
        assertEquals("3", UnitsUtil.getInstance().getUnits().windSpeed)
        // A new screen must read the unit from storage, not from the first screen's state.
        val again = Robolectric.buildActivity(UnitSetAct::class.java).setup().get()
        assertEquals(mph, again.findViewById<TextView>(R.id.tvWindSpeedSelected)!!.text.toString())
    }
}
