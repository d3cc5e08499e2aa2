package com.garneria.tide.ui.activity

import android.widget.RadioButton
import com.brivanex.R
import com.garneria.tide.TideApplication
import com.garneria.tide.utils.LengthUnit
import com.garneria.tide.utils.SpeedUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ActivityParameterSettingsBinding
import unnamed.AppSettings
import unnamed.UnitChangeEvent
import unnamed.UnitsSettingsBinding

/** The unit settings screen: each group's choice is stored and read by the screens that show units. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class UnitSettingsActivityTest {
    private val events = mutableListOf<UnitChangeEvent>()

    @Subscribe
    fun onUnits(event: UnitChangeEvent) {
        events += event
    }

    @Before
    fun listen() = EventBus.getDefault().register(this)

    @After
    fun stopListening() = EventBus.getDefault().unregister(this)

    @Test
    fun aUnitChosenIsStoredAndTheParameterScreenShowsIt() {
        val units = Robolectric.buildActivity(UnitSettingsActivity::class.java).setup().visible().get()
        val groups = units.binding() as UnitsSettingsBinding
        // The saved units are checked when the screen opens, without an event.
        assertTrue(groups.lengthGroup.findViewById<RadioButton>(R.id.length_m)!!.isChecked)
        assertEquals(emptyList<UnitChangeEvent>(), events)

        groups.lengthGroup.findViewById<RadioButton>(R.id.length_ft)!!.performClick()
        groups.speedGroup.findViewById<RadioButton>(R.id.speed_kts)!!.performClick()
        assertEquals(LengthUnit.FT, AppSettings.getLengthUnit())
        assertEquals(SpeedUnit.KTS, AppSettings.getSpeedUnit())
        assertEquals(2, events.size)

        val parameters = Robolectric.buildActivity(ParameterSettingsActivity::class.java).setup().visible().get()
        val rows = parameters.getBinding() as ActivityParameterSettingsBinding
        assertEquals("ft", rows.lengthUnitText.text.toString())
        assertEquals(SpeedUnit.KTS.unit(parameters), rows.speedUnitText.text.toString())
    }
}
