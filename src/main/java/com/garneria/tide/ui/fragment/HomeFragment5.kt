/*
 * Builds the home screen's index tabs and the child fragment that shows the selected index.
 * loadTabs reads state from HomeActivity, adds saltwater, freshwater and sun-moon tabs depending
 * on which weather and tide data exist, restores a fish pick and binds the date picker and tab
 * listener, all of which share one pickDate holder. replaceFragment maps a tab id to a
 * SunMoonFragment or FishExponentFragment placed in frame_layout, and both children write into the
 * parent's circle view, linear view and level text. The parent registers with EventBus after its
 * first tab build and rebuilds the tabs when a changed datum arrives; FishExponentFragment
 * subscribes separately to unit changes.
 */
package com.garneria.tide.ui.fragment

import unnamed.AppSettings
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.garneria.tide.base.BaseBindingFragment
import com.garneria.tide.network.FishPicker
import com.garneria.tide.network.TidalMicrobes
import com.garneria.tide.network.WeatherParams
import com.garneria.tide.network.getCurrentUserInfo
import com.garneria.tide.ui.activity.HomeActivity
import com.garneria.tide.ui.views.ExponentCircleProgressView
import com.garneria.tide.ui.views.ExponentLinearProgressView
import com.garneria.tide.utils.TidesIMPL
import com.brivanex.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppBarOffsetListener
import unnamed.AppPreferences
import unnamed.AppUtils2
import unnamed.DatePickerUtil
import unnamed.DatumEvent
import org.greenrobot.eventbus.EventBus
import unnamed.ExponentHeaderListener
import unnamed.ExponentInfo
import unnamed.ExponentUpdateListener
import unnamed.ExponentValue
import unnamed.FishConfigCallback
import unnamed.FishExponentBinding
import unnamed.FishFabClickListener
import unnamed.FishPickCallback
import unnamed.HomeBinding
import unnamed.JsonParser
import unnamed.LayoutChangeListener
import unnamed.LunarDate
import unnamed.ParamHour
import unnamed.SunMoonCalculator
import unnamed.SunMoonFishBinding
import org.greenrobot.eventbus.Subscribe
import unnamed.TabSelectListener
import unnamed.TabSetupAction
import unnamed.UnitChangeEvent
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.concurrent.atomic.AtomicReference

/**
 * Implements ExponentHeaderListener so the header's compass callbacks arrive in onCompassChanged.
 */
class HomeFragment5 : BaseBindingFragment<HomeBinding>(), ExponentHeaderListener {

    override fun getLayoutId(): Int = R.layout.fragment_home_5


    /**
     * Read once per loadTabs call; when it holds a config, that config is replayed through the
     * config callback instead of the saved picks in preferences.
     */
    val fishConfigRef = AtomicReference<FishPicker.FishConfig>()


    override fun onCompassChanged(angle: Float, indicator: CharSequence?) {
        // The header's visibility flag is passed with the angle. A null indicator leaves the
        // current title unchanged.
        binding.headerView.setDirection(angle, isVisible)
        indicator?.let { binding.titleView.text = it }
    }


