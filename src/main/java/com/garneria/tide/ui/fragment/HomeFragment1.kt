/*
 * Shows a tide summary screen: it loads predictions for a chosen datum in a coroutine, then binds
 * the resulting PostValues into low and high tide lists, a lunar-phase line and a current-height
 * and speed row. onViewCreated registers on the EventBus, sets the tide view's unit and range,
 * stores the datum, applies it through onDatumEvent and starts the first fetch. EventBus handlers
 * then change the datum and refetch, re-bind the cached PostValues when the speed type changes, or
 * reset the lists when the length unit changes. The binding is shared by every method, so all of
 * them rely on a live view between onViewCreated and onDestroyView.
 */
package com.garneria.tide.ui.fragment

import unnamed.AppSettings
import androidx.lifecycle.lifecycleScope
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.RotateDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import com.garneria.tide.base.BaseBindingFragment
import com.garneria.tide.ui.activity.HomeActivity
import com.brivanex.R
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActionClickListener
import unnamed.AppPreferences
import unnamed.CoroutineLauncher
import unnamed.CurvePathHelper
import unnamed.DatePickerUtil
import unnamed.DatumEvent
import unnamed.DatumLabels
import unnamed.DelayHelper
import org.greenrobot.eventbus.EventBus
import unnamed.ExponentHeaderListener
import unnamed.LayoutAdjuster
import unnamed.ListItemDecoration
import unnamed.LunarDate
import unnamed.PathUtils
import unnamed.PostValues
import org.greenrobot.eventbus.Subscribe
import unnamed.TideCoroutineLambda
import unnamed.TideEventAdapter
import unnamed.TideFragmentBinding
import unnamed.TideMath
import unnamed.TideSpeedEvent
import unnamed.TimeZoneOffsets
import unnamed.UnitChangeEvent
import unnamed.WidgetHelper
import unnamed.StringUtils
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import kotlin.math.abs

/**
 * Tide summary screen. It registers on the EventBus in onViewCreated and unregisters in onDestroyView,
 * and every handler runs on the main thread.
 */
class HomeFragment1 : BaseBindingFragment<TideFragmentBinding>(), ExponentHeaderListener {

    override fun getLayoutId(): Int = R.layout.fragment_home_1

    /**
     * Reads pendingState2 and its latLng from the host and passes them, with the datum and this
     * fragment, to TideCoroutineLambda in the fragment's lifecycleScope. The cast throws
     * ClassCastException if the host is not a HomeActivity.
     */
    fun fetchTidePredictions(datum: Int) {
        val pendingState = (requireActivity() as HomeActivity).pendingState2
        val values = pendingState.latLng
        CoroutineLauncher.launch(
            this.lifecycleScope,
            null,
            TideCoroutineLambda(pendingState, datum, this, values),
            3
        )
    }

    /**
     * Writes only when force is true or the month label is still empty, so an unforced call fills
     * it once and then does nothing.
     */
    fun updateMonthYear(date: Date, force: Boolean) {
        val isAddToViewPager = binding.month.text.isEmpty()
        if (!force && !isAddToViewPager) return

        binding.month.apply {
            val calendar = GregorianCalendar()
            calendar.time = date
            val months = resources.getStringArray(R.array.months)
            // Calendar.MONTH is zero-based, so a January date reads months[0]. The Date is kept in
            // the view's tag.
            text = months[calendar.get(Calendar.MONTH)]
            tag = date
        }
        binding.year.text = GregorianCalendar().also { it.time = date }.get(Calendar.YEAR).toString()
    }

