package unnamed

import android.view.View
import com.garneria.tide.base.BaseBindingFragment
import com.garneria.tide.network.WeatherParams
import com.garneria.tide.ui.fragment.HomeFragment2
import java.util.Date
import java.util.GregorianCalendar
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope

/**
 * Shows bindingFragment and hands it the loaded data. bindingFragment must implement
 * WeatherLoadListener, or the cast throws ClassCastException. Started by WeatherChartCallback as
 * the block of a coroutine in the fragment's lifecycle scope.
 */
class RefreshWeatherCoroutine(
    val view: View,
    val fragment: HomeFragment2,
    val bindingFragment: BaseBindingFragment<*>,
    val selectedDate: Date,
    val selectedDateCalendar: GregorianCalendar,
    val tideData: TideDataHolder,
    val tideIcons: Map<String, List<WeatherParams.FTime>>?,
    val periodList: LinkedHashMap<String, List<WeatherParams.FTime>>,
    val waveDataset: WeatherParams.Wave.Dataset,
    val atmoDataset: WeatherParams.Atmo.Dataset,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Keep the view disabled while the child fragment is switched and filled.
        view.isEnabled = false

        fragment.switchChildFragment(bindingFragment)
        (bindingFragment as WeatherLoadListener).onWeatherLoaded(
            selectedDate,
            selectedDateCalendar.time,
            tideData,
            tideIcons,
            periodList,
            waveDataset,
            atmoDataset,
        )

        // Reached only when neither call throws. On an exception the view stays disabled.
        view.isEnabled = true
    }
}
