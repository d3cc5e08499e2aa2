/*
 * Shows the home tab's wave area, which holds either a table child or a curve child in
 * R.id.frame_layout. When the view is created, the root is padded clear of the activity's bottom
 * bar and HomeFragmentLoadLambda runs with this fragment's arguments. A guide overlay shows the
 * first time only, and GuideFinishAction runs after the overlay, or at once when none shows.
 * switchChildFragment swaps the child, stores the choice in the arguments under "wave_table_flag"
 * and suspends until the new child is attached. Both children start a ContentLoader when their
 * view is created, and pass what reaches onWeatherLoaded to coroutine builders. They share
 * forecastDays to turn grouped forecast times into ForecastDay lists.
 */
package com.garneria.tide.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.garneria.tide.base.BaseBindingFragment
import com.garneria.tide.network.WeatherParams
import com.garneria.tide.ui.activity.HomeActivity
import com.brivanex.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.EventBus
import unnamed.AppPreferences
import unnamed.ContentLoader
import unnamed.ContinuationHolder
import unnamed.ExponentHeaderListener
import unnamed.ForecastDay
import unnamed.GuideFinishAction
import unnamed.GuideOverlayDialog
import unnamed.HomeBinding2Views
import unnamed.ListItemDecoration
import unnamed.ScreenHelper
import unnamed.TideDataHolder
import unnamed.WeatherLoadListener
import unnamed.WindFragmentBinding
import unnamed.WindWaveTableBinding
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicReference

/**
 * Home wave tab; it also takes compass updates from the header as an ExponentHeaderListener.
 */
class HomeFragment2: BaseBindingFragment<HomeBinding2Views>(), ExponentHeaderListener {
    override fun getLayoutId() = R.layout.fragment_home_2

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parent = requireActivity() as HomeActivity