    /**
     * Splits filterPeeks by state, with -1 for low and 1 for high; any other state is dropped.
     * Existing adapters are reused through updateItems, which gets no unit, so the unit only takes
     * effect when an adapter is created. For that reason onUnitChange clears both adapters.
     */
    fun bindTideInfo(postValues: PostValues) {
        val tideExtreme = postValues.tide
        val tideListExpand = postValues.filterPeeks
        val tideList = postValues.peeks
        val unit = postValues.unit
        val seaLevel = postValues.offset
        val time = postValues.current
        val context = requireContext()
        val map = tideListExpand.groupBy { it.state }
        val lowTide = map[-1] ?: emptyList()
        val highTide = map[1] ?: emptyList()
        val lowTideAdapter = binding.lowTide.adapter
        val highTideAdapter = binding.highTide.adapter
        if (lowTideAdapter is TideEventAdapter) {
            lowTideAdapter.updateItems(lowTide, seaLevel)
        } else {
            binding.lowTide.adapter = TideEventAdapter(lowTide, seaLevel, unit)
        }
        if (highTideAdapter is TideEventAdapter) {
            highTideAdapter.updateItems(highTide, seaLevel)
        } else {
            binding.highTide.adapter = TideEventAdapter(highTide, seaLevel, unit)
        }
        if (tideExtreme != null) {
            val trend = tideExtreme.trend
            val hwLwTime = tideExtreme.time
            binding.line2.visibility = View.VISIBLE
            binding.topInfoWrapper.visibility = View.VISIBLE
            // The string resource from DelayHelper.resolve picks the format. Only
            // constituent_tide_type_format receives targetTide: trend 1 uses the rise variant, -1
            // the dive variant, and any other trend the plain format.
            val closeTide = DelayHelper.index(tideList, hwLwTime)
            val (targetTide, tideDesRes) = DelayHelper.resolve(closeTide, tideExtreme)
            val desCn = if (tideDesRes == R.string.constituent_tide_type_format) {
                if (trend == 1) {
                    getString(R.string.rise_constituent_tide_format, targetTide)
                } else if (trend == -1) {
                    getString(R.string.dive_constituent_tide_format, targetTide)
                } else {
                    getString(tideDesRes, targetTide)
                }
            } else {
                getString(tideDesRes)
            }

            val calendar = GregorianCalendar()
            // postValues.current is in epoch milliseconds. MONTH is zero-based, hence the +1 for
            // the lunar conversion.
            calendar.timeInMillis = time

            val lunarDate = LunarDate.fromGregorian(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
            )

            val dayNum = lunarDate.lunarDay
            val lunarString =
                run {
                    val t = CurvePathHelper.phaseOf(dayNum).second
                    // Lunar days 1–7, 14–22 and 29 onward count as live tide; 8–13 and 23–28 count
                    // as dead tide. For example, day 10 gives dead_tide and day 15 gives
                    // live_tide.
                    val tideType = if (dayNum in 14..22 || dayNum <= 7 || dayNum >= 29) {
                        // 大潮
                        R.string.live_tide
                    } else {
                        // 小潮
                        R.string.dead_tide
                    }
                    // 获取农历日期对应的月名称
                    lunarDate.ensureComputed()
                    // A lunar month outside 1..29 falls back to 1, so monthNames[0] is used.
                    val safeMonth = lunarDate.lunarMonth.let {
                        if (it !in 1..29) 1 else it
                    }

                    val monthName = lunarDate.monthNames[safeMonth - 1]

                    // 获取农历日期对应的日名称
                    lunarDate.ensureComputed()
                    // lunarDay is not clamped; day 1 reads dayNames[0].
                    val dayName = lunarDate.dayNames[lunarDate.lunarDay - 1]

                    val names = PathUtils.join(monthName, dayName)

                    // The month and day names, a space, the phase string and the tide type in
                    // parentheses are joined, then wrapped in the home calendar format.
                    getString(R.string.tide_type_calendar_format_home, StringUtils.concat(names, " ", "${getString(t)}(${getString(tideType)})"))
                }

            val left = SpannableString(lunarString)
            // The lunar text is translucent white, and the tide description is bold solid white;
            // the two are joined with two spaces.
            left.setSpan(ForegroundColorSpan(Color.parseColor("#99FFFFFF")), 0, left.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val right = SpannableString(desCn)
            right.setSpan(ForegroundColorSpan(Color.WHITE), 0, right.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            right.setSpan(StyleSpan(Typeface.BOLD), 0, right.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tideInfos.text = TextUtils.concat(left, "  ", right)
            // Shows the time of the tide extreme (hwLwTime), not postValues.current.
            binding.tideTimeLabel.text = TideMath.formatTime(GregorianCalendar().apply { timeInMillis = hwLwTime })

            val surge = tideExtreme.stormSurge
            // The height is converted to the display unit first, and the sea-level offset is added
            // after that, so the sum is in the display unit.
            val tideLevel = unit.display(context, CurvePathHelper.formatHeight(unit.unitValue(tideExtreme.height) + seaLevel))
            // With a surge the height is bold orange on multiple lines under storm_surge; without
            // one it is plain single-line text under high_height.
            val (tideLevelText, singleLine, tideLabel) = if (surge != null) {
                Triple(
                    TextUtils.concat(
                        SpannableString(tideLevel).apply {
                            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            setSpan(ForegroundColorSpan(Color.parseColor("#FFFFA648")), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    ),
                    false,
                    R.string.storm_surge
                )
            } else {
                Triple(tideLevel, true, R.string.high_height)
            }
            binding.currentTideValue.isSingleLine = singleLine
            binding.currentTideValue.text = tideLevelText
            binding.currentTideLabel.setText(tideLabel)
            // This branch sets the same value and label again, then fills the speed row.
            if (surge != null) {
                binding.currentTideValue.isSingleLine = false
                binding.currentTideValue.text = TextUtils.concat(
                    SpannableString(tideLevel).apply {
                        setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(ForegroundColorSpan(Color.parseColor("#FFFFA648")), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                )
                binding.currentTideLabel.setText(R.string.storm_surge)
                // With a surge, the speed row shows the surge height with no icon, and the angle
                // block is hidden.
                binding.tideSpeed.setCompoundDrawables(null, null, null, null)
                binding.tideSpeed.text = unit.display(context, CurvePathHelper.formatHeight(unit.unitValue(surge))).toString()
                binding.angleWrapper.visibility = View.INVISIBLE
                binding.tideSpeedLabel.setText(R.string.surge)
            } else {
                binding.currentTideValue.isSingleLine = true
                binding.currentTideValue.text = tideLevel
                binding.currentTideLabel.setText(R.string.high_height)
                // The default type is 2. Type 1 shows current speed and type 2 shows the rise or
                // fall rate. Any other stored type returns from the method, so the speed row keeps
                // what an earlier bind put there.
                val type = AppPreferences.prefs().getInt("tide_speed_type", 2)
                val (labelRes, time, showArrow: Boolean) = when (type) {
                    1 -> // 流速 | 流向
                        run {
                            Triple(
                                R.string.tidal_current,
                                run {
                                    // Speeds at or below -1000000 display as "--".
                                    if (tideExtreme.currentSpeed > -1000000) CurvePathHelper.formatHeight(tideExtreme.currentSpeed) + "m/s" else "--"
                                },
                                true
                            )
                        }

                    2 -> // 涨落 | 涨落率
                        run {
                            Triple(
                                R.string.fluctuation,
                                CurvePathHelper.formatRate(tideExtreme.rate) + "m/h",
                                false
                            )
                        }

                    else -> null
                } ?: return
                // Type 1 clears the icon. Type 2 shows the rise icon, rotated 0° for trend 1 and
                // 180° for trend -1; any other trend keeps the drawable's own angles.
                if (showArrow) {
                    binding.tideSpeed.setCompoundDrawables(null, null, null, null)
                } else {
                    val icon = context.getDrawable(R.drawable.ic_tide_rise_3_rotate)
                    // If the drawable is not a RotateDrawable, the compound drawable from the
                    // earlier bind stays in place.
                    if (icon is RotateDrawable) {
                        // setCompoundDrawables draws with the drawable's existing bounds, so they
                        // must be set first or nothing shows.
                        icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
                        val degree = when (trend) {
                            1 -> 0f
                            -1 -> 180f
                            else -> null
                        }
                        if (degree != null) {
                            // Because from and to are equal, the rotation stays fixed at that
                            // angle whatever the level is.
                            icon.fromDegrees = degree
                            icon.toDegrees = degree
                            icon.level = 100
                        }
                        binding.tideSpeed.setCompoundDrawables(icon, null, null, null)
                    }
                }
                binding.tideSpeed.text = time
                binding.tideSpeedLabel.setText(labelRes)
                val direction = tideExtreme.direction
                // Direction is shown only for type 1 and only when it is above -1000000; otherwise
                // the angle block is hidden but keeps its space.
                if (showArrow && direction > -1000000) {
                    binding.angleWrapper.visibility = View.VISIBLE
                    binding.tideAngle.text = "${TideMath.formatDegrees(direction)}°"
                    binding.angleIcon.rotation = DatePickerUtil.offsetBy180(direction)
                } else {
                    binding.angleWrapper.visibility = View.INVISIBLE
                }
            }
        } else {
            // GONE collapses both views, so the layout closes up when there is no tide extreme.
            binding.line2.visibility = View.GONE
            binding.topInfoWrapper.visibility = View.GONE
        }
    }

    /**
     * Updates the tide view's datum and range and the datum label. A refetch happens only when
     * changed is true, so the direct call from onViewCreated does not fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDatumEvent(event: DatumEvent) {
        val datum = event.datum
        binding.tide.apply {
            datumIndex.set(datum)
            refreshRange(datum)
        }

        // A datum with no label entry leaves the previous label text.
        DatumLabels.labels()[datum]?.let {
            binding.tideDatum.setText(it)
        }

        if (event.changed) {
            fetchTidePredictions(event.datum)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register call in onViewCreated, so events stop reaching this fragment once
        // its binding is gone.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTideSpeedTypeEvent(event: TideSpeedEvent) {
        // Re-binds the last PostValues held by the tide view; nothing happens if none has been
        // stored yet.
        binding.tide.postValues?.let { bindTideInfo(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnitChange(event: UnitChangeEvent) {
        // Only a LengthUnit change acts here. Clearing the adapters makes the next bindTideInfo
        // build new ones with the new unit, but no refetch is started here.
        if (event.units.contains("LengthUnit")) {
            binding.lowTide.adapter = null
            binding.highTide.adapter = null
            binding.tide.apply {
                unit.set(AppSettings.getLengthUnit())
                // Throws if datumIndex has not been set.
                refreshRange(datumIndex.get()!!)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventBus.getDefault().register(this)

        // add padding to the bottom of the root
        val overlayBack = (requireActivity() as HomeActivity).findViewById<View>(R.id.bottom_docker_bar)!!
        // If the bottom bar has no final layout yet, padding is deferred to a layout-change
        // listener. Otherwise the root's bottom padding is set to the bar's height plus its bottom
        // margin right away. The cast throws if the bar's params are not MarginLayoutParams.
        if (!overlayBack.isLaidOut || overlayBack.isLayoutRequested) {
            overlayBack.addOnLayoutChangeListener(LayoutAdjuster(this, 2))
        } else {
            binding.root.setPadding(binding.root.paddingLeft, binding.root.paddingTop, binding.root.paddingRight, overlayBack.measuredHeight + (overlayBack.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
        }

        binding.tide.apply {
            // The unit and range are set before the datum is applied, and both read datumIndex,
            // which must already be set.
            unit.set(AppSettings.getLengthUnit())
            refreshRange(datumIndex.get()!!)
        }

        // Bundle.getInt returns 0 when the key is missing. commit() writes synchronously, so the
        // widgets updated next read the new datum.
        val datum = requireArguments().getInt("datum_mode")
        AppPreferences.prefs().edit().putInt("datum_mode", datum).commit()
        requireArguments().putInt("datum_mode", datum)
        WidgetHelper.updateAllWidgets(requireContext())

        // Passing false applies the datum without fetching, so the only load at startup is the
        // fetch below.
        onDatumEvent(DatumEvent(datum, false))

        binding.tideCustom.setOnClickListener(ActionClickListener(2))
        // 增加间距
        val margin = requireContext().resources.getDimensionPixelSize(R.dimen.dp_16)
        listOf(binding.lowTide, binding.highTide).forEach {
            // Gives dp_16 spacing between items, none after the last item, and a divider color of
            // 0, which is transparent.
            it.addItemDecoration(ListItemDecoration(requireContext(), 0).apply {
                this.thickness = margin
                this.lastItemDecorated = false
                setDividerColor(0)
            })
        }

        fetchTidePredictions(datum)

        // The offset is truncated toward zero: 5.5 becomes 5, shown as "GMT+5", and -3 is shown as
        // "GMT-3".
        val offsetHours = TimeZoneOffsets.getUtcOffsetHours().toInt()
        binding.tideTime.text = "GMT" + (if (offsetHours > 0) "+" else "-") + abs(offsetHours)
    }

    override fun onCompassChanged(angle: Float, indicator: CharSequence?) {
        // The compass view receives the angle along with whether this fragment is currently
        // visible.
        binding.compass.setDirection(angle, isVisible)
        // A null indicator keeps the previous compass label.
        if (indicator != null) {
            binding.sensorDirection.text = indicator
        }
    }

}