    /**
     * Tabs are only added here, never cleared, so a rebuild must start from an empty tab layout,
     * as onDatumEvent ensures with removeAllTabs.
     */
    fun loadTabs(
        date: Date, datum: Int
    ) {
        // requireArguments throws if the fragment was created without an arguments bundle.
        requireArguments().putLong("child_build_date", date.time)

        val activity = requireActivity() as HomeActivity
        val state = activity.pendingState2
        val coordinates = state.latLng
        val weather = state.forModel(AppUtils2.getModelConversion(this)).weather
        // The value 65537 selects primaryTides; any other datum selects secondaryTides.
        val tides = if (datum == 65537) state.primaryTides else state.secondaryTides
        val tidal = state.tidal
        val defaultConfig = state.fishExponentConfig
        val saltList = defaultConfig?.salt
        val freshList = defaultConfig?.fresh
        val fishConfig = fishConfigRef.get()

        // One holder is passed to the config callback, the date picker action and the tab
        // listener, so a pick stored by one is read by the others.
        val pickDate = AtomicReference<FishPicker.FishConfig?>(null)
        // Tide data counts only when both tides and tidal are present; this flag gates the
        // saltwater tab and the saved saltwater pick.
        val hasTides = (tides != null) && (tidal != null)

        val onFishCallback = FishConfigCallback(this, hasTides, pickDate)
        val onPickFish = FishPickCallback(this, onFishCallback, hasTides)


        // Tab order is saltwater, freshwater, then sun-moon, which is always added. Example: no
        // weather gives only the sun-moon tab; weather with a fresh list but no tides gives
        // freshwater and sun-moon.
        binding.tabLayout.apply {
            if (weather != null) {
                saltList?.takeIf { hasTides }?.let { addTab(newTab().setText(R.string.saltwater_fishing).setId(R.id.tide)) }
                freshList?.let { addTab(newTab().setText(R.string.fresh_fishing).setId(R.id.weather)) }
            }
            addTab(newTab().setText(R.string.sun_moon_index).setId(R.id.sun_moon))


            if (weather != null) {
                // A config held in fishConfigRef takes priority over saved preferences and is
                // passed with false as its second argument.
                if (fishConfig != null) {
                    onFishCallback(fishConfig, false)
                } else {
                    // Prefer the saved saltwater pick when tides are available, else the freshwater one
                    val (lastConfig, historyConfig) =
                        if (hasTides) {
                            // Slot 1 is tried first and slot 2 is the fallback; the slot number
                            // travels with the config into onPickFish.
                            val fish = AppPreferences.lastPickedFish(1)
                            if (fish != null) fish to 1 else AppPreferences.lastPickedFish(2) to 2
                        } else AppPreferences.lastPickedFish(2) to 2

                    if (lastConfig != null) {
                        updateFabState(true)
                        onPickFish(lastConfig, historyConfig, false, false)
                    } else {
                        updateFabState(false)
                    }
                }
            } else {
                updateFabState(false)
            }


            // Manual picks from the button go through the same onPickFish callback as the restored
            // pick.
            binding.fishPickerButton.setOnClickListener(FishFabClickListener(this@HomeFragment5, hasTides, onPickFish))
        }


        // Seven day offsets, 0 through 6, counted from date.
        val days0to7 = 0..6
        val cal = GregorianCalendar().apply { time = date }

        // Non-VIP users contribute a list holding only day 0 to the intersection; VIP users
        // contribute null.
        val freezeOfDays = if (getCurrentUserInfo()?.isVip == 1) null else listOf(0)
        val daysIntersect = AppUtils2.intersectAll(listOf(freezeOfDays, weather?.ofDays, tidal?.ofDays))

        DatePickerUtil.bindDatePicker(
            binding.datePickerList, date, days0to7,
            TabSetupAction(daysIntersect, this, cal, coordinates, date, saltList, freshList, pickDate, weather, tidal, tides)
        )



        // Removing earlier listeners first keeps a rebuild from leaving listeners that still hold
        // the previous date and data.
        binding.tabLayout.clearOnTabSelectedListeners()

        binding.tabLayout.addOnTabSelectedListener(
            TabSelectListener(
                this,
                coordinates,
                date,
                cal,
                saltList,
                freshList,
                pickDate,
                weather,
                tidal,
                tides,
            )
        )
    }


    /**
     * Does nothing when getTabAt returns null for the selected position, as with -1 when no tab is
     * selected. The flag is false whenever hasConfig is true and the selected tab's id is not
     * fish_picker; otherwise it is true only if a tide or weather tab view exists in the layout.
     */
    fun updateFabState(hasConfig: Boolean) {
        val selPos = binding.tabLayout.selectedTabPosition
        binding.tabLayout.getTabAt(selPos)?.let { tabId ->
            val inTideWeather = (binding.tabLayout.findViewById<View>(R.id.tide) != null) ||
                (binding.tabLayout.findViewById<View>(R.id.weather) != null)
            val enable = if (hasConfig && tabId.id != R.id.fish_picker) false else inTideWeather

            // Alpha 0 hides the button while it keeps its place in the layout.
            val alphaValue = if (enable) 1f else 0f

            binding.fishPickerButton.apply {
                alpha = alphaValue
                isEnabled = enable
                isClickable = enable
            }
        }
    }