        // The `!!` throws if the activity's layout has no bottom bar, so this fragment needs
        // HomeActivity's layout.
        val bottomBar: View = parent.findViewById<View>(R.id.bottom_docker_bar)!!
        // Runs after the bar is laid out, so its measured height is real. For example, a 56px bar
        // with an 8px bottom margin gives 64px of bottom padding, while the other three paddings
        // are kept.
        bottomBar.doOnLayout {
            val params: ViewGroup.MarginLayoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
            binding.root.setPadding(
                binding.root.paddingLeft, binding.root.paddingTop, binding.root.paddingRight,
                it.measuredHeight + params.bottomMargin
            )
        }
        // requireArguments throws if the fragment was created without a bundle;
        // switchChildFragment later writes into this same bundle.
        val args = requireArguments()
        lifecycleScope.launch {
            // A missing flag reads as 0, so the table is the default child; then the forecast loads.
            HomeFragmentLoadLambda(args, this@HomeFragment2).invoke()
        }
        val window = parent.binding
        // The flag is set right after the dialog shows, so the guide appears once across launches,
        // however it is closed.
        val guide = if (!AppPreferences.isFlagSet("model_parameter_a")) {
            GuideOverlayDialog(parent, window.actionButton).also {
                it.show()
                AppPreferences.setFlag("model_parameter_a")
            }
        } else {
            null
        }
        val afterGuide = GuideFinishAction(0, window, parent)
        // afterGuide runs after the guide is dismissed, or straight away when no guide was shown.
        if (guide != null) {
            guide.setOnDismissListener { afterGuide() }
        } else {
            afterGuide()
        }
    }
    /**
     * Hourly curve of one chosen wave value for one day.
     */
    class CurveFragment : BaseBindingFragment<WindFragmentBinding>(),
        WeatherLoadListener {
        override fun getLayoutId() = R.layout.fragment_wind_wave_curve
        val loader = ContentLoader(singleWeather = true)
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Loading starts only once the view exists, because results are drawn into the
            // binding.
            loader.load(null)
        }
        override fun onWeatherLoaded(
            from: Date,
            to: Date,
            mapDate: TideDataHolder,
            monthly: Map<String, List<WeatherParams.FTime>>?,
            current: LinkedHashMap<String, List<WeatherParams.FTime>>,
            wave: WeatherParams.Wave.Dataset,
            wind: WeatherParams.Atmo.Dataset
        ) {
            // Only monthly, wave and the end date reach the curve builder; the other loaded values
            // are not used here.
            lifecycleScope.launch {
                CurveLoader(this@CurveFragment, monthly, wave, to).load()
            }
        }
        /** The wave forecast of each day, hour by hour: [map] holds each day's times by day key. */
        fun buildMap(map: Map<*, *>, dataset: WeatherParams.Wave.Dataset): LinkedHashMap<String, MutableList<ForecastDay>> =
            forecastDays(map, dataset)
        /**
         * The day key uses Calendar.MONTH, which is zero-based, with no padding: 5 March 2024
         * becomes "2024-2-5". Keys in atmo must use the same form, or the day shows as empty.
         */
        fun bindDayData(date: Date, checkId: Int, atmo: LinkedHashMap<String, MutableList<ForecastDay>>) {
            val calendar = GregorianCalendar()
            calendar.time = date
            val rm = atmo["${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH)}-${calendar.get(Calendar.DATE)}"]
            if (rm != null) {
                // One slot per hour of the day, null where the day has no entry for that hour
                val hourly = (0 until 24).map { hour -> rm.firstOrNull { it.time.hour == hour } }
                // ocean, wind, swell_1 and swell_2 map to the primary to quaternary parts. Any
                // other id gives null, and then the view is left as it was.
                val values = when (checkId) {
                    R.id.ocean -> hourly.map { it?.primary?.value() }
                    R.id.wind -> hourly.map { it?.secondary?.value() }
                    R.id.swell_1 -> hourly.map { it?.tertiary?.value() }
                    R.id.swell_2 -> hourly.map { it?.quaternary?.value() }
                    else -> null
                }
                if (values != null) {
                    binding.content.visibility = View.VISIBLE
                    binding.emptyLayout.root.visibility = View.GONE
                    binding.chart.setValues(date, values)
                }
            } else {
                // With no entry for the day, the content is hidden and the empty view shows
                // instead.
                binding.content.visibility = View.GONE
                binding.emptyLayout.root.visibility = View.VISIBLE
                // Throws unless this child is hosted by HomeFragment2.
                val homeFragment = requireParentFragment() as HomeFragment2
                // Mask 4: the action button shows and opens the map.
                ScreenHelper.showEmptyView(
                    binding.emptyLayout,
                    R.drawable.logo_wave_empty, R.string.wave_empty_hint,
                    homeFragment::gotoLastMap, 4
                )
            }
            // The listener is replaced on each call. calendar.time is the same date, so changing
            // the type redraws the same day.
            binding.typeGroup.setOnCheckedChangeListener { _, checkedId ->
                bindDayData(calendar.time, checkedId, atmo)
            }
        }
    }
    class TableFragment : BaseBindingFragment<WindWaveTableBinding>(),
        WeatherLoadListener {
        override fun getLayoutId() = R.layout.fragment_wind_wave_table
        /**
         * onDestroy unregisters whatever ChartController is held here from the default EventBus.
         */
        val subscriptionRef = AtomicReference<ChartController>()
        val loader = ContentLoader(singleWeather = true)
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // One dp in pixels sets the divider thickness, and each inset is twelve times that: at
            // 3x density, a 3px divider with 36px insets.
            val divider = resources.getDimension(R.dimen.dp_1)
            binding.list.addItemDecoration(ListItemDecoration(requireContext(), RecyclerView.VERTICAL).apply {
                thickness = divider.toInt()
                insetStart = (divider * 12f).toInt(); insetEnd = insetStart
                // No divider is drawn under the last row.
                lastItemDecorated = false
                setDividerColor(Color.parseColor("#0FFFFFFF"))
            })
            loader.load(null)
        }
        override fun onWeatherLoaded(
            from: Date,
            to: Date,
            mapDate: TideDataHolder,
            monthly: Map<String, List<WeatherParams.FTime>>?,
            current: LinkedHashMap<String, List<WeatherParams.FTime>>,
            wave: WeatherParams.Wave.Dataset,
            wind: WeatherParams.Atmo.Dataset
        ) {
            val latLng = mapDate.latLng
            // The current map stands in when no monthly map came, so the builder always gets one.
            val monthly = monthly ?: current
            lifecycleScope.launch {
                TideChartBuildLambda(
                    to, current, monthly, this@TableFragment, wave, mapDate, from, wind, latLng
                ).invoke()
            }
        }
        /** The wave forecast of each hour of a day: [hourWaves] holds the day's times by hour. */
        fun mapWaves(hourWaves: Map<String, List<WeatherParams.FTime>>, dataset: WeatherParams.Wave.Dataset): LinkedHashMap<String, List<ForecastDay>> =
            LinkedHashMap(forecastDays(hourWaves, dataset))

        override fun onDestroy() {
            super.onDestroy()
            val controller = subscriptionRef.get()
            if (controller != null) {
                EventBus.getDefault().unregister(controller)
            }
        }
    }
    /**
     * Writes 0 for the table and 1 for the curve into the arguments, so the choice is kept with
     * the fragment's bundle.
     */
    suspend fun switchChildFragment(fragment: BaseBindingFragment<*>) {
        val visibleTable = fragment is TableFragment
        binding.tableSwitch.isSelected = visibleTable
        requireArguments().putInt("wave_table_flag", if (visibleTable) 0 else 1)
        val manager = childFragmentManager
        // Resumes once the new child has been attached
        suspendCancellableCoroutine<Unit> {
            // The listener is added before the commit, which runs asynchronously, so the attach of
            // the new child can't be missed.
            manager.addFragmentOnAttachListener(ContinuationHolder(it, 1))
            manager.beginTransaction().replace(R.id.frame_layout, fragment).commitAllowingStateLoss()
        }
    }
    /** The empty view's action: opens the map to pick a place. */
    fun gotoLastMap(view: View) {
        (requireActivity() as HomeActivity).openMap()
    }
    /**
     * The header arrow is always updated; the title is only replaced when an indicator is given,
     * so null keeps the old title.
     */
    override fun onCompassChanged(angle: Float, indicator: CharSequence?) {
        binding.header.setDirection(angle, isVisible)
        if (indicator != null) {
            binding.titleText.text = indicator
        }
    }
    companion object {
        /** Each group of forecast times, keyed as given, turned into the wave parts at those times. */
        private fun forecastDays(map: Map<*, *>, dataset: WeatherParams.Wave.Dataset): LinkedHashMap<String, MutableList<ForecastDay>> {
            val result = LinkedHashMap<String, MutableList<ForecastDay>>()
            map.forEach { (key, times) ->
                result[key.toString()] = (times as List<*>).mapTo(ArrayList()) { ForecastDay.of(it as WeatherParams.FTime, dataset) }
            }
            return result
        }
    }
}
