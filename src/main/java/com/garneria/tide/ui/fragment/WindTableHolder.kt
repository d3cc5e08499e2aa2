/*
 * Builds a scrollable wind table for a list of wind curve entries, plus a header for the selected
 * entry that also positions compass icons in the parent fragment's layout. Construction binds the
 * header, sizes the columns container to one column width per entry, clears every row container
 * and inflates all rows. After the first layout it scrolls once to the selected column. When the
 * speed unit changes, only the header and the two speed rows are rebuilt, while the time,
 * direction and level rows stay as they were.
 */
package com.garneria.tide.ui.fragment

import unnamed.AppSettings
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnLayoutChangeListener
import androidx.constraintlayout.widget.ConstraintSet
import com.brivanex.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppUtils
import unnamed.BindingViewHolder
import unnamed.BindingInflater
import unnamed.CurvePathHelper
import unnamed.DatePickerUtil
import unnamed.WindDirectionBinding
import unnamed.CompassDirection
import unnamed.StringUtils
import unnamed.TideMath
import unnamed.UnitChangeEvent
import unnamed.WindTableBinding
import unnamed.TextViewBinding
import unnamed.TimeItemBinding
import unnamed.WindLevelItemBinding
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class WindTableHolder(
    val fragment: HomeFragment3.HomeFragment3Child,
    val binding: WindTableBinding,
    columnCount: Int,
    val entry: WindCurve, // the selected data shown in the header.
    val entries: ArrayList<WindCurve>,
) : BindingViewHolder(binding) {

    /**
     * Context taken from the binding and used for inflating, resources and strings throughout.
     */
    @JvmField
    val context = AppUtils.getHostContext(binding)

    /**
     * Pixel width of one column; both the container width and the scroll offset derive from it.
     */
    val columnWidth: Int = context.resources.getDimensionPixelSize(R.dimen.weather_wind_column_width)

    init {
        bindHeader()
        val columns = entries.size
        // E.g. 24 entries at a 40 px column width make the container 960 px wide; reassigning
        // layoutParams makes the new width take effect.
        binding.tableWindsContainer.layoutParams.also {
            it.width = this.columnWidth * columns
            binding.tableWindsContainer.layoutParams = it
        }
        // addColumns only appends, so the rows are cleared first to leave only this entry list's
        // views.
        binding.times.removeAllViews()
        binding.windSpeeds.removeAllViews()
        binding.windLevels.removeAllViews()
        binding.gustsSpeedsContainer.removeAllViews()
        binding.gustsLevelsContainer.removeAllViews()
        binding.directions.removeAllViews()
        addColumns(false)

        // Scroll to the selected column once the table is laid out.
        binding.tableScrollView.also { scrollView ->
            scrollView.addOnLayoutChangeListener(
                object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
                    ) {
                        // The listener removes itself on the first call, so the scroll happens
                        // once and later layouts do not reset the user's position.
                        v.removeOnLayoutChangeListener(this)
                        // This centres the selected column. For example, with a 200 px wide view, a
                        // 40 px column and columnCount 5, it scrolls to 200 + 20 - 100 = 120.
                        scrollView.scrollTo(columnWidth * columnCount + columnWidth / 2 - (right - left) / 2, 0)
                    }
                })
        }
    }

    /**
     * Appends one view per entry to each row container, in entry order. With changed false, every
     * row is built and the speed rows get their color stops. With changed true, only the wind and
     * gust speed rows are appended, matching a unit change after those two containers were
     * cleared. Levels come from the raw wind and gust values, not the converted ones, so they do
     * not depend on the unit.
     */
    private fun addColumns(changed: Boolean) {
        val inflater = LayoutInflater.from(context)
        val calendar = GregorianCalendar()
        val unit = AppSettings.getSpeedUnit()
        // Despite the names, gustSpeeds collects the wind-level colors for the wind speed row, and
        // winSpeeds collects the gust-level colors for the gust row.
        val gustSpeeds = ArrayList<Int>(entries.size)
        val winSpeeds = ArrayList<Int>(entries.size)
        entries.forEach { point ->
            val wind = point.wind
            val gust = point.gust
            // A missing gust shows as a dash, hence the Any type; its level is then null, so that
            // entry adds no gust level item and no gust color.
            val roundedGustSpeed: Any =
                if (gust != null) TideMath.roundValue(unit.unitValue(gust)) else " - "
            val roundedWindSpeed = TideMath.roundValue(unit.unitValue(wind))
            val windScale = TideMath.windLevel(wind)
            val gustScale = gust?.let { TideMath.windLevel(it) }
            if (!changed) {
                calendar.time = Date(point.time)
                binding.times.run {
                    BindingInflater.inflate<TimeItemBinding>(
                        inflater,
                        R.layout.layout_weather_wind_table_column_time_item,
                        this,
                        true
                    ).apply {
                        timeText.text =
                            CurvePathHelper.padZero(calendar.get(Calendar.HOUR_OF_DAY)).toString()
                    }
                }
                val dir = point.direction
                val directionTextRes = CompassDirection.fromDegree(dir.toDouble()).nameRes
                binding.directions.run {
                    BindingInflater.inflate<WindDirectionBinding>(
                        inflater,
                        R.layout.layout_weather_wind_table_column_direction_item,
                        this,
                        true
                    ).apply {
                        arrow.rotation = DatePickerUtil.offsetBy180(dir)
                        degreeText.text = TideMath.formatDegrees(dir.toDouble()).toString() + "°"
                        directionText.setText(directionTextRes)
                    }
                }
                binding.windLevels.run {
                    BindingInflater.inflate<WindLevelItemBinding>(
                        inflater,
                        R.layout.layout_weather_wind_table_column_wind_level_item,
                        this,
                        true
                    ).apply {
                        // Shows the level's enum ordinal through the format string; e.g. the
                        // fourth level constant shows as 3.
                        levelText.text =
                            this@WindTableHolder.context.getString(R.string.wind_level_format, windScale.ordinal.toString())
                    }
                }
                if (gustScale != null) {
                    binding.gustsLevelsContainer.run {
                        BindingInflater.inflate<WindLevelItemBinding>(
                            inflater,
                            R.layout.layout_weather_wind_table_column_wind_level_item,
                            this,
                            true
                        ).apply {
                            levelText.text = this@WindTableHolder.context.getString(
                                R.string.wind_level_format,
                                gustScale.ordinal.toString()
                            )
                        }
                    }
                }
            }
            binding.windSpeeds.run {
                BindingInflater.inflate<TextViewBinding>(
                    inflater,
                    R.layout.layout_weather_wind_table_column_wind_speed_item,
                    this,
                    true
                ).apply {
                    textView.text = roundedWindSpeed.toString()
                }
                // Each color keeps the level color's RGB but with alpha 0x7f, just under half
                // opacity; e.g. opaque red 0xFFFF0000 becomes 0x7FFF0000.
                gustSpeeds.add(windScale.color.let {
                    Color.argb(
                        0x7f,
                        Color.red(it),
                        Color.green(it),
                        Color.blue(it)
                    )
                })
            }
            binding.gustsSpeedsContainer.run {
                BindingInflater.inflate<TextViewBinding>(
                    inflater,
                    R.layout.layout_weather_wind_table_column_wind_speed_item,
                    this,
                    true
                ).apply {
                    textView.text = roundedGustSpeed.toString()
                }
                gustScale?.also { scale ->
                    winSpeeds.add(scale.color.let {
                        Color.argb(
                            0x7f,
                            Color.red(it),
                            Color.green(it),
                            Color.blue(it)
                        )
                    })
                }
            }
        }
        // Color stops are set only on the first build; a unit change leaves the levels unchanged,
        // so the existing stops still fit.
        if (!changed) {
            binding.windSpeeds.setColorStops(gustSpeeds)
            binding.gustsSpeedsContainer.setColorStops(winSpeeds)
        }
    }

    /**
     * Fills the header with wind and gust labels carrying the unit, plus the selected entry's
     * direction, level, speed and gust. It also moves the parent fragment's compass and direction
     * icons around their circle to match the direction. It runs again on a speed unit change.
     */
    private fun bindHeader() {
        val unit = AppSettings.getSpeedUnit()
        val dimension = context.resources.getDimensionPixelSize(R.dimen.sp_1)
        // The unit is wrapped as "(unit)" at 9 × dimension so it reads small under each label.
        val unitString =
            SpannableString(StringUtils.concat("(", unit.unit(context), ")")).apply {
                setSpan(AbsoluteSizeSpan(9 * dimension), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        binding.column_wind.text = TextUtils.concat(context.getString(R.string.winds), "\n", unitString)
        binding.column_gusts.text = TextUtils.concat(context.getString(R.string.gusts), "\n", unitString)
        val winds = entry.wind
        val gusts = entry.gust
        val directionDegrees = entry.direction
        val direction = CompassDirection.fromDegree(directionDegrees.toDouble())
        val directionText = context.getString(direction.nameRes)
        val degrees = TideMath.formatDegrees(directionDegrees.toDouble())
        // The level uses the raw wind speed, not the converted one, so it does not change with the
        // unit.
        val waterScale = TideMath.windLevel(winds)
        val levelText = waterScale.labelRes
        binding.windLevel.setText(levelText)
        binding.compass.also {
            it.angleText.text = degrees.toString() + "°"
            it.directionText.text = directionText
        }

        fragment.binding.wind.let { tBinding ->
            tBinding.compassLayout.also { constraintRoot ->
                tBinding.compass.also { binding ->
                    val detailCompass = binding.compassIcon
                    val detailWind = binding.directionIcon
                    val detailContainer = binding.container
                    // A copy of the parent's constraints is edited and then applied back, so only
                    // the two icons move.
                    ConstraintSet().also { set ->
                        set.clone(constraintRoot)
                        val degreesValue = DatePickerUtil.offsetBy180(directionDegrees)
                        fragment.run {
                            HomeFragment3.HomeFragment3Child.placeOnCircle(
                                set,
                                detailCompass,
                                detailContainer,
                                detailCompass.getTag(R.string.tag) as Int,
                                degreesValue
                            )
                            // The direction icon also uses the compass icon's tag, and sits at
                            // offsetBy180 applied a second time to the compass angle.
                            HomeFragment3.HomeFragment3Child.placeOnCircle(
                                set,
                                detailWind,
                                detailContainer,
                                detailCompass.getTag(R.string.tag) as Int,
                                DatePickerUtil.offsetBy180(degreesValue)
                            )
                        }
                        set.applyTo(constraintRoot)
                        // Both icons rotate to the same angle, wherever each sits on the circle.
                        detailCompass.rotation = degreesValue
                        detailWind.rotation = degreesValue
                    }
                }
            }
        }
        val roundedWindSpeed = TideMath.roundValue(unit.unitValue(winds))
        binding.speed.text = unit.display(context, roundedWindSpeed.toString())
        // A missing gust shows as a dash, the same as in the table cells.
        binding.gusts.text = if (gusts == null) " - " else unit.display(
            context, TideMath.roundValue(unit.unitValue(gusts)).toString()
        )
    }

    /**
     * Runs on the main thread because it touches views, and acts only when the event's unit list
     * contains "SpeedUnit".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnitChangeEvent(event: UnitChangeEvent) {
        if (event.units.contains("SpeedUnit")) {
            bindHeader()
            // Only the two speed rows are cleared, because addColumns(true) appends only to those;
            // clearing any other row would leave it empty.
            binding.windSpeeds.removeAllViews()
            binding.gustsSpeedsContainer.removeAllViews()
            addColumns(true)
        }
    }
}
