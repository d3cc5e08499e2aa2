/*
 * Shows the home weather tab. The upper and lower views are padded clear of the activity's bottom
 * bar. Each HomeFragment3Child already in the child manager gets the pending state from
 * HomeActivity through LayoutDeferredCoroutine, bounded by the model's first and last forecast
 * times. A child fills its hourly list, info grid, tide list and, in the parent's layout, a day
 * picker whose choice loads that day's cards. It places the compass labels on circles with
 * ConstraintSet once the compass is laid out, then starts its loader. Between onViewCreated and
 * onDestroyView it listens on EventBus for unit changes and refreshes its lists.
 */
package com.garneria.tide.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.garneria.tide.base.BaseBindingFragment
import com.garneria.tide.ui.activity.HomeActivity
import com.brivanex.R
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityLazyInit
import unnamed.AppUtils2
import unnamed.ContentLoader
import unnamed.DateDiff
import unnamed.HomeBinding3Views
import unnamed.ListItemDecoration
import unnamed.GridSpacingDecoration
import unnamed.LocalDateWrapper
import unnamed.TideDataHolder
import unnamed.TideMath
import unnamed.UnitChangeEvent
import unnamed.WeatherCalendarAdapter
import unnamed.WeatherDay
import unnamed.WeatherLayoutBinding
import unnamed.offsetBy180
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class HomeFragment3: BaseBindingFragment<HomeBinding3Views>() {
    override fun getLayoutId() = R.layout.fragment_home_3
    /**
     * The initializer runs only on the first read of lazyValue.value.
     */
    val lazyValue = lazy(ActivityLazyInit(this, 7))
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parent = requireActivity() as HomeActivity
        val bottomBar: View = parent.findViewById<View>(R.id.bottom_docker_bar)!!
        // The upper view also adds the root's minimum height. For example, bar 56, margin 8 and
        // minimum height 100 give 164 for the upper view and 64 for the lower one.
        bottomBar.doOnLayout {
            val params: ViewGroup.MarginLayoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
            binding.upperView.setPadding(
                binding.upperView.paddingLeft,
                binding.upperView.paddingTop,
                binding.upperView.paddingRight,
                it.measuredHeight + params.bottomMargin + binding.root.minimumHeight
            )
            binding.lowerView.setPadding(
                binding.lowerView.paddingLeft,
                binding.lowerView.paddingTop,
                binding.lowerView.paddingRight,
                it.measuredHeight + params.bottomMargin
            )
        }
        val state = (requireActivity() as HomeActivity).pendingState2
        val latLng = state.latLng
        // A null anywhere along this chain leaves weather null.
        val weather = state.forModel(AppUtils2.getModelConversion(this)).weather?.atmos?.dataset?.ftime
        lifecycleScope.launch {
            // With no location, no child is started.
            if (latLng.isEmpty()) return@launch
            childFragmentManager.fragments.filterIsInstance<HomeFragment3Child>().forEach { child ->
                // The page, inflated from the layout, reads the tab's arguments (model, curve picked).
                if (child.arguments == null) child.arguments = requireArguments()
                // When there are no times, both bounds fall back to Date(0). The launched
                // coroutine's scope is passed on.
                LayoutDeferredCoroutine(child, Date(weather?.firstOrNull()?.time ?: 0L), Date(weather?.lastOrNull()?.time ?: 0L), state).invoke(this)
            }
        }
    }
    class HomeFragment3Child : BaseBindingFragment<WeatherLayoutBinding>() {
        override fun getLayoutId() = R.layout.fragment_home_3_child
        val loader = ContentLoader(singleWeather = true)
        /**
         * All inputs are read from data before the coroutine starts, so the page uses one
         * consistent snapshot.
         */
        fun requestWeatherData(start: Date, end: Date, data: TideDataHolder) {
            val latLng = data.latLng
            val model = data.forModel(AppUtils2.getModelConversion(this))
            val params = model.weather
            val wind = model.wind
            val air = data.air
            val lakes = data.lakes
            val uv = data.uv
            lifecycleScope.launch {
                // lifecycleScope runs on the main thread, so setting adapters here is allowed.
                binding.todayHorizontal.list.adapter = LengthAdapter(params, wind, start, end)
                binding.gridInfos.recyclerView.adapter = PressureAdapter(latLng, air, uv, lakes, data)
                // The day picker below the page: each forecast day with its midday weather. Picking a
                // day shows its cards and curves; the adapter picks today at once.
                val dataset = params?.atmos?.dataset
                // Months are made 1-based on both sides (Calendar.MONTH + 1 and it.month + 1), so
                // each time is grouped by its whole-day offset from today. Offset 0 is marked as
                // today, and past days, which have negative offsets, are dropped.
                val now = GregorianCalendar()
                val today = LocalDateWrapper(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH))
                val days = dataset?.ftime.orEmpty().groupBy { DateDiff.between(today, LocalDateWrapper(it.year, it.month + 1, it.day)) }
                    .filterKeys { it >= 0 }
                    .map { (offset, times) -> WeatherDay(offset, offset == 0, TideMath.weatherCondition(dataset!!, (times.firstOrNull { it.hour >= 12 } ?: times.last()).index).dayIcon) }
                (requireParentFragment() as HomeFragment3).binding.weatherCalendar.adapter = WeatherCalendarAdapter(days, now.time, resources.getDimensionPixelSize(R.dimen.dp_6)) { date, offset ->
                    AppUtils2.evaluateSelection(params?.ofDays, offset) { allowed ->
                        if (allowed == 1) WeatherCardsLoader(date, latLng, Date(), params, air, this@HomeFragment3Child, uv, wind, lakes, data).load()
                        allowed == 1
                    }
                }
                TideListBinder(binding.temperatureItem.alarm, latLng, this@HomeFragment3Child).bind()
            }
        }
        /**
         * Label height sets the gap. With a 600px container and 40px labels, the outer radius is
         * (600 − 80) / 2 = 260, and eight labels sit 45° apart. The inner radius is 260 − 110 =
         * 150.
         */
        fun arrangeCompassViews(containerHeight: Int) {
            val view = binding.wind.compassLayout
            val dial = binding.wind.compass
            val row = dial.container
            val north = dial.windSpeedText
            val radius = north.measuredHeight
            val longRadius = (containerHeight - radius * 2) / 2
            ConstraintSet().let { set ->
                set.clone(view)
                placeOnCircle(set, north, row, longRadius, 0f)
                placeOnCircle(set, dial.windLevelText, row, longRadius, 45f)
                placeOnCircle(set, dial.speedText, row, longRadius, 90f)
                placeOnCircle(set, dial.windDescText, row, longRadius, 135f)
                placeOnCircle(set, dial.windDirectionText, row, longRadius, 180f)
                placeOnCircle(set, dial.windScaleText, row, longRadius, 225f)
                placeOnCircle(set, dial.gustSpeedText, row, longRadius, 270f)
                placeOnCircle(set, dial.beaufortText, row, longRadius, 315f)
                // The needle sits on an inner circle
                val shortRadius = (longRadius - radius * 2.75f).toInt()
                placeOnCircle(set, dial.compassIcon, row, shortRadius, 0f)
                placeOnCircle(set, dial.directionIcon, row, shortRadius, offsetBy180(0f))
                // The changes take effect only when the cloned set is applied to the layout.
                set.applyTo(view)
            }
        }
        companion object {
            @JvmStatic
            fun placeOnCircle(set: ConstraintSet, view: View, center: View, radius: Int, angle: Float) {
                view.setTag(R.string.tag, radius)
                val layout = set.getConstraint(view.id).layout
                layout.circleConstraint = center.id
                layout.circleRadius = radius
                layout.circleAngle = angle
            }
        }
        /**
         * Cancels any load still running.
         */
        override fun onDestroy() {
            super.onDestroy()
            loader.cancel()
        }
        /**
         * Pairs with the registration in onViewCreated.
         */
        override fun onDestroyView() {
            // Unregisters before the view goes, since onUnitChange touches the binding.
            EventBus.getDefault().unregister(this)
            super.onDestroyView()
        }
        /**
         * Delivered on the main thread, as adapters require. If one event names temperature along
         * with pressure or distance, the grid is refreshed twice.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onUnitChange(event: UnitChangeEvent) {
            if ("TemperatureUnit" in event.units) {
                binding.todayHorizontal.list.adapter?.notifyDataSetChanged()
                binding.gridInfos.recyclerView.adapter?.notifyDataSetChanged()
            }
            if ("AirPressureUnit" in event.units || "DistanceUnit" in event.units) {
                binding.gridInfos.recyclerView.adapter?.notifyDataSetChanged()
            }
        }

        public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The spacings are multiples of one dp in pixels: 28dp between hourly items and 10dp
            // in the two-column grid.
            val divider = resources.getDimensionPixelSize(R.dimen.dp_1)
            binding.todayHorizontal.list.run {
                addItemDecoration(ListItemDecoration(requireContext(), RecyclerView.HORIZONTAL).apply {
                    thickness = divider * 28
                    lastItemDecorated = false
                    setDividerColor(Color.TRANSPARENT)
                })
            }
            binding.gridInfos.recyclerView.run {
                addItemDecoration(GridSpacingDecoration(2, divider * 10, divider * 10))
            }
            // The ARGB literal is a Long in Kotlin, so toInt is needed for valueOf.
            binding.sun.slider.thumbTintList = android.content.res.ColorStateList.valueOf(0xFFFFCA28.toInt())
            val u = binding.wind.compassLayout
            // The labels are placed only once the compass height is known, and loading starts
            // after that.
            u.doOnLayout {
                arrangeCompassViews(it.height)
                loader.load(null)
            }
            // Stays registered until onDestroyView.
            EventBus.getDefault().register(this)
        }
    }
}
