package unnamed

import com.garneria.tide.network.FishExponent
import com.garneria.tide.network.FishPicker
import com.garneria.tide.network.TidalMicrobes
import com.garneria.tide.network.WeatherParams
import com.garneria.tide.ui.fragment.HomeFragment5
import com.garneria.tide.utils.TidesIMPL
import java.util.Date
import java.util.GregorianCalendar
import java.util.concurrent.atomic.AtomicReference

/**
 * The fishing tab's date picker listener: a day offset outside [days] (null: all) is refused;
 * otherwise the day becomes the tab's day ([calendar]) and the selected tab shows it.
 */
class TabSetupAction(
    private val days: List<Int?>?,
    private val fragment: HomeFragment5,
    private val calendar: GregorianCalendar,
    private val values: DoubleArray,
    private val date: Date,
    private val saltList: List<*>?,
    private val freshList: List<*>?,
    private val pickDate: AtomicReference<FishPicker.FishConfig?>,
    private val weather: WeatherParams?,
    private val tidal: TidalMicrobes.Tidal?,
    private val tides: TidesIMPL?,
) : (Date, Int) -> Boolean {

    override fun invoke(day: Date, offset: Int): Boolean {
        if (days != null && offset !in days) return false
        calendar.time = day
        val tabs = fragment.binding.tabLayout
        val tab = tabs.getTabAt(tabs.selectedTabPosition) ?: return true
        val pickList = pickDate.get()?.let { FishExponent.DefaultConfigJson.mapJson(it.config) }
        fragment.replaceFragment(values, date, day, tab.id, saltList, freshList, pickList, weather, tidal, tides)
        return true
    }
}
