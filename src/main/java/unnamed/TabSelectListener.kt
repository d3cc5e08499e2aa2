package unnamed

import com.garneria.tide.network.FishExponent
import com.garneria.tide.network.FishPicker
import com.garneria.tide.network.TidalMicrobes
import com.garneria.tide.network.WeatherParams
import com.garneria.tide.ui.fragment.HomeFragment5
import com.garneria.tide.utils.TidesIMPL
import com.google.android.material.tabs.TabLayout
import java.util.Date
import java.util.GregorianCalendar
import java.util.concurrent.atomic.AtomicReference

/**
 * The fishing tab's tab listener: the tab selected (or selected again) shows the day of
 * [calendar] (saltwater, freshwater, sun and moon, or the picked fish), and the picker button
 * follows.
 */
class TabSelectListener(
    private val fragment: HomeFragment5,
    private val values: DoubleArray,
    private val date: Date,
    private val calendar: GregorianCalendar,
    private val saltList: List<*>?,
    private val freshList: List<*>?,
    private val pickDate: AtomicReference<FishPicker.FishConfig?>,
    private val weather: WeatherParams?,
    private val tidal: TidalMicrobes.Tidal?,
    private val tides: TidesIMPL?,
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        val pick = pickDate.get()
        val pickList = pick?.let { FishExponent.DefaultConfigJson.mapJson(it.config) }
        fragment.replaceFragment(values, date, calendar.time, tab.id, saltList, freshList, pickList, weather, tidal, tides)
        fragment.updateFabState(pick != null)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        onTabSelected(tab)
    }
}