    /**
     * An offset below 1.0 counts as expanded: the circle view and level hint show and the linear
     * bar becomes invisible but keeps its space; at 1.0 or above the linear bar shows instead. The
     * fish picker button moves to one placeholder, and the other is given NO_ID, so only one
     * placeholder holds it at a time.
     */
    fun updateViewVisibility(offset: Float) {
        val expanded = offset < 1.0

        binding.circleProgressView.visibility = if (expanded) View.VISIBLE else View.GONE
        binding.levelHintView.visibility = if (expanded) View.VISIBLE else View.GONE
        binding.linearProgressView.visibility = if (expanded) View.INVISIBLE else View.VISIBLE

        if (expanded) {
            binding.expandedPlaceholder.setContentId(binding.fishPickerButton.id)
            binding.collapsedPlaceholder.setContentId(View.NO_ID)
        } else {
            binding.collapsedPlaceholder.setContentId(binding.fishPickerButton.id)
            binding.expandedPlaceholder.setContentId(View.NO_ID)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDatumEvent(event: DatumEvent) {
        // Only a changed datum rebuilds the tabs, and the rebuild uses the current date rather
        // than the date the tabs were first built for.
        if (event.changed) {
            binding.tabLayout.removeAllTabs()
            loadTabs(Date(), event.datum)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call at the end of onViewCreated.
        EventBus.getDefault().unregister(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bottom bar belongs to the activity layout; the non-null assertion throws if it is
        // absent.
        val fl = (requireActivity() as HomeActivity).findViewById<View>(R.id.bottom_docker_bar)!!

        // A measured bar gives its height plus bottom margin as bottom padding right away;
        // otherwise a layout listener with code 0 applies it later. Example: height 56 and margin
        // 8 give 64 px of padding on both containers.
        if (fl.isLaidOut && !fl.isLayoutRequested) {
            val h = (fl.layoutParams as ViewGroup.MarginLayoutParams).run {
                fl.measuredHeight + bottomMargin
            }
            binding.scrollContainer.updatePadding(bottom = h)
            binding.bottomContainer.updatePadding(bottom = h)
        } else {
            fl.addOnLayoutChangeListener(LayoutChangeListener(this, 0))
        }


        binding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this))
        // Starts in the expanded state before the app bar reports any offset.
        updateViewVisibility(0f)

        binding.linearProgressView.let {
            // The toolbar's minimum height is copied from the linear bar's height; an unmeasured
            // bar defers this to a layout listener with code 1.
            if (it.isLaidOut && !it.isLayoutRequested) {
                val minH = it.height
                binding.toolbarLayout.minimumHeight = minH
            } else {
                binding.linearProgressView.addOnLayoutChangeListener(LayoutChangeListener(this, 1))
            }
        }


        (binding.tabLayout.getChildAt(0) as LinearLayout).run {
            // The tab layout's first child holds the tab views; SHOW_DIVIDER_MIDDLE draws the
            // divider only between tabs.
            dividerDrawable = requireContext().getDrawable(R.drawable.fish_tab_space_divider)
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        }

        val date = Date()

        loadTabs(date, DatePickerUtil.getDatumMode())


        // Registration happens after the first tab build, so datum events only ever rebuild an
        // already filled layout.
        EventBus.getDefault().register(this)
    }


    /**
     * Unknown ids create nothing and leave the current child in place. The tide tab needs
     * saltList, weather, tidal and tides; the weather tab needs freshList and weather; fish_picker
     * needs fishPickList and weather. A null in any of these throws at the non-null assertion.
     * Each list is passed as both the display list and the source list.
     */
    fun replaceFragment(
        values: DoubleArray?,
        date: Date,
        date2: Date,
        id: Int,
        saltList: List<*>?,
        freshList: List<*>?,
        fishPickList: List<*>?,
        weather: WeatherParams?,
        tidal: TidalMicrobes.Tidal?,
        tides: TidesIMPL?,
    ) {
        val fragment = childFragmentManager.beginTransaction()
        val fishFragment = when (id) {
            // The sun-moon child takes only date2 and ignores date.
            R.id.sun_moon -> SunMoonFragment(values, date2, (binding.circleProgressView to binding.linearProgressView), binding.levelHintView)
            R.id.tide -> FishExponentFragment(
                values, date, date2, saltList!!, saltList, weather!!, tidal!!, tides!!,
                (binding.circleProgressView to binding.linearProgressView), binding.levelHintView
            )

            R.id.weather -> FishExponentFragment(
                values, date, date2, freshList!!, freshList, weather!!, null, null,
                (binding.circleProgressView to binding.linearProgressView), binding.levelHintView
            )

            R.id.fish_picker -> FishExponentFragment(
                values, date, date2, fishPickList!!, fishPickList, weather!!, tidal, tides,
                (binding.circleProgressView to binding.linearProgressView), binding.levelHintView
            )

            else -> null
        }

        fishFragment?.let {
            fragment.replace(R.id.frame_layout, it)
            // commitAllowingStateLoss lets the swap run after state has been saved, though the
            // change is then not kept in that saved state.
            fragment.commitAllowingStateLoss()
        }

    }


    /**
     * Derives the sun and moon index from the lunar month and day of date, writes it into the
     * parent's two progress views and level text, then hands values and date to the sun-moon
     * chart.
     */
    class SunMoonFragment(
        val values: DoubleArray?,
        val date: Date,
        val views: Pair<View, View>,
        val levelView: TextView,
                         ) : BaseBindingFragment<SunMoonFishBinding>() {

        override fun getLayoutId(): Int = R.layout.fragment_home_fish_sun_moon

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val calendar = GregorianCalendar()
            calendar.time = date
            // Calendar months start at 0, so 1 is added before the lunar conversion.
            val lunar =
                LunarDate.fromGregorian(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])

            val (sun, moon) = JsonParser.sunMoonIndex(lunar.lunarMonth, lunar.lunarDay)
            val exponent = ExponentValue(sun, moon)

            (views.first as ExponentCircleProgressView).run {
                circleProgressModel.set(exponent)
                postInvalidate()
            }
            (views.second as ExponentLinearProgressView).run {
                linearProgressModel.set(exponent)
                postInvalidate()
            }

            // Lower sun values map to higher level numbers. Example: sun 30 fails the < 25 check
            // and passes < 40, giving level 4; 80 and above gives level 1.
            val level: Int = when {
                sun < 25 -> R.string.sun_moon_active_level_5
                sun < 40 -> R.string.sun_moon_active_level_4
                sun < 60 -> R.string.sun_moon_active_level_3
                sun < 80 -> R.string.sun_moon_active_level_2
                else -> R.string.sun_moon_active_level_1
            }
            levelView.setText(level)


            binding.sunMoonFish.run {

                // values must be non-null here, or the assertion throws.
                val result = SunMoonCalculator.calculate(values!!, date)
                // The cast requires the result's time range to be a LongRange.
                val range = result.times.range as LongRange

                dataRef.set(result)
                rangeRef.set(range)

                // The chart gets the current time along with the range computed for date.
                timeRef.set(System.currentTimeMillis())
                postInvalidate()
            }

        }

    }


