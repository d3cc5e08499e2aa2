package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import com.garneria.tide.base.BaseBindingFragment
import com.garneria.tide.network.WeatherParams
import com.garneria.tide.ui.fragment.HomeFragment2
import java.time.ZonedDateTime
import java.util.Date
import java.util.GregorianCalendar
import java.util.LinkedHashMap

class RefreshWeatherCoroutine {

    companion object {
        /**
         * Shows bindingFragment and hands it the loaded data. bindingFragment must implement
         * WeatherLoadListener, or the cast throws ClassCastException.
         */
        suspend fun refreshWeatherCoroutine(
            view: View,
            fragment: HomeFragment2,
            bindingFragment: BaseBindingFragment,
            selectedDate: Date,
            selectedDateCalendar: GregorianCalendar,
            tideData: TideDataHolder,
            tideIcons: Map<ZonedDateTime, Drawable?>,
            periodList: LinkedHashMap<String, TideRepository.PeriodData?>,
            waveDataset: WeatherParams.Wave.Dataset?,
            atmoDataset: WeatherParams.Atmo.Dataset?,
        ) {
            // Keep the view disabled while the child fragment is switched and filled.
            view.isEnabled = false

            HomeFragment2.switchChildFragment(fragment, bindingFragment)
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
}