    /**
     * Draws displayList in the exponent chart and listens to that chart, so every hour the chart
     * reports updates the parent's progress views and hint text through updateExponent.
     */
    class FishExponentFragment @JvmOverloads constructor(
        val values: DoubleArray?,
        val sdt: Date?,
        val edt: Date,
        val displayList: List<*>,
        val sourceList: List<*>,
        val weather: WeatherParams,
        val tidal: TidalMicrobes.Tidal?,
        val tides: TidesIMPL?,
        val views: Pair<View, View>,
        val hintView: TextView,
    ) : BaseBindingFragment<FishExponentBinding>(), ExponentUpdateListener {


        override fun getLayoutId(): Int = R.layout.fragment_home_fish_go_fish

        /**
         * Scores fall into half-open bands: 0–29 is level 5, 30–49 level 4, 50–74 level 3, 75–89
         * level 2, and 90 or more level 1; negative scores fall to level 5. Example: score 62
         * gives level 3. A non-empty extreme text replaces the level hint, and a null hour shows 0
         * with dashes.
         */
        override fun updateExponent(te: ParamHour?) {
            val (info, hint) = if (te != null) {
                val exponent = te.score

                val (levelColor, levelName, levelHint) = when {
                    0 <= exponent && exponent < 30 -> Triple(
                        Color.parseColor("#99FFF47C"),
                        R.string.fish_exponent_level_5,
                        R.string.fish_exponent_level_5_hint,
                    )

                    30 <= exponent && exponent < 50 -> Triple(
                        Color.parseColor("#99FF9A68"),
                        R.string.fish_exponent_level_4,
                        R.string.fish_exponent_level_4_hint,
                    )

                    50 <= exponent && exponent < 75 -> Triple(
                        Color.parseColor("#99EB68C5"),
                        R.string.fish_exponent_level_3,
                        R.string.fish_exponent_level_3_hint
                    )

                    75 <= exponent && exponent < 90 -> Triple(
                        Color.parseColor("#996E8EFE"),
                        R.string.fish_exponent_level_2,
                        R.string.fish_exponent_level_2_hint
                    )

                    90 <= exponent && exponent < 100 -> Triple(
                        Color.parseColor("#996ED5EC"),
                        R.string.fish_exponent_level_1,
                        R.string.fish_exponent_level_1_hint,
                    )

                    exponent >= 100 -> Triple(
                        Color.parseColor("#9972EC6E"),
                        R.string.fish_exponent_level_1,
                        R.string.fish_exponent_level_1_hint,
                    )

                    else -> Triple(0, R.string.fish_exponent_level_5, R.string.fish_exponent_level_5_hint)

                }

                val hint = te.extreme.ifEmpty { getString(levelHint) }

                ExponentInfo(exponent, getString(levelName)) to hint
            } else {
                ExponentInfo(0, "-") to "-"
            }


            (views.first as ExponentCircleProgressView).run {
                circleProgressModel.set(info)
                postInvalidate()
            }
            (views.second as ExponentLinearProgressView).run {
                linearProgressModel.set(info)
                postInvalidate()
            }


            hintView.text = hint
        }

        /**
         * The four units are stored on the chart before any redraw; with no data loaded yet, only
         * the units change.
         */
        fun refreshUnits() {
            binding.fishExponentView.apply {
                val heightUnit = AppSettings.getLengthUnit()
                val tempUnit = AppSettings.getTemperatureUnit()
                val airPressureUnit = AppSettings.getAirPressureUnit()
                val speedUnit = AppSettings.getSpeedUnit()

                lengthUnit.set(heightUnit)
                temperatureUnit.set(tempUnit)
                this.airPressureUnit.set(airPressureUnit)
                this.speedUnit.set(speedUnit)

                // Redraw the current data with the new units
                dataRef.get()?.let { setData(it, false) }
            }
        }

        override fun onDestroyView() {
            super.onDestroyView()
            EventBus.getDefault().unregister(this)

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onUnitChange(event: UnitChangeEvent) {
            // Any of the listed unit keys triggers a single refresh; other unit changes are
            // ignored.
            if (
                event.units.contains("LengthUnit") ||
                event.units.contains("SpeedUnit") ||
                event.units.contains("TemperatureUnit") ||
                event.units.contains("AirPressureUnit") ||
                event.units.contains("DistanceUnit")
            ) {
                refreshUnits()
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Units are set before the first setData so the first draw uses them.
            refreshUnits()


            // The first load passes true, while unit refreshes pass false.
            binding.fishExponentView.setData(displayList, true)
            binding.fishExponentView.listeners.add(this@FishExponentFragment)

            // The load runs in the fragment's lifecycleScope; any failure is caught and shown in a
            // snackbar on the main thread, but only while the fragment is added and running.
            lifecycleScope.launch {
                runCatching {
                    FishExponentLoadLambda(this@FishExponentFragment).invoke()
                }.onFailure { wtf ->
                    withContext(Dispatchers.Main) {
                        if (isAddedAndRunning) {
                            requireActivity().let {
                                snacker(it, wtf)
                            }
                        }
                    }

                }
            }

            EventBus.getDefault().register(this)
        }

    }


}
